/*
 * Holds direct references to the five text views and the UserRightsButtons widget of the
 * delegate_car_cash_pledge_collection layout. Both inflate overloads create the view tree and hand
 * its root to bind. bind resolves every child by ID and then either builds an instance through the
 * private constructor or throws, naming the first absent child. Every field is final and set once,
 * so an instance never changes after bind returns.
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
 * Instances come only from bind, so each public view field is non-null once the object is
 * returned.
 */
public final class DelegateCarCashPledgeCollectionBinding implements ViewBinding {
  /**
   * bind casts the given root to this type, so a layout whose top element is something else fails
   * there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView carCashPledgeCarNo;

  @NonNull
  public final AppCompatTextView carCashPledgeCarType;

  @NonNull
  public final AppCompatTextView carCashPledgeCreateUser;

  @NonNull
  public final AppCompatTextView carCashPledgeStatus;

  @NonNull
  public final AppCompatTextView carCashPledgeTime;

  @NonNull
  public final UserRightsButtons carCashPledgeUserRights;

  /**
   * Private so that only bind, after all lookups succeed, can assemble an instance.
   */
  private DelegateCarCashPledgeCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView carCashPledgeCarNo,
      @NonNull AppCompatTextView carCashPledgeCarType,
      @NonNull AppCompatTextView carCashPledgeCreateUser,
      @NonNull AppCompatTextView carCashPledgeStatus, @NonNull AppCompatTextView carCashPledgeTime,
      @NonNull UserRightsButtons carCashPledgeUserRights) {
    this.rootView = rootView;
    this.carCashPledgeCarNo = carCashPledgeCarNo;
    this.carCashPledgeCarType = carCashPledgeCarType;
    this.carCashPledgeCreateUser = carCashPledgeCreateUser;
    this.carCashPledgeStatus = carCashPledgeStatus;
    this.carCashPledgeTime = carCashPledgeTime;
    this.carCashPledgeUserRights = carCashPledgeUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateCarCashPledgeCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateCarCashPledgeCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always deferred because inflating with attach set to true would return the
    // parent rather than the layout root that bind needs. Passing parent still lets the root get
    // layout params suited to it.
    View root = inflater.inflate(R.layout.delegate_car_cash_pledge_collection, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, because it is
      // dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateCarCashPledgeCollectionBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, and id still holds
    // the ID that was being searched.
    missingId: {
      id = R.id.carCashPledgeCarNo;
      AppCompatTextView carCashPledgeCarNo = ViewBindings.findChildViewById(rootView, id);
      if (carCashPledgeCarNo == null) {
        break missingId;
      }

      id = R.id.carCashPledgeCarType;
      AppCompatTextView carCashPledgeCarType = ViewBindings.findChildViewById(rootView, id);
      if (carCashPledgeCarType == null) {
        break missingId;
      }

      id = R.id.carCashPledgeCreateUser;
      AppCompatTextView carCashPledgeCreateUser = ViewBindings.findChildViewById(rootView, id);
      if (carCashPledgeCreateUser == null) {
        break missingId;
      }

      id = R.id.carCashPledgeStatus;
      AppCompatTextView carCashPledgeStatus = ViewBindings.findChildViewById(rootView, id);
      if (carCashPledgeStatus == null) {
        break missingId;
      }

      id = R.id.carCashPledgeTime;
      AppCompatTextView carCashPledgeTime = ViewBindings.findChildViewById(rootView, id);
      if (carCashPledgeTime == null) {
        break missingId;
      }

      id = R.id.carCashPledgeUserRights;
      UserRightsButtons carCashPledgeUserRights = ViewBindings.findChildViewById(rootView, id);
      if (carCashPledgeUserRights == null) {
        break missingId;
      }

      return new DelegateCarCashPledgeCollectionBinding((ConstraintLayout) rootView,
          carCashPledgeCarNo, carCashPledgeCarType, carCashPledgeCreateUser, carCashPledgeStatus,
          carCashPledgeTime, carCashPledgeUserRights);
    }
    // Example: if both carCashPledgeCarNo and carCashPledgeTime are absent, the first lookup
    // already breaks out. The message then names carCashPledgeCarNo as getResourceName reports it,
    // in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
