/*
 * Connects the four child views of the dialog_recycle_multi_select layout to typed final fields:
 * close and confirm images, a title and a RecyclerView, all under a ConstraintLayout root. Either
 * inflate overload inflates the layout and passes the result to bind. bind resolves each child by
 * ID and builds the instance only when none is missing, so any object a caller holds has all four
 * views set.
 */
package com.melleria.interior.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melleria.interior.R;

/**
 * 多选dialog
 */
@SuppressWarnings("all")
public final class DialogRecycleMultiSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView commonRecycleDialogClose;

  /**
   * Nothing here gives the recycler an adapter or layout manager; the code that shows the dialog
   * must set both before any rows appear.
   */
  @NonNull
  public final RecyclerView commonRecycleDialogRecycler;

  @NonNull
  public final AppCompatImageView commonRecycleDialogSure;

  @NonNull
  public final AppCompatTextView commonRecycleDialogTitle;

  /**
   * Reached only from bind after every lookup succeeded, so none of these arguments is ever null.
   */
  private DialogRecycleMultiSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView commonRecycleDialogClose,
      @NonNull RecyclerView commonRecycleDialogRecycler,
      @NonNull AppCompatImageView commonRecycleDialogSure,
      @NonNull AppCompatTextView commonRecycleDialogTitle) {
    this.rootView = rootView;
    this.commonRecycleDialogClose = commonRecycleDialogClose;
    this.commonRecycleDialogRecycler = commonRecycleDialogRecycler;
    this.commonRecycleDialogSure = commonRecycleDialogSure;
    this.commonRecycleDialogTitle = commonRecycleDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecycleMultiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root keeps no container layout params until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecycleMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflater returns the layout root itself rather
    // than the parent. That is what bind needs to search for the children.
    View root = inflater.inflate(R.layout.dialog_recycle_multi_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecycleMultiSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The four lookups run in declaration order, and the first one that returns null breaks out
    // with its ID still in id. If only commonRecycleDialogTitle is missing, the first three
    // succeed and the exception names commonRecycleDialogTitle.
    missingId: {
      id = R.id.commonRecycleDialogClose;
      AppCompatImageView commonRecycleDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (commonRecycleDialogClose == null) {
        break missingId;
      }

      id = R.id.commonRecycleDialogRecycler;
      RecyclerView commonRecycleDialogRecycler = ViewBindings.findChildViewById(rootView, id);
      if (commonRecycleDialogRecycler == null) {
        break missingId;
      }

      id = R.id.commonRecycleDialogSure;
      AppCompatImageView commonRecycleDialogSure = ViewBindings.findChildViewById(rootView, id);
      if (commonRecycleDialogSure == null) {
        break missingId;
      }

      id = R.id.commonRecycleDialogTitle;
      AppCompatTextView commonRecycleDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonRecycleDialogTitle == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout, matching getRoot's
      // return type.
      return new DialogRecycleMultiSelectBinding((ConstraintLayout) rootView,
          commonRecycleDialogClose, commonRecycleDialogRecycler, commonRecycleDialogSure,
          commonRecycleDialogTitle);
    }
    // Reached only by a break, so id is the one child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
