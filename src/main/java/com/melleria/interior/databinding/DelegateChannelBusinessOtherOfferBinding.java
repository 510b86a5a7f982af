/*
 * Wraps the delegate_channel_business_other_offer layout and exposes its root ConstraintLayout
 * twice, as getRoot and as offerLayout, together with two AppCompatTextView children. Both inflate
 * overloads pass through bind, which builds the instance only when both children are found and
 * otherwise throws NullPointerException.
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

public final class DelegateChannelBusinessOtherOfferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind sets it to the root view itself, so offerLayout and getRoot return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout offerLayout;

  @NonNull
  public final AppCompatTextView offerName;

  @NonNull
  public final AppCompatTextView offerPrice;

  private DelegateChannelBusinessOtherOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout offerLayout, @NonNull AppCompatTextView offerName,
      @NonNull AppCompatTextView offerPrice) {
    this.rootView = rootView;
    this.offerLayout = offerLayout;
    this.offerName = offerName;
    this.offerPrice = offerPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateChannelBusinessOtherOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateChannelBusinessOtherOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root instead of parent; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.delegate_channel_business_other_offer, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateChannelBusinessOtherOfferBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, whose id is then reported.
    int id;
    missingId: {
      // The root is cast before any id is checked, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing child could be reported.
      ConstraintLayout offerLayout = (ConstraintLayout) rootView;

      id = R.id.offerName;
      AppCompatTextView offerName = ViewBindings.findChildViewById(rootView, id);
      if (offerName == null) {
        break missingId;
      }

      id = R.id.offerPrice;
      AppCompatTextView offerPrice = ViewBindings.findChildViewById(rootView, id);
      if (offerPrice == null) {
        break missingId;
      }

      return new DelegateChannelBusinessOtherOfferBinding((ConstraintLayout) rootView, offerLayout,
          offerName, offerPrice);
    }
    // For example, with offerName present and offerPrice absent, id still holds R.id.offerPrice
    // when the block is left, so that name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
