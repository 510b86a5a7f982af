/*
 * Wraps the view tree of the delegate_design_title_edit_vertical layout in one object with a typed
 * field for each view: a title, an edit input, an error text and two image views. Callers get an
 * instance in one of three ways: either inflate overload, which both end in bind, or a direct call
 * to bind on a root that is already inflated. bind checks every required child before it calls the
 * private constructor, so a returned instance holds no null field. A layout without one of those
 * children fails inside bind, and the error names that child's resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melleria.interior.R;

public final class DelegateDesignTitleEditVerticalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView commonCleanImageView;

  @NonNull
  public final AppCompatTextView commonEditErrorText;

  @NonNull
  public final AppCompatEditText commonEditInput;

  @NonNull
  public final ConstraintLayout commonEditLayout;

  @NonNull
  public final AppCompatTextView commonEditTitle;

  @NonNull
  public final AppCompatImageView commonImageView;

  /**
   * Private, so every instance comes from bind after all child lookups have succeeded.
   */
  private DelegateDesignTitleEditVerticalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView commonCleanImageView,
      @NonNull AppCompatTextView commonEditErrorText, @NonNull AppCompatEditText commonEditInput,
      @NonNull ConstraintLayout commonEditLayout, @NonNull AppCompatTextView commonEditTitle,
      @NonNull AppCompatImageView commonImageView) {
    this.rootView = rootView;
    this.commonCleanImageView = commonCleanImageView;
    this.commonEditErrorText = commonEditErrorText;
    this.commonEditInput = commonEditInput;
    this.commonEditLayout = commonEditLayout;
    this.commonEditTitle = commonEditTitle;
    this.commonImageView = commonImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateDesignTitleEditVerticalBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until someone
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateDesignTitleEditVerticalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, and the view is added by hand below, while
    // the parent still supplies the layout params. An attachToParent of true with a null parent
    // fails at parent.addView.
    View root = inflater.inflate(R.layout.delegate_design_title_edit_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateDesignTitleEditVerticalBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.commonCleanImageView;
      AppCompatImageView commonCleanImageView = ViewBindings.findChildViewById(rootView, id);
      if (commonCleanImageView == null) {
        break missingId;
      }

      id = R.id.commonEditErrorText;
      AppCompatTextView commonEditErrorText = ViewBindings.findChildViewById(rootView, id);
      if (commonEditErrorText == null) {
        break missingId;
      }

      id = R.id.commonEditInput;
      AppCompatEditText commonEditInput = ViewBindings.findChildViewById(rootView, id);
      if (commonEditInput == null) {
        break missingId;
      }

      // commonEditLayout is the root itself, not a looked-up child, so it cannot be missing and
      // leaves id unchanged.
      ConstraintLayout commonEditLayout = (ConstraintLayout) rootView;

      id = R.id.commonEditTitle;
      AppCompatTextView commonEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonEditTitle == null) {
        break missingId;
      }

      id = R.id.commonImageView;
      AppCompatImageView commonImageView = ViewBindings.findChildViewById(rootView, id);
      if (commonImageView == null) {
        break missingId;
      }

      return new DelegateDesignTitleEditVerticalBinding((ConstraintLayout) rootView,
          commonCleanImageView, commonEditErrorText, commonEditInput, commonEditLayout,
          commonEditTitle, commonImageView);
    }
    // id still holds the id of the lookup that failed. If commonEditInput is absent, for example,
    // the first two lookups pass, the third breaks out, and the message ends in a resource name of
    // the form package:id/commonEditInput.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
