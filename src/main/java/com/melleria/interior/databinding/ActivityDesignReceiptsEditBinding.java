/*
 * Holds typed references to the toolbar, bottom ConstraintLayout, two AppCompatTextView buttons,
 * RecyclerView and MultipleStatusView of the activity_design_receipts_edit layout. Either inflate
 * overload builds the tree and passes its root to bind. bind checks each required child by ID and
 * throws NullPointerException naming the first absent one. parentLayout is not looked up like the
 * others: it is the root itself, so parentLayout and getRoot return the same object.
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

public final class ActivityDesignReceiptsEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InteriorToolBar interiorToolBar;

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

  private ActivityDesignReceiptsEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull InteriorToolBar interiorToolBar, @NonNull ConstraintLayout parentLayout,
      @NonNull ConstraintLayout receiptsEditBottomLayout,
      @NonNull AppCompatTextView receiptsEditLeftBtn,
      @NonNull RecyclerView receiptsEditRecycler,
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
  public static ActivityDesignReceiptsEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDesignReceiptsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root; a non-null parent still
    // supplies its layout params. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_design_receipts_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDesignReceiptsEditBinding bind(@NonNull View rootView) {
    // After a break this still holds the ID whose lookup returned null, which the error message
    // reports.
    int id;
    missingId: {
      id = R.id.interiorToolBar;
      InteriorToolBar interiorToolBar = ViewBindings.findChildViewById(rootView, id);
      if (interiorToolBar == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the root's descendants, so the root is taken
      // directly instead. This cast runs before the later lookups. A root that is not a
      // ConstraintLayout therefore throws ClassCastException here, even if
      // receiptsEditBottomLayout or later views are also missing.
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

      // Last lookup. For example, a layout lacking only statusView reaches here with every other
      // check passed, and the message names statusView.
      id = R.id.statusView;
      MultipleStatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      return new ActivityDesignReceiptsEditBinding((ConstraintLayout) rootView, interiorToolBar,
          parentLayout, receiptsEditBottomLayout, receiptsEditLeftBtn, receiptsEditRecycler,
          receiptsEditRightBtn, statusView);
    }
    // Turns the numeric ID into its package:type/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
