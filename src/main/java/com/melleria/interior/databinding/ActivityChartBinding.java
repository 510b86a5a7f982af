/*
 * Binds the activity_chart layout to typed fields for its thirteen named children: eight text
 * views, two ConstraintLayout containers, a RecyclerView, a toolbar and a MultipleStatusView. The
 * two inflate overloads build the tree from R.layout.activity_chart and pass it to bind, and bind
 * can also be called directly on a tree inflated elsewhere. bind checks every child before
 * constructing, so a caller gets either a binding with all fields set or a NullPointerException
 * naming the first missing ID.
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

public final class ActivityChartBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; unlike the thirteen public fields it is not looked up
   * by ID but is the view bind was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView chartAssistantTitle;

  @NonNull
  public final RecyclerView chartRecycler;

  @NonNull
  public final ConstraintLayout chartScreenLayout;

  @NonNull
  public final AppCompatTextView chartTopDateEnd;

  @NonNull
  public final ConstraintLayout chartTopDateLayout;

  @NonNull
  public final AppCompatTextView chartTopDateReset;

  @NonNull
  public final AppCompatTextView chartTopDateStart;

  @NonNull
  public final AppCompatTextView chartTopDateSure;

  @NonNull
  public final AppCompatTextView chartTopDateTitle;

  @NonNull
  public final AppCompatTextView chartTopDateTo;

  @NonNull
  public final AppCompatTextView chartTotalText;

  @NonNull
  public final InteriorToolBar interiorToolBar;

  @NonNull
  public final MultipleStatusView statusView;

  /**
   * Reachable only through bind, which passes the children in the same order the lookups run;
   * every argument has already been checked non-null.
   */
  private ActivityChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView chartAssistantTitle, @NonNull RecyclerView chartRecycler,
      @NonNull ConstraintLayout chartScreenLayout, @NonNull AppCompatTextView chartTopDateEnd,
      @NonNull ConstraintLayout chartTopDateLayout, @NonNull AppCompatTextView chartTopDateReset,
      @NonNull AppCompatTextView chartTopDateStart, @NonNull AppCompatTextView chartTopDateSure,
      @NonNull AppCompatTextView chartTopDateTitle, @NonNull AppCompatTextView chartTopDateTo,
      @NonNull AppCompatTextView chartTotalText, @NonNull InteriorToolBar interiorToolBar,
      @NonNull MultipleStatusView statusView) {
    this.rootView = rootView;
    this.chartAssistantTitle = chartAssistantTitle;
    this.chartRecycler = chartRecycler;
    this.chartScreenLayout = chartScreenLayout;
    this.chartTopDateEnd = chartTopDateEnd;
    this.chartTopDateLayout = chartTopDateLayout;
    this.chartTopDateReset = chartTopDateReset;
    this.chartTopDateStart = chartTopDateStart;
    this.chartTopDateSure = chartTopDateSure;
    this.chartTopDateTitle = chartTopDateTitle;
    this.chartTopDateTo = chartTopDateTo;
    this.chartTotalText = chartTotalText;
    this.interiorToolBar = interiorToolBar;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against a container, and
    // attachToParent is false so the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done with addView rather than by the inflater, so the view is added to parent
    // before bind runs; if bind then throws, the view stays attached to parent.
    View root = inflater.inflate(R.layout.activity_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChartBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Thirteen lookups, each followed by a null check that breaks out of this labelled block;
    // reaching the end without a break means every child was found and the return runs, so code
    // after the block runs only on failure.
    missingId: {
      id = R.id.chartAssistantTitle;
      AppCompatTextView chartAssistantTitle = ViewBindings.findChildViewById(rootView, id);
      if (chartAssistantTitle == null) {
        break missingId;
      }

      // Order matters only for error reporting: if chartRecycler and statusView are both absent,
      // id is R.id.chartRecycler when the break happens, so that name is reported.
      id = R.id.chartRecycler;
      RecyclerView chartRecycler = ViewBindings.findChildViewById(rootView, id);
      if (chartRecycler == null) {
        break missingId;
      }

      id = R.id.chartScreenLayout;
      ConstraintLayout chartScreenLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartScreenLayout == null) {
        break missingId;
      }

      id = R.id.chartTopDateEnd;
      AppCompatTextView chartTopDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (chartTopDateEnd == null) {
        break missingId;
      }

      id = R.id.chartTopDateLayout;
      ConstraintLayout chartTopDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartTopDateLayout == null) {
        break missingId;
      }

      id = R.id.chartTopDateReset;
      AppCompatTextView chartTopDateReset = ViewBindings.findChildViewById(rootView, id);
      if (chartTopDateReset == null) {
        break missingId;
      }

      id = R.id.chartTopDateStart;
      AppCompatTextView chartTopDateStart = ViewBindings.findChildViewById(rootView, id);
      if (chartTopDateStart == null) {
        break missingId;
      }

      id = R.id.chartTopDateSure;
      AppCompatTextView chartTopDateSure = ViewBindings.findChildViewById(rootView, id);
      if (chartTopDateSure == null) {
        break missingId;
      }

      id = R.id.chartTopDateTitle;
      AppCompatTextView chartTopDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (chartTopDateTitle == null) {
        break missingId;
      }

      id = R.id.chartTopDateTo;
      AppCompatTextView chartTopDateTo = ViewBindings.findChildViewById(rootView, id);
      if (chartTopDateTo == null) {
        break missingId;
      }

      id = R.id.chartTotalText;
      AppCompatTextView chartTotalText = ViewBindings.findChildViewById(rootView, id);
      if (chartTotalText == null) {
        break missingId;
      }

      id = R.id.interiorToolBar;
      InteriorToolBar interiorToolBar = ViewBindings.findChildViewById(rootView, id);
      if (interiorToolBar == null) {
        break missingId;
      }

      id = R.id.statusView;
      MultipleStatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose top-level view is not a
      // ConstraintLayout fails here with ClassCastException after all thirteen lookups have
      // passed.
      return new ActivityChartBinding((ConstraintLayout) rootView, chartAssistantTitle,
          chartRecycler, chartScreenLayout, chartTopDateEnd, chartTopDateLayout, chartTopDateReset,
          chartTopDateStart, chartTopDateSure, chartTopDateTitle, chartTopDateTo, chartTotalText,
          interiorToolBar, statusView);
    }
    // getResourceName gives the package-qualified name, for example
    // "com.melleria.interior:id/chartTotalText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
