/*
 * Gives typed access to the views of the delegate_maintenance_check_car_condition layout. The
 * inflate overloads create the layout and pass its root to bind, which resolves eight required
 * children, seven AppCompatTextView plus carConditionUserRights as a UserRightsButtons, then hands
 * them to the private constructor. A child that cannot be found ends bind with a
 * NullPointerException naming its ID, so no instance is built with a null field; getRoot returns
 * the ConstraintLayout root that bind was given.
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

public final class DelegateMaintenanceCheckCarConditionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView carConditionMember;

  @NonNull
  public final AppCompatTextView carConditionNumber;

  @NonNull
  public final AppCompatTextView carConditionPayMoney;

  @NonNull
  public final AppCompatTextView carConditionPayType;

  @NonNull
  public final AppCompatTextView carConditionStatus;

  @NonNull
  public final AppCompatTextView carConditionTime;

  /**
   * bind resolves the fields in alphabetical order, so this one is looked up seventh, after
   * carConditionTime and before carConditionVin.
   */
  @NonNull
  public final UserRightsButtons carConditionUserRights;

  @NonNull
  public final AppCompatTextView carConditionVin;

  private DelegateMaintenanceCheckCarConditionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView carConditionMember,
      @NonNull AppCompatTextView carConditionNumber,
      @NonNull AppCompatTextView carConditionPayMoney,
      @NonNull AppCompatTextView carConditionPayType,
      @NonNull AppCompatTextView carConditionStatus,
      @NonNull AppCompatTextView carConditionTime,
      @NonNull UserRightsButtons carConditionUserRights,
      @NonNull AppCompatTextView carConditionVin) {
    this.rootView = rootView;
    this.carConditionMember = carConditionMember;
    this.carConditionNumber = carConditionNumber;
    this.carConditionPayMoney = carConditionPayMoney;
    this.carConditionPayType = carConditionPayType;
    this.carConditionStatus = carConditionStatus;
    this.carConditionTime = carConditionTime;
    this.carConditionUserRights = carConditionUserRights;
    this.carConditionVin = carConditionVin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateMaintenanceCheckCarConditionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, no container applies the root's layout params from XML; prefer the
    // three-argument overload for rows whose size attributes matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateMaintenanceCheckCarConditionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because a true value would make inflate return the parent, and bind
    // needs the layout's own root; attaching is done afterwards with addView.
    View root = inflater.inflate(R.layout.delegate_maintenance_check_car_condition, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateMaintenanceCheckCarConditionBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Example: if the first six views resolve but carConditionUserRights does not, id still holds
    // R.id.carConditionUserRights at the break, the message names it, and carConditionVin is never
    // searched.
    missingId: {
      id = R.id.carConditionMember;
      AppCompatTextView carConditionMember = ViewBindings.findChildViewById(rootView, id);
      if (carConditionMember == null) {
        break missingId;
      }

      id = R.id.carConditionNumber;
      AppCompatTextView carConditionNumber = ViewBindings.findChildViewById(rootView, id);
      if (carConditionNumber == null) {
        break missingId;
      }

      id = R.id.carConditionPayMoney;
      AppCompatTextView carConditionPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (carConditionPayMoney == null) {
        break missingId;
      }

      id = R.id.carConditionPayType;
      AppCompatTextView carConditionPayType = ViewBindings.findChildViewById(rootView, id);
      if (carConditionPayType == null) {
        break missingId;
      }

      id = R.id.carConditionStatus;
      AppCompatTextView carConditionStatus = ViewBindings.findChildViewById(rootView, id);
      if (carConditionStatus == null) {
        break missingId;
      }

      id = R.id.carConditionTime;
      AppCompatTextView carConditionTime = ViewBindings.findChildViewById(rootView, id);
      if (carConditionTime == null) {
        break missingId;
      }

      id = R.id.carConditionUserRights;
      // The result is cast to UserRightsButtons by assignment, so a view of another class carrying
      // this ID throws ClassCastException instead of reaching the missing-view path.
      UserRightsButtons carConditionUserRights = ViewBindings.findChildViewById(rootView, id);
      if (carConditionUserRights == null) {
        break missingId;
      }

      id = R.id.carConditionVin;
      AppCompatTextView carConditionVin = ViewBindings.findChildViewById(rootView, id);
      if (carConditionVin == null) {
        break missingId;
      }

      // The cast needs the bound root to be a ConstraintLayout; another root type throws
      // ClassCastException after every child lookup has succeeded.
      return new DelegateMaintenanceCheckCarConditionBinding((ConstraintLayout) rootView,
          carConditionMember, carConditionNumber, carConditionPayMoney, carConditionPayType,
          carConditionStatus, carConditionTime, carConditionUserRights, carConditionVin);
    }
    // The message carries the full resource name, in the form package:id/entry, not the numeric
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
