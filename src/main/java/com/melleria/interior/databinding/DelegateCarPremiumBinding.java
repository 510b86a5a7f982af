/*
 * Binds the delegate_car_premium layout to typed references: six text views and one
 * UserRightsButtons under a ConstraintLayout root. Both inflate overloads end in bind, which looks
 * up each child by id in a fixed order and only then calls the private constructor, so an instance
 * exists only when every view was found. The first lookup that returns null ends binding with a
 * NullPointerException naming that id.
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

public final class DelegateCarPremiumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * Private, so bind is its only caller. It stores the references as given and checks none of
   * them, relying on bind's null tests.
   */
  private DelegateCarPremiumBinding(@NonNull ConstraintLayout rootView,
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
  public static DelegateCarPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and stays unattached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateCarPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attachToParent is true. Parent still supplies layout params, and
    // adding the view by hand below lets bind receive the layout root, which a true flag here
    // would replace with parent.
    View root = inflater.inflate(R.layout.delegate_car_premium, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateCarPremiumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before its lookup, so a break leaves id naming the view that failed. A
    // layout lacking both carMoneyCarNo and carMoneyStatus reports carMoneyCarNo, the earlier
    // lookup.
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
      UserRightsButtons carMoneyUserRights = ViewBindings.findChildViewById(rootView, id);
      if (carMoneyUserRights == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout. Any other root
      // passes all seven lookups and then fails here with a ClassCastException.
      return new DelegateCarPremiumBinding((ConstraintLayout) rootView, carMoneyBrandNo,
          carMoneyCarNo, carMoneyCarType, carMoneyCreateUser, carMoneyStatus, carMoneyTime,
          carMoneyUserRights);
    }
    // A layout lacking carMoneyTime gives "Missing required view with ID:
    // com.melleria.interior:id/carMoneyTime".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
