/*
 * Keeps typed references to the views of the fragment_exclusive_qr_code layout: four
 * AppCompatTextViews, two AppCompatImageViews, a nested ConstraintLayout and a MultipleStatusView.
 * inflate builds the tree, and bind finds all eight children by id in turn, then casts the root
 * and constructs the instance. A missing child raises a NullPointerException that names it. Every
 * field is final and set once in the private constructor, so bind and inflate are the only ways to
 * get an instance.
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

import com.classic.common.MultipleStatusView;
import com.melleria.interior.R;

public final class FragmentExclusiveQrCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView exclusiveCorporate;

  @NonNull
  public final AppCompatImageView exclusiveLogo;

  @NonNull
  public final AppCompatTextView exclusiveNote;

  @NonNull
  public final AppCompatTextView exclusivePhone;

  @NonNull
  public final AppCompatImageView exclusiveQrCode;

  @NonNull
  public final AppCompatTextView exclusiveSave;

  /**
   * Here parentLayout is found by a lookup beneath the root, so it is a different view from
   * rootView, since findChildViewById never returns the view it searches from.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final MultipleStatusView statusView;

  private FragmentExclusiveQrCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView exclusiveCorporate, @NonNull AppCompatImageView exclusiveLogo,
      @NonNull AppCompatTextView exclusiveNote, @NonNull AppCompatTextView exclusivePhone,
      @NonNull AppCompatImageView exclusiveQrCode, @NonNull AppCompatTextView exclusiveSave,
      @NonNull ConstraintLayout parentLayout, @NonNull MultipleStatusView statusView) {
    this.rootView = rootView;
    this.exclusiveCorporate = exclusiveCorporate;
    this.exclusiveLogo = exclusiveLogo;
    this.exclusiveNote = exclusiveNote;
    this.exclusivePhone = exclusivePhone;
    this.exclusiveQrCode = exclusiveQrCode;
    this.exclusiveSave = exclusiveSave;
    this.parentLayout = parentLayout;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExclusiveQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container layout params until it is later added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExclusiveQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params from it, while false keeps the tree
    // detached until the addView below.
    View root = inflater.inflate(R.layout.fragment_exclusive_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExclusiveQrCodeBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    // id is overwritten before each lookup, so when a break reaches the code after this block it
    // holds exactly the id that failed. For example, if exclusiveCorporate through exclusiveSave
    // are found but parentLayout is not, the message names parentLayout.
    missingId: {
      id = R.id.exclusiveCorporate;
      AppCompatTextView exclusiveCorporate = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveCorporate == null) {
        break missingId;
      }

      id = R.id.exclusiveLogo;
      AppCompatImageView exclusiveLogo = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveLogo == null) {
        break missingId;
      }

      id = R.id.exclusiveNote;
      AppCompatTextView exclusiveNote = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveNote == null) {
        break missingId;
      }

      id = R.id.exclusivePhone;
      AppCompatTextView exclusivePhone = ViewBindings.findChildViewById(rootView, id);
      if (exclusivePhone == null) {
        break missingId;
      }

      id = R.id.exclusiveQrCode;
      AppCompatImageView exclusiveQrCode = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveQrCode == null) {
        break missingId;
      }

      id = R.id.exclusiveSave;
      AppCompatTextView exclusiveSave = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveSave == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.statusView;
      MultipleStatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast then throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentExclusiveQrCodeBinding((ConstraintLayout) rootView, exclusiveCorporate,
          exclusiveLogo, exclusiveNote, exclusivePhone, exclusiveQrCode, exclusiveSave, parentLayout,
          statusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
