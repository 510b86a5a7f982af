/*
 * Binds the delegate_design_title_edit layout. bind resolves six descendants by id: two image
 * views, an inner ConstraintLayout, error and title texts, and an edit text. It takes the root
 * itself as commonEditLayout before the private constructor stores everything. Both inflate
 * overloads end in bind, so a layout missing any of these ids throws NullPointerException naming
 * the first absent one.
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

public final class DelegateDesignTitleEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView commonCleanImageView;

  /**
   * Comes from an id lookup below the root, unlike commonEditLayout.
   */
  @NonNull
  public final ConstraintLayout commonEditContentLayout;

  @NonNull
  public final AppCompatTextView commonEditErrorText;

  @NonNull
  public final AppCompatEditText commonEditInput;

  /**
   * The root view itself, so this and getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout commonEditLayout;

  @NonNull
  public final AppCompatTextView commonEditTitle;

  @NonNull
  public final AppCompatImageView commonImageView;

  /**
   * Only bind constructs instances, after all six lookups succeeded.
   */
  private DelegateDesignTitleEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView commonCleanImageView,
      @NonNull ConstraintLayout commonEditContentLayout,
      @NonNull AppCompatTextView commonEditErrorText, @NonNull AppCompatEditText commonEditInput,
      @NonNull ConstraintLayout commonEditLayout, @NonNull AppCompatTextView commonEditTitle,
      @NonNull AppCompatImageView commonImageView) {
    this.rootView = rootView;
    this.commonCleanImageView = commonCleanImageView;
    this.commonEditContentLayout = commonEditContentLayout;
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
  public static DelegateDesignTitleEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateDesignTitleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflation from attaching; the parent, when given, only shapes layout params.
    View root = inflater.inflate(R.layout.delegate_design_title_edit, parent, false);
    // Passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateDesignTitleEditBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.commonCleanImageView;
      AppCompatImageView commonCleanImageView = ViewBindings.findChildViewById(rootView, id);
      if (commonCleanImageView == null) {
        break missingId;
      }

      id = R.id.commonEditContentLayout;
      // Generic lookup: a view with this id that is not a ConstraintLayout throws
      // ClassCastException on assignment.
      ConstraintLayout commonEditContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonEditContentLayout == null) {
        break missingId;
      }

      id = R.id.commonEditErrorText;
      AppCompatTextView commonEditErrorText = ViewBindings.findChildViewById(rootView, id);
      if (commonEditErrorText == null) {
        break missingId;
      }

      id = R.id.commonEditInput;
      // Typed as AppCompatEditText, so the layout must declare a compatible class under this id.
      AppCompatEditText commonEditInput = ViewBindings.findChildViewById(rootView, id);
      if (commonEditInput == null) {
        break missingId;
      }

      // The root is cast only after four lookups succeeded, so a wrong root type surfaces after
      // those children are confirmed.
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

      return new DelegateDesignTitleEditBinding((ConstraintLayout) rootView, commonCleanImageView,
          commonEditContentLayout, commonEditErrorText, commonEditInput, commonEditLayout,
          commonEditTitle, commonImageView);
    }
    // Lookups stop at the first null. For example, if commonEditErrorText is absent,
    // commonEditInput and the rest are never searched, and the message names commonEditErrorText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
