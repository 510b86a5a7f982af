/*
 * Binds the delegate_design_spinner_vertical layout to typed fields. inflate builds the view tree
 * from that layout and passes its root to bind. bind resolves the content text, title and arrow
 * image by id and supplies the root as commonSpinnerLayout. Because of that, commonSpinnerLayout
 * and getRoot hold one object, and the root has to be a ConstraintLayout.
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

public final class DelegateDesignSpinnerVerticalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView commonSpinnerContentText;

  /**
   * Not looked up: bind assigns the root view here.
   */
  @NonNull
  public final ConstraintLayout commonSpinnerLayout;

  @NonNull
  public final AppCompatTextView commonSpinnerTitle;

  @NonNull
  public final AppCompatImageView commonSpinnerTitleArrow;

  /**
   * Private; bind is the only caller, and it passes only views it has confirmed exist.
   */
  private DelegateDesignSpinnerVerticalBinding(@NonNull ConstraintLayout rootView,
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
  public static DelegateDesignSpinnerVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: nothing is attached, and no parent layout params
    // are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateDesignSpinnerVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching the view; the parent is used only for
    // layout params, and attaching happens in the step below if requested.
    View root = inflater.inflate(R.layout.delegate_design_spinner_vertical, parent, false);
    // Requesting attachment with a null parent makes the addView call fail.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateDesignSpinnerVerticalBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.commonSpinnerContentText;
      // The assignment carries an implicit cast, so a view with this id of an incompatible class
      // throws ClassCastException.
      AppCompatTextView commonSpinnerContentText = ViewBindings.findChildViewById(rootView, id);
      if (commonSpinnerContentText == null) {
        break missingId;
      }

      // Placed after the content text lookup, so that child is checked before the root type is.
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

      return new DelegateDesignSpinnerVerticalBinding((ConstraintLayout) rootView,
          commonSpinnerContentText, commonSpinnerLayout, commonSpinnerTitle, commonSpinnerTitleArrow);
    }
    // At this point id is the one whose lookup returned null. For example, with commonSpinnerTitle
    // missing, the arrow is never searched, and the message names commonSpinnerTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
