/*
 * Binds the delegate_offer_info_image layout, whose ConstraintLayout root holds one required
 * AppCompatImageView. The two inflate overloads create the tree and pass it to bind. bind checks
 * the single child and exposes the root twice, once privately for getRoot and once as a public
 * field.
 */
package com.melleria.interior.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melleria.interior.R;

public final class DelegateOfferInfoImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView offerInfoImage;

  @NonNull
  public final ConstraintLayout offerInfoImageLayout;

  private DelegateOfferInfoImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView offerInfoImage,
      @NonNull ConstraintLayout offerInfoImageLayout) {
    this.rootView = rootView;
    this.offerInfoImage = offerInfoImage;
    this.offerInfoImageLayout = offerInfoImageLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateOfferInfoImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateOfferInfoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delegate_offer_info_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateOfferInfoImageBinding bind(@NonNull View rootView) {
    // With only one child to look up, the missing case throws immediately instead of using a
    // labelled block. The message carries the resource name of R.id.offerInfoImage.
    AppCompatImageView offerInfoImage = ViewBindings.findChildViewById(rootView, R.id.offerInfoImage);
    if (offerInfoImage == null) {
      throw new NullPointerException(
          "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.offerInfoImage));
    }
    // No lookup is needed here, because offerInfoImageLayout is the root view itself. This field
    // and rootView therefore refer to the same object, and the cast throws ClassCastException if
    // the root is not a ConstraintLayout.
    ConstraintLayout offerInfoImageLayout = (ConstraintLayout) rootView;

    return new DelegateOfferInfoImageBinding((ConstraintLayout) rootView, offerInfoImage,
        offerInfoImageLayout);
  }
}
