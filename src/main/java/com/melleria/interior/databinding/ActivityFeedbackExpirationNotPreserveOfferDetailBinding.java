/*
 * Holds the FrameLayout and toolbar of the activity_feedback_expiration_not_preserve_offer_detail
 * layout, whose root is a ConstraintLayout. inflate builds the tree, and bind looks up both
 * children by ID. bind builds the holder only when both exist, and otherwise throws
 * NullPointerException with the missing resource name.
 */
package com.melleria.interior.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melleria.interior.R;
import com.melleria.interior.widget.InteriorToolBar;

public final class ActivityFeedbackExpirationNotPreserveOfferDetailBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so a root of a different type fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final InteriorToolBar interiorToolBar;

  private ActivityFeedbackExpirationNotPreserveOfferDetailBinding(
      @NonNull ConstraintLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull InteriorToolBar interiorToolBar) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.interiorToolBar = interiorToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackExpirationNotPreserveOfferDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackExpirationNotPreserveOfferDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the returned view is the layout root. It is added to parent
    // afterwards if requested, which throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.activity_feedback_expiration_not_preserve_offer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackExpirationNotPreserveOfferDetailBinding bind(
      @NonNull View rootView) {
    int id;
    // Only two checks: frameLayout first, then interiorToolBar. If both are missing, the message
    // names frameLayout.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.interiorToolBar;
      InteriorToolBar interiorToolBar = ViewBindings.findChildViewById(rootView, id);
      if (interiorToolBar == null) {
        break missingId;
      }

      return new ActivityFeedbackExpirationNotPreserveOfferDetailBinding((ConstraintLayout) rootView,
          frameLayout, interiorToolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
