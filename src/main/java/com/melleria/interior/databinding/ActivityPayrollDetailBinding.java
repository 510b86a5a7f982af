/*
 * Builds a typed holder for the payroll detail layout, exposing a toolbar, an amount container
 * with two text views, a recycler and a status view. Both inflate overloads inflate
 * R.layout.activity_payroll_detail and finish in bind, which can also be used on a root inflated
 * elsewhere. bind resolves the children by ID one after another and throws on the first one that
 * is absent, so an instance exists only with every field set. The root view is exposed twice,
 * through getRoot and as parentLayout.
 */
package com.melleria.interior.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.classic.common.MultipleStatusView;
import com.melleria.interior.R;
import com.melleria.interior.widget.InteriorToolBar;

public final class ActivityPayrollDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InteriorToolBar interiorToolBar;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final ConstraintLayout payrollMoneyLayout;

  @NonNull
  public final AppCompatTextView payrollMoneyMonth;

  @NonNull
  public final AppCompatTextView payrollMoneyText;

  @NonNull
  public final RecyclerView receiptsEditRecycler;

  @NonNull
  public final MultipleStatusView statusView;

  private ActivityPayrollDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull InteriorToolBar interiorToolBar, @NonNull ConstraintLayout parentLayout,
      @NonNull ConstraintLayout payrollMoneyLayout, @NonNull AppCompatTextView payrollMoneyMonth,
      @NonNull AppCompatTextView payrollMoneyText, @NonNull RecyclerView receiptsEditRecycler,
      @NonNull MultipleStatusView statusView) {
    this.rootView = rootView;
    this.interiorToolBar = interiorToolBar;
    this.parentLayout = parentLayout;
    this.payrollMoneyLayout = payrollMoneyLayout;
    this.payrollMoneyMonth = payrollMoneyMonth;
    this.payrollMoneyText = payrollMoneyText;
    this.receiptsEditRecycler = receiptsEditRecycler;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayrollDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the returned root is not attached anywhere until the caller adds
    // getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayrollDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params here. Attaching happens separately below
    // and needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_payroll_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayrollDetailBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks to the code after it, with id still naming the view
    // that was searched for.
    missingId: {
      id = R.id.interiorToolBar;
      InteriorToolBar interiorToolBar = ViewBindings.findChildViewById(rootView, id);
      if (interiorToolBar == null) {
        break missingId;
      }

      // Taken from the root itself rather than searched for, so this entry has no ID check and
      // cannot raise the missing-view error. If the root is not a ConstraintLayout, this cast
      // throws ClassCastException before any later lookup runs.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.payrollMoneyLayout;
      ConstraintLayout payrollMoneyLayout = ViewBindings.findChildViewById(rootView, id);
      if (payrollMoneyLayout == null) {
        break missingId;
      }

      id = R.id.payrollMoneyMonth;
      AppCompatTextView payrollMoneyMonth = ViewBindings.findChildViewById(rootView, id);
      if (payrollMoneyMonth == null) {
        break missingId;
      }

      id = R.id.payrollMoneyText;
      AppCompatTextView payrollMoneyText = ViewBindings.findChildViewById(rootView, id);
      if (payrollMoneyText == null) {
        break missingId;
      }

      id = R.id.receiptsEditRecycler;
      RecyclerView receiptsEditRecycler = ViewBindings.findChildViewById(rootView, id);
      if (receiptsEditRecycler == null) {
        break missingId;
      }

      id = R.id.statusView;
      MultipleStatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      return new ActivityPayrollDetailBinding((ConstraintLayout) rootView, interiorToolBar,
          parentLayout, payrollMoneyLayout, payrollMoneyMonth, payrollMoneyText,
          receiptsEditRecycler, statusView);
    }
    // Turns the numeric ID into its resource name for the message. For example, if
    // receiptsEditRecycler is absent, the four lookups before it pass and the error names
    // receiptsEditRecycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
