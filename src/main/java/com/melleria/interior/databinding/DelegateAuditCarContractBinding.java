/*
 * Binds the delegate_audit_car_contract layout to five children: text views for car number,
 * entrust name, preserve name and time, and a UserRightsButtons widget. inflate produces the view
 * tree, and bind collects the children by id into final fields. bind accepts a root only when
 * every id resolves, and the first gap raises a NullPointerException with that id's resource name.
 * Holders that reuse this binding can therefore touch any field directly, and getRoot returns the
 * ConstraintLayout to place in the parent.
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

public final class DelegateAuditCarContractBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView contractCarNo;

  @NonNull
  public final AppCompatTextView contractEntrustName;

  @NonNull
  public final AppCompatTextView contractPreserveName;

  @NonNull
  public final AppCompatTextView contractTime;

  /**
   * Bound by the contractUserRights id and typed as UserRightsButtons, so the layout must use that
   * widget under this id.
   */
  @NonNull
  public final UserRightsButtons contractUserRights;

  private DelegateAuditCarContractBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView contractCarNo, @NonNull AppCompatTextView contractEntrustName,
      @NonNull AppCompatTextView contractPreserveName, @NonNull AppCompatTextView contractTime,
      @NonNull UserRightsButtons contractUserRights) {
    this.rootView = rootView;
    this.contractCarNo = contractCarNo;
    this.contractEntrustName = contractEntrustName;
    this.contractPreserveName = contractPreserveName;
    this.contractTime = contractTime;
    this.contractUserRights = contractUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateAuditCarContractBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateAuditCarContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the layout params, but attaching is left to the explicit addView below so the
    // method still returns this layout's root. attachToParent true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.delegate_audit_car_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateAuditCarContractBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.contractCarNo;
      // Lookup order matches the field order, which decides which id is reported when several are
      // missing.
      AppCompatTextView contractCarNo = ViewBindings.findChildViewById(rootView, id);
      if (contractCarNo == null) {
        break missingId;
      }

      id = R.id.contractEntrustName;
      AppCompatTextView contractEntrustName = ViewBindings.findChildViewById(rootView, id);
      if (contractEntrustName == null) {
        break missingId;
      }

      id = R.id.contractPreserveName;
      AppCompatTextView contractPreserveName = ViewBindings.findChildViewById(rootView, id);
      if (contractPreserveName == null) {
        break missingId;
      }

      id = R.id.contractTime;
      AppCompatTextView contractTime = ViewBindings.findChildViewById(rootView, id);
      if (contractTime == null) {
        break missingId;
      }

      id = R.id.contractUserRights;
      // A view with this id of another class fails with ClassCastException here, not with the
      // missing-view error.
      UserRightsButtons contractUserRights = ViewBindings.findChildViewById(rootView, id);
      if (contractUserRights == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast still requires the root to be a
      // ConstraintLayout.
      return new DelegateAuditCarContractBinding((ConstraintLayout) rootView, contractCarNo,
          contractEntrustName, contractPreserveName, contractTime, contractUserRights);
    }
    // If contractTime alone were missing, the first three checks pass and the message names
    // contractTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
