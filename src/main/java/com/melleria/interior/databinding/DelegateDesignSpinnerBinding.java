/*
 * Binds the delegate_design_spinner layout. inflate creates the tree, and bind finds the content
 * text, title and title arrow below the root, then hands them with the root to the private
 * constructor. commonSpinnerLayout is the root itself, so it and getRoot return the same
 * ConstraintLayout. A root of any other type fails with ClassCastException inside bind.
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

public final class DelegateDesignSpinnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView commonSpinnerContentText;

  /**
   * Set from the root view by a cast, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout commonSpinnerLayout;

  @NonNull
  public final AppCompatTextView commonSpinnerTitle;

  @NonNull
  public final AppCompatImageView commonSpinnerTitleArrow;

  /**
   * Called only from bind, once every child has been found.
   */
  private DelegateDesignSpinnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView commonSpinnerContentText,
      @NonNull ConstraintLayout commonSpinnerLayout, @NonNull AppCompatTextView commonSpinnerTitle,
      @NonNull AppCompatImageView commonSpinnerTitleArrow) {
    this.rootView = rootView;
    this.commonSpinnerContentText = commonSpinnerContentText;
    this.commonSpinnerLayout = commonSpinnerLayout;
    this.commonSpinnerTitle = commonSpinnerTitle;
    this.commonSpinnerTitleArrow = commonSpinnerTitleArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateDesignSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the result is a detached root without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateDesignSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here; the parent, if any, only supplies layout params until
    // the addView below.
    View root = inflater.inflate(R.layout.delegate_design_spinner, parent, false);
    // When the flag is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateDesignSpinnerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.commonSpinnerContentText;
      // A matching view of another class throws ClassCastException on this assignment instead of
      // breaking out.
      AppCompatTextView commonSpinnerContentText = ViewBindings.findChildViewById(rootView, id);
      if (commonSpinnerContentText == null) {
        break missingId;
      }

      // The cast follows the first lookup, so a missing commonSpinnerContentText is reported even
      // when the root has the wrong type.
      ConstraintLayout commonSpinnerLayout = (ConstraintLayout) rootView;

      id = R.id.commonSpinnerTitle;
      AppCompatTextView commonSpinnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonSpinnerTitle == null) {
        break missingId;
      }

      id = R.id.commonSpinnerTitleArrow;
      AppCompatImageView commonSpinnerTitleArrow = ViewBindings.findChildViewById(rootView, id);
      if (commonSpinnerTitleArrow == null) {
        break missingId;
      }

      return new DelegateDesignSpinnerBinding((ConstraintLayout) rootView, commonSpinnerContentText,
          commonSpinnerLayout, commonSpinnerTitle, commonSpinnerTitleArrow);
    }
    // id names the lookup that broke out. For a missing arrow it is R.id.commonSpinnerTitleArrow,
    // which is resolved to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
