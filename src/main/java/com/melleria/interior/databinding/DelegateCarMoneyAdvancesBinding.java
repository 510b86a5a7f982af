/*
 * Gives typed access to the delegate_car_money_advances layout: six text views and one
 * UserRightsButtons widget under a ConstraintLayout root. Callers can use inflate, which builds
 * the tree and passes its root to bind, or call bind on an existing view. bind checks every child
 * in a fixed order and throws on the first one missing, so a returned instance is always complete.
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
 * Holds seven child references plus the root; none are reassigned after construction.
 */
public final class DelegateCarMoneyAdvancesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the first view bind looks up, so it is the one reported when the layout lacks several
   * of these IDs.
   */
  @NonNull
  public final AppCompatTextView carMoneyBrandNo;

  @NonNull
  public final AppCompatTextView carMoneyCarNo;

  @NonNull
  public final AppCompatTextView carMoneyCarType;

  @NonNull
  public final AppCompatTextView carMoneyCreateUser;

  @NonNull
  public final AppCompatTextView carMoneyStatus;

  @NonNull
  public final AppCompatTextView carMoneyTime;

  @NonNull
  public final UserRightsButtons carMoneyUserRights;

  private DelegateCarMoneyAdvancesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView carMoneyBrandNo, @NonNull AppCompatTextView carMoneyCarNo,
      @NonNull AppCompatTextView carMoneyCarType, @NonNull AppCompatTextView carMoneyCreateUser,
      @NonNull AppCompatTextView carMoneyStatus, @NonNull AppCompatTextView carMoneyTime,
      @NonNull UserRightsButtons carMoneyUserRights) {
    this.rootView = rootView;
    this.carMoneyBrandNo = carMoneyBrandNo;
    this.carMoneyCarNo = carMoneyCarNo;
    this.carMoneyCarType = carMoneyCarType;
    this.carMoneyCreateUser = carMoneyCreateUser;
    this.carMoneyStatus = carMoneyStatus;
    this.carMoneyTime = carMoneyTime;
    this.carMoneyUserRights = carMoneyUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateCarMoneyAdvancesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateCarMoneyAdvancesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach stays false lets the inflater give the root layout params for
    // that parent, yet still returns the root itself for bind.
    View root = inflater.inflate(R.layout.delegate_car_money_advances, parent, false);
    if (attachToParent) {
      // Only this step attaches the view, and it needs parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateCarMoneyAdvancesBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // id is updated before every lookup so that, after a break, it names the child that could not
    // be found.
    missingId: {
      id = R.id.carMoneyBrandNo;
      AppCompatTextView carMoneyBrandNo = ViewBindings.findChildViewById(rootView, id);
      if (carMoneyBrandNo == null) {
        break missingId;
      }

      id = R.id.carMoneyCarNo;
      AppCompatTextView carMoneyCarNo = ViewBindings.findChildViewById(rootView, id);
      if (carMoneyCarNo == null) {
        break missingId;
      }

      id = R.id.carMoneyCarType;
      AppCompatTextView carMoneyCarType = ViewBindings.findChildViewById(rootView, id);
      if (carMoneyCarType == null) {
        break missingId;
      }

      id = R.id.carMoneyCreateUser;
      AppCompatTextView carMoneyCreateUser = ViewBindings.findChildViewById(rootView, id);
      if (carMoneyCreateUser == null) {
        break missingId;
      }

      id = R.id.carMoneyStatus;
      AppCompatTextView carMoneyStatus = ViewBindings.findChildViewById(rootView, id);
      if (carMoneyStatus == null) {
        break missingId;
      }

      id = R.id.carMoneyTime;
      AppCompatTextView carMoneyTime = ViewBindings.findChildViewById(rootView, id);
      if (carMoneyTime == null) {
        break missingId;
      }

      id = R.id.carMoneyUserRights;
      // findChildViewById is generic, so the assignment fixes the expected type; a view with this
      // ID of another class throws ClassCastException here instead of reaching the null check.
      UserRightsButtons carMoneyUserRights = ViewBindings.findChildViewById(rootView, id);
      if (carMoneyUserRights == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The root is cast here, so a
      // non-ConstraintLayout root throws ClassCastException.
      return new DelegateCarMoneyAdvancesBinding((ConstraintLayout) rootView, carMoneyBrandNo,
          carMoneyCarNo, carMoneyCarType, carMoneyCreateUser, carMoneyStatus, carMoneyTime,
          carMoneyUserRights);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry, such
    // as one ending in id/carMoneyStatus when that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
