/*
 * Binds the views of the delegate_single_select_dialog layout: a ConstraintLayout root holding one
 * text view and one image view. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or pass a root inflated elsewhere straight to bind. bind
 * resolves every child id and builds the binding only when all of them are found; otherwise it
 * throws, so a binding never holds a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melleria.interior.R;

public final class DelegateSingleSelectDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView commonRecycleDialogName;

  @NonNull
  public final AppCompatImageView commonRecycleDialogSelect;

  private DelegateSingleSelectDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView commonRecycleDialogName,
      @NonNull AppCompatImageView commonRecycleDialogSelect) {
    this.rootView = rootView;
    this.commonRecycleDialogName = commonRecycleDialogName;
    this.commonRecycleDialogSelect = commonRecycleDialogSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateSingleSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateSingleSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout params.
    // Attaching is done separately below, so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.delegate_single_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateSingleSelectDialogBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id whose lookup failed.
    int id;
    missingId: {
      id = R.id.commonRecycleDialogName;
      // Lookups run in field order, so when both ids are absent the thrown message names
      // commonRecycleDialogName.
      AppCompatTextView commonRecycleDialogName = ViewBindings.findChildViewById(rootView, id);
      if (commonRecycleDialogName == null) {
        break missingId;
      }

      id = R.id.commonRecycleDialogSelect;
      AppCompatImageView commonRecycleDialogSelect = ViewBindings.findChildViewById(rootView, id);
      if (commonRecycleDialogSelect == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DelegateSingleSelectDialogBinding((ConstraintLayout) rootView,
          commonRecycleDialogName, commonRecycleDialogSelect);
    }
    // The message names the first id not found, e.g.
    // "com.melleria.interior:id/commonRecycleDialogSelect".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
