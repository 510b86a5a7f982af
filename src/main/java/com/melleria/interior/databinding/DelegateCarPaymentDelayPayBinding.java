/*
 * Exposes the four text views and the UserRightsButtons widget of the
 * delegate_car_payment_delay_pay layout as final fields. inflate creates the layout and delegates
 * to bind. bind locates each of the five children by ID under the root, in declaration order, and
 * throws naming the first absent one instead of returning a partial binding.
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
import com.melleria.interior.widget.UserRightsButtons;

/**
 * Every instance comes from bind, so all five public fields are non-null.
 */
public final class DelegateCarPaymentDelayPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView delayPayBiddingTime;

  @NonNull
  public final AppCompatTextView delayPayDelayPayTime;

  @NonNull
  public final AppCompatTextView delayPayStatus;

  @NonNull
  public final AppCompatTextView delayPayTitle;

  @NonNull
  public final UserRightsButtons delayPayUserRights;

  /**
   * Stores the resolved views without checking them; the checks happen in bind before this is
   * called.
   */
  private DelegateCarPaymentDelayPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView delayPayBiddingTime,
      @NonNull AppCompatTextView delayPayDelayPayTime, @NonNull AppCompatTextView delayPayStatus,
      @NonNull AppCompatTextView delayPayTitle, @NonNull UserRightsButtons delayPayUserRights) {
    this.rootView = rootView;
    this.delayPayBiddingTime = delayPayBiddingTime;
    this.delayPayDelayPayTime = delayPayDelayPayTime;
    this.delayPayStatus = delayPayStatus;
    this.delayPayTitle = delayPayTitle;
    this.delayPayUserRights = delayPayUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateCarPaymentDelayPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that neither supplies a parent nor attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateCarPaymentDelayPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the call yields the layout root that bind expects; the
    // parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.delegate_car_payment_delay_pay, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateCarPaymentDelayPayBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Breaking from this block leaves id at the failed lookup, which is the only state the error
    // path needs.
    missingId: {
      id = R.id.delayPayBiddingTime;
      AppCompatTextView delayPayBiddingTime = ViewBindings.findChildViewById(rootView, id);
      if (delayPayBiddingTime == null) {
        break missingId;
      }

      id = R.id.delayPayDelayPayTime;
      AppCompatTextView delayPayDelayPayTime = ViewBindings.findChildViewById(rootView, id);
      if (delayPayDelayPayTime == null) {
        break missingId;
      }

      id = R.id.delayPayStatus;
      AppCompatTextView delayPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (delayPayStatus == null) {
        break missingId;
      }

      id = R.id.delayPayTitle;
      AppCompatTextView delayPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (delayPayTitle == null) {
        break missingId;
      }

      id = R.id.delayPayUserRights;
      UserRightsButtons delayPayUserRights = ViewBindings.findChildViewById(rootView, id);
      if (delayPayUserRights == null) {
        break missingId;
      }

      // All five children were found; the cast requires the layout's root element to be a
      // ConstraintLayout.
      return new DelegateCarPaymentDelayPayBinding((ConstraintLayout) rootView, delayPayBiddingTime,
          delayPayDelayPayTime, delayPayStatus, delayPayTitle, delayPayUserRights);
    }
    // Example: if delayPayStatus and delayPayTitle are both absent, lookup stops at
    // delayPayStatus, third in order, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
