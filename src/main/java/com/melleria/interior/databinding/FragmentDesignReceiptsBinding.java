/*
 * Keeps typed references to the views of the fragment_design_receipts layout: a custom toolbar, a
 * nested ConstraintLayout, two AppCompatTextViews, a RecyclerView and a MultipleStatusView.
 * inflate builds the tree and passes it to bind, which checks each required child by id in a fixed
 * order. bind then constructs the instance, or throws naming the first child that is missing.
 * Unlike the other views, parentLayout is not searched for: it is the root itself, so parentLayout
 * and getRoot return the same object.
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

public final class FragmentDesignReceiptsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InteriorToolBar interiorToolBar;

  /**
   * Refers to the same ConstraintLayout as rootView, because bind assigns the root to it instead
   * of looking it up.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final ConstraintLayout receiptsEditBottomLayout;

  @NonNull
  public final AppCompatTextView receiptsEditLeftBtn;

  @NonNull
  public final RecyclerView receiptsEditRecycler;

  @NonNull
  public final AppCompatTextView receiptsEditRightBtn;

  @NonNull
  public final MultipleStatusView statusView;

  private FragmentDesignReceiptsBinding(@NonNull ConstraintLayout rootView,
      @NonNull InteriorToolBar interiorToolBar, @NonNull ConstraintLayout parentLayout,
      @NonNull ConstraintLayout receiptsEditBottomLayout,
      @NonNull AppCompatTextView receiptsEditLeftBtn, @NonNull RecyclerView receiptsEditRecycler,
      @NonNull AppCompatTextView receiptsEditRightBtn, @NonNull MultipleStatusView statusView) {
    this.rootView = rootView;
    this.interiorToolBar = interiorToolBar;
    this.parentLayout = parentLayout;
    this.receiptsEditBottomLayout = receiptsEditBottomLayout;
    this.receiptsEditLeftBtn = receiptsEditLeftBtn;
    this.receiptsEditRecycler = receiptsEditRecycler;
    this.receiptsEditRightBtn = receiptsEditRightBtn;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDesignReceiptsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDesignReceiptsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_design_receipts, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, after inflation without attaching, so the root is
      // added to the parent exactly once.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDesignReceiptsBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.interiorToolBar;
      InteriorToolBar interiorToolBar = ViewBindings.findChildViewById(rootView, id);
      if (interiorToolBar == null) {
        break missingId;
      }

      // The root is used directly because findChildViewById only searches below the view it is
      // given, so it can never return the root itself. The cast also happens here, before the
      // remaining lookups, so a root that is not a ConstraintLayout fails with ClassCastException
      // even if children are missing.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.receiptsEditBottomLayout;
      ConstraintLayout receiptsEditBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiptsEditBottomLayout == null) {
        break missingId;
      }

      id = R.id.receiptsEditLeftBtn;
      AppCompatTextView receiptsEditLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (receiptsEditLeftBtn == null) {
        break missingId;
      }

      id = R.id.receiptsEditRecycler;
      RecyclerView receiptsEditRecycler = ViewBindings.findChildViewById(rootView, id);
      if (receiptsEditRecycler == null) {
        break missingId;
      }

      id = R.id.receiptsEditRightBtn;
      AppCompatTextView receiptsEditRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (receiptsEditRightBtn == null) {
        break missingId;
      }

      id = R.id.statusView;
      MultipleStatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      return new FragmentDesignReceiptsBinding((ConstraintLayout) rootView, interiorToolBar,
          parentLayout, receiptsEditBottomLayout, receiptsEditLeftBtn, receiptsEditRecycler,
          receiptsEditRightBtn, statusView);
    }
    // getResourceName gives the package:type/entry form of the id recorded by the last lookup, so
    // the exception names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
