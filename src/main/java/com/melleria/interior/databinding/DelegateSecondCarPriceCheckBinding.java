/*
 * Wraps the delegate_second_car_price_check layout in a typed holder for its root ConstraintLayout
 * and five child views. Both inflate overloads end in bind, which looks up the children in a fixed
 * order. It either builds an instance holding all five or throws, naming the first id it could not
 * find. Fields are final and set only by the private constructor, so a returned binding never
 * holds a null view.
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

public final class DelegateSecondCarPriceCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView carConditionBrand;

  @NonNull
  public final AppCompatTextView carConditionMember;

  @NonNull
  public final AppCompatTextView carConditionStatus;

  @NonNull
  public final AppCompatTextView carConditionTime;

  /**
   * A custom widget, not a text view; if the view with this id is of another class, the assignment
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final UserRightsButtons carConditionUserRights;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private DelegateSecondCarPriceCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView carConditionBrand, @NonNull AppCompatTextView carConditionMember,
      @NonNull AppCompatTextView carConditionStatus, @NonNull AppCompatTextView carConditionTime,
      @NonNull UserRightsButtons carConditionUserRights) {
    this.rootView = rootView;
    this.carConditionBrand = carConditionBrand;
    this.carConditionMember = carConditionMember;
    this.carConditionStatus = carConditionStatus;
    this.carConditionTime = carConditionTime;
    this.carConditionUserRights = carConditionUserRights;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use it without a
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateSecondCarPriceCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateSecondCarPriceCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The parent, if given, only supplies layout params, and the view
    // is added at most once, below.
    View root = inflater.inflate(R.layout.delegate_second_car_price_check, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here. Because addView
      // runs before bind, the row is already in the parent if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateSecondCarPriceCheckBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id on the view that was not found.
    missingId: {
      id = R.id.carConditionBrand;
      AppCompatTextView carConditionBrand = ViewBindings.findChildViewById(rootView, id);
      if (carConditionBrand == null) {
        break missingId;
      }

      id = R.id.carConditionMember;
      AppCompatTextView carConditionMember = ViewBindings.findChildViewById(rootView, id);
      if (carConditionMember == null) {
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
      UserRightsButtons carConditionUserRights = ViewBindings.findChildViewById(rootView, id);
      if (carConditionUserRights == null) {
        break missingId;
      }

      // Reached only when all five lookups return non-null. A root that is not a ConstraintLayout
      // throws ClassCastException at this cast.
      return new DelegateSecondCarPriceCheckBinding((ConstraintLayout) rootView, carConditionBrand,
          carConditionMember, carConditionStatus, carConditionTime, carConditionUserRights);
    }
    // For example, if carConditionBrand and carConditionMember are found but carConditionStatus is
    // not, the break leaves id as R.id.carConditionStatus. The message then ends with a resource
    // name ending in id/carConditionStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
