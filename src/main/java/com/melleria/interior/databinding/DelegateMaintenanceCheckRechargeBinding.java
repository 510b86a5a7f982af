/*
 * Gives typed access to the views of the delegate_maintenance_check_recharge layout: a Guideline,
 * four AppCompatTextView children and a UserRightsButtons. Each inflate overload inflates the
 * layout and passes the root to bind, which finds all six children by ID before calling the
 * private constructor. The first one not found ends bind with a NullPointerException naming it, so
 * no instance is returned with a null field.
 */
package com.melleria.interior.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melleria.interior.R;
import com.melleria.interior.widget.UserRightsButtons;

public final class DelegateMaintenanceCheckRechargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Guideline is held as a required view too; a layout without it cannot be bound.
   */
  @NonNull
  public final Guideline rechargeGuideLine;

  @NonNull
  public final AppCompatTextView rechargeMember;

  @NonNull
  public final AppCompatTextView rechargePayMoney;

  @NonNull
  public final AppCompatTextView rechargeStatus;

  @NonNull
  public final AppCompatTextView rechargeTime;

  @NonNull
  public final UserRightsButtons rechargeUserRights;

  private DelegateMaintenanceCheckRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline rechargeGuideLine, @NonNull AppCompatTextView rechargeMember,
      @NonNull AppCompatTextView rechargePayMoney, @NonNull AppCompatTextView rechargeStatus,
      @NonNull AppCompatTextView rechargeTime, @NonNull UserRightsButtons rechargeUserRights) {
    this.rootView = rootView;
    this.rechargeGuideLine = rechargeGuideLine;
    this.rechargeMember = rechargeMember;
    this.rechargePayMoney = rechargePayMoney;
    this.rechargeStatus = rechargeStatus;
    this.rechargeTime = rechargeTime;
    this.rechargeUserRights = rechargeUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateMaintenanceCheckRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so no container gives the root its layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateMaintenanceCheckRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; attaching here would make inflate
    // return the parent instead of the root that bind expects.
    View root = inflater.inflate(R.layout.delegate_maintenance_check_recharge, parent, false);
    // With attachToParent true, a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateMaintenanceCheckRechargeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Because rechargeGuideLine is searched first, a layout missing it reports rechargeGuideLine,
    // and none of the five later views are looked up.
    missingId: {
      id = R.id.rechargeGuideLine;
      Guideline rechargeGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (rechargeGuideLine == null) {
        break missingId;
      }

      id = R.id.rechargeMember;
      AppCompatTextView rechargeMember = ViewBindings.findChildViewById(rootView, id);
      if (rechargeMember == null) {
        break missingId;
      }

      id = R.id.rechargePayMoney;
      AppCompatTextView rechargePayMoney = ViewBindings.findChildViewById(rootView, id);
      if (rechargePayMoney == null) {
        break missingId;
      }

      id = R.id.rechargeStatus;
      AppCompatTextView rechargeStatus = ViewBindings.findChildViewById(rootView, id);
      if (rechargeStatus == null) {
        break missingId;
      }

      id = R.id.rechargeTime;
      AppCompatTextView rechargeTime = ViewBindings.findChildViewById(rootView, id);
      if (rechargeTime == null) {
        break missingId;
      }

      id = R.id.rechargeUserRights;
      // A view of another class under this ID fails the assignment with ClassCastException rather
      // than the null check.
      UserRightsButtons rechargeUserRights = ViewBindings.findChildViewById(rootView, id);
      if (rechargeUserRights == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when it is any type other than
      // ConstraintLayout, after all six lookups have already passed.
      return new DelegateMaintenanceCheckRechargeBinding((ConstraintLayout) rootView,
          rechargeGuideLine, rechargeMember, rechargePayMoney, rechargeStatus, rechargeTime,
          rechargeUserRights);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
