/*
 * Binds the dialog_common_base layout: a title, close and sure images, a search bar made of a
 * ConstraintLayout with an EditText and a TextView, a RecyclerView and a MultipleStatusView. bind,
 * reached directly or through either inflate overload, looks up all eight children by id. It
 * returns an instance only when each one is present, and otherwise throws a NullPointerException
 * naming the first absent id. The root view is cast to ConstraintLayout, so the layout's top
 * element must be one.
 */
package com.melleria.interior.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.classic.common.MultipleStatusView;
import com.melleria.interior.R;

public final class DialogCommonBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView commonClose;

  @NonNull
  public final RecyclerView commonRecycler;

  @NonNull
  public final AppCompatEditText commonSearchEdit;

  @NonNull
  public final ConstraintLayout commonSearchLayout;

  @NonNull
  public final AppCompatTextView commonSearchText;

  /**
   * Typed as the MultipleStatusView class from com.classic.common, so the view declared under
   * commonStatusView must be assignable to that class.
   */
  @NonNull
  public final MultipleStatusView commonStatusView;

  @NonNull
  public final AppCompatImageView commonSure;

  @NonNull
  public final AppCompatTextView commonTitle;

  /**
   * Private and called only from bind. The fields are final, so a binding never changes which
   * views it points at.
   */
  private DialogCommonBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView commonClose, @NonNull RecyclerView commonRecycler,
      @NonNull AppCompatEditText commonSearchEdit,
      @NonNull ConstraintLayout commonSearchLayout, @NonNull AppCompatTextView commonSearchText,
      @NonNull MultipleStatusView commonStatusView, @NonNull AppCompatImageView commonSure,
      @NonNull AppCompatTextView commonTitle) {
    this.rootView = rootView;
    this.commonClose = commonClose;
    this.commonRecycler = commonRecycler;
    this.commonSearchEdit = commonSearchEdit;
    this.commonSearchLayout = commonSearchLayout;
    this.commonSearchText = commonSearchText;
    this.commonStatusView = commonStatusView;
    this.commonSure = commonSure;
    this.commonTitle = commonTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here; attaching happens next, so both
    // paths share the same bind call. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_common_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBaseBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    // The order of lookups decides which id is reported: with commonRecycler and commonStatusView
    // both missing, id is still R.id.commonRecycler at the break.
    missingId: {
      id = R.id.commonClose;
      AppCompatImageView commonClose = ViewBindings.findChildViewById(rootView, id);
      if (commonClose == null) {
        break missingId;
      }

      id = R.id.commonRecycler;
      RecyclerView commonRecycler = ViewBindings.findChildViewById(rootView, id);
      if (commonRecycler == null) {
        break missingId;
      }

      id = R.id.commonSearchEdit;
      AppCompatEditText commonSearchEdit = ViewBindings.findChildViewById(rootView, id);
      if (commonSearchEdit == null) {
        break missingId;
      }

      id = R.id.commonSearchLayout;
      ConstraintLayout commonSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonSearchLayout == null) {
        break missingId;
      }

      id = R.id.commonSearchText;
      AppCompatTextView commonSearchText = ViewBindings.findChildViewById(rootView, id);
      if (commonSearchText == null) {
        break missingId;
      }

      id = R.id.commonStatusView;
      MultipleStatusView commonStatusView = ViewBindings.findChildViewById(rootView, id);
      if (commonStatusView == null) {
        break missingId;
      }

      id = R.id.commonSure;
      AppCompatImageView commonSure = ViewBindings.findChildViewById(rootView, id);
      if (commonSure == null) {
        break missingId;
      }

      id = R.id.commonTitle;
      AppCompatTextView commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      // Throws ClassCastException here, not the missing-view error, if the root is some other
      // ViewGroup.
      return new DialogCommonBaseBinding((ConstraintLayout) rootView, commonClose, commonRecycler,
          commonSearchEdit, commonSearchLayout, commonSearchText, commonStatusView, commonSure,
          commonTitle);
    }
    // getResourceName turns the int into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
