/*
 * Binds the delegate_car_money_payment layout, exposing the same seven child names as the money
 * advances binding but resolving them against its own layout resource. inflate produces the view
 * tree and forwards its root to bind. bind resolves the children by ID one after another, then
 * either constructs the instance or throws with the name of the first absent ID.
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
 * Because bind is the only path to the constructor, holding an instance means the layout contained
 * all seven children.
 */
public final class DelegateCarMoneyPaymentBinding implements ViewBinding {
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

  /**
   * Custom widget field, resolved exactly like the text views but checked last.
   */
  @NonNull
  public final UserRightsButtons carMoneyUserRights;

  /**
   * Argument order matters: six parameters share the AppCompatTextView type, so a swapped call
   * would still compile.
   */
  private DelegateCarMoneyPaymentBinding(@NonNull ConstraintLayout rootView,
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
  public static DelegateCarMoneyPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): no parent supplies layout params, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateCarMoneyPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the call returns the layout root. Attaching through
    // addView afterwards gives the same tree while keeping bind's input correct.
    View root = inflater.inflate(R.layout.delegate_car_money_payment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the parent argument must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateCarMoneyPaymentBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Any of the seven lookups can exit early through break; the return at the end of the block is
    // reached only if none does.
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
      // The generic lookup is cast to UserRightsButtons on assignment, so a view with this ID of a
      // different class throws ClassCastException rather than reaching the null check.
      UserRightsButtons carMoneyUserRights = ViewBindings.findChildViewById(rootView, id);
      if (carMoneyUserRights == null) {
        break missingId;
      }

      return new DelegateCarMoneyPaymentBinding((ConstraintLayout) rootView, carMoneyBrandNo,
          carMoneyCarNo, carMoneyCarType, carMoneyCreateUser, carMoneyStatus, carMoneyTime,
          carMoneyUserRights);
    }
    // id now holds the failing lookup, for example carMoneyTime when every earlier child was found
    // but that one was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
