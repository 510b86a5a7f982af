/*
 * Binds the delegate_car_cost_collection_list layout to typed fields: five text views and one
 * UserRightsButtons widget. inflate builds the view tree and calls bind, which must find all six
 * children under the root before the private constructor runs; otherwise it throws with the
 * resource name of the missing one. The resulting object holds only final references and shares no
 * state between instances.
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
 * The six public fields are filled only from successful lookups in bind, so callers may use them
 * without null checks.
 */
public final class DelegateCarCostCollectionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView carCostCarNo;

  @NonNull
  public final AppCompatTextView carCostCarType;

  @NonNull
  public final AppCompatTextView carCostCreateUser;

  @NonNull
  public final AppCompatTextView carCostStatus;

  @NonNull
  public final AppCompatTextView carCostTime;

  @NonNull
  public final UserRightsButtons carCostUserRights;

  /**
   * Takes the already-resolved views; it performs no lookups and is reachable only from bind.
   */
  private DelegateCarCostCollectionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView carCostCarNo, @NonNull AppCompatTextView carCostCarType,
      @NonNull AppCompatTextView carCostCreateUser, @NonNull AppCompatTextView carCostStatus,
      @NonNull AppCompatTextView carCostTime, @NonNull UserRightsButtons carCostUserRights) {
    this.rootView = rootView;
    this.carCostCarNo = carCostCarNo;
    this.carCostCarType = carCostCarType;
    this.carCostCreateUser = carCostCreateUser;
    this.carCostStatus = carCostStatus;
    this.carCostTime = carCostTime;
    this.carCostUserRights = carCostUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateCarCostCollectionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the root's layout params are
    // not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateCarCostCollectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument is kept regardless of attachToParent. Attaching happens afterwards with
    // addView, so the layout root itself, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.delegate_car_cost_collection_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateCarCostCollectionListBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in the fixed order carCostCarNo, carCostCarType, carCostCreateUser,
    // carCostStatus, carCostTime, carCostUserRights, and that order decides which ID is reported
    // when several are missing.
    missingId: {
      id = R.id.carCostCarNo;
      AppCompatTextView carCostCarNo = ViewBindings.findChildViewById(rootView, id);
      if (carCostCarNo == null) {
        break missingId;
      }

      id = R.id.carCostCarType;
      AppCompatTextView carCostCarType = ViewBindings.findChildViewById(rootView, id);
      if (carCostCarType == null) {
        break missingId;
      }

      id = R.id.carCostCreateUser;
      AppCompatTextView carCostCreateUser = ViewBindings.findChildViewById(rootView, id);
      if (carCostCreateUser == null) {
        break missingId;
      }

      id = R.id.carCostStatus;
      AppCompatTextView carCostStatus = ViewBindings.findChildViewById(rootView, id);
      if (carCostStatus == null) {
        break missingId;
      }

      id = R.id.carCostTime;
      AppCompatTextView carCostTime = ViewBindings.findChildViewById(rootView, id);
      if (carCostTime == null) {
        break missingId;
      }

      id = R.id.carCostUserRights;
      UserRightsButtons carCostUserRights = ViewBindings.findChildViewById(rootView, id);
      if (carCostUserRights == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new DelegateCarCostCollectionListBinding((ConstraintLayout) rootView, carCostCarNo,
          carCostCarType, carCostCreateUser, carCostStatus, carCostTime, carCostUserRights);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so a mismatched layout fails
    // immediately at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
