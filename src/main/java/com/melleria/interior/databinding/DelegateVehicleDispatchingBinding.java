/*
 * Wraps the delegate_vehicle_dispatching layout: four text views and one UserRightsButtons, all
 * kept with the ConstraintLayout root as final fields. Callers either use inflate, which inflates
 * the layout, adds it to a parent only when asked and then binds it, or call bind on an already
 * inflated root. bind checks the five IDs in the order the fields are declared and either returns
 * a complete instance or throws for the first missing one.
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

public final class DelegateVehicleDispatchingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView vehicleDispatchingInfoFirst;

  @NonNull
  public final AppCompatTextView vehicleDispatchingInfoSecond;

  @NonNull
  public final AppCompatTextView vehicleDispatchingStatus;

  @NonNull
  public final AppCompatTextView vehicleDispatchingTitle;

  /**
   * Resolved by the last lookup in bind; a view of a different class under this ID throws
   * ClassCastException at that assignment.
   */
  @NonNull
  public final UserRightsButtons vehicleDispatchingUserRights;

  /**
   * Only bind invokes this, passing the five views it found, none null.
   */
  private DelegateVehicleDispatchingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView vehicleDispatchingInfoFirst,
      @NonNull AppCompatTextView vehicleDispatchingInfoSecond,
      @NonNull AppCompatTextView vehicleDispatchingStatus,
      @NonNull AppCompatTextView vehicleDispatchingTitle,
      @NonNull UserRightsButtons vehicleDispatchingUserRights) {
    this.rootView = rootView;
    this.vehicleDispatchingInfoFirst = vehicleDispatchingInfoFirst;
    this.vehicleDispatchingInfoSecond = vehicleDispatchingInfoSecond;
    this.vehicleDispatchingStatus = vehicleDispatchingStatus;
    this.vehicleDispatchingTitle = vehicleDispatchingTitle;
    this.vehicleDispatchingUserRights = vehicleDispatchingUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateVehicleDispatchingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to draw layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateVehicleDispatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. Attaching is left to the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.delegate_vehicle_dispatching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateVehicleDispatchingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.vehicleDispatchingInfoFirst;
      AppCompatTextView vehicleDispatchingInfoFirst = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDispatchingInfoFirst == null) {
        break missingId;
      }

      id = R.id.vehicleDispatchingInfoSecond;
      AppCompatTextView vehicleDispatchingInfoSecond = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDispatchingInfoSecond == null) {
        break missingId;
      }

      id = R.id.vehicleDispatchingStatus;
      AppCompatTextView vehicleDispatchingStatus = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDispatchingStatus == null) {
        break missingId;
      }

      id = R.id.vehicleDispatchingTitle;
      AppCompatTextView vehicleDispatchingTitle = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDispatchingTitle == null) {
        break missingId;
      }

      // Each earlier check has passed by this point, so a failure here reports
      // vehicleDispatchingUserRights.
      id = R.id.vehicleDispatchingUserRights;
      UserRightsButtons vehicleDispatchingUserRights = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDispatchingUserRights == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; another root class fails with
      // ClassCastException instead of the missing-view error.
      return new DelegateVehicleDispatchingBinding((ConstraintLayout) rootView,
          vehicleDispatchingInfoFirst, vehicleDispatchingInfoSecond, vehicleDispatchingStatus,
          vehicleDispatchingTitle, vehicleDispatchingUserRights);
    }
    // With the title view missing, id equals R.id.vehicleDispatchingTitle and the message reads
    // Missing required view with ID: followed by package:id/vehicleDispatchingTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
