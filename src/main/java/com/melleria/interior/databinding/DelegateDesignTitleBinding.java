/*
 * Binds the delegate_design_title layout: inflate builds the tree, and bind finds the commonTitle
 * and commonTitleButton text views and then uses the root as commonTitleLayout. The root must be a
 * ConstraintLayout, and getRoot and commonTitleLayout return the same object.
 */
package com.melleria.interior.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melleria.interior.R;

public final class DelegateDesignTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView commonTitle;

  @NonNull
  public final AppCompatTextView commonTitleButton;

  /**
   * Holds the root view, assigned in bind by a cast.
   */
  @NonNull
  public final ConstraintLayout commonTitleLayout;

  private DelegateDesignTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView commonTitle, @NonNull AppCompatTextView commonTitleButton,
      @NonNull ConstraintLayout commonTitleLayout) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.commonTitleButton = commonTitleButton;
    this.commonTitleLayout = commonTitleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateDesignTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateDesignTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches here; the parent only provides layout params.
    View root = inflater.inflate(R.layout.delegate_design_title, parent, false);
    // A true flag with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateDesignTitleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.commonTitle;
      AppCompatTextView commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = R.id.commonTitleButton;
      AppCompatTextView commonTitleButton = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleButton == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a missing child is reported before a wrong root
      // type is detected.
      ConstraintLayout commonTitleLayout = (ConstraintLayout) rootView;

      return new DelegateDesignTitleBinding((ConstraintLayout) rootView, commonTitle,
          commonTitleButton, commonTitleLayout);
    }
    // If commonTitle exists but commonTitleButton does not, id is R.id.commonTitleButton here, and
    // its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
