/*
 * Wraps the revised rate list row in an object whose fields point at its six required views.
 * inflate creates the tree from delegate_revised_rate_listed and always ends in bind, which is
 * also the entry point for a view inflated elsewhere. bind finds the children one by one and
 * either builds the instance with all of them or throws NullPointerException naming the first
 * absent ID. No state is shared between instances, and each field is fixed at construction.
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
 * View holder for delegate_revised_rate_listed: five text views and a UserRightsButtons, all
 * required.
 */
public final class DelegateRevisedRateListedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView revisedRateBrandNo;

  @NonNull
  public final AppCompatTextView revisedRateCarNo;

  @NonNull
  public final AppCompatTextView revisedRateCreateUser;

  @NonNull
  public final AppCompatTextView revisedRateStatus;

  @NonNull
  public final AppCompatTextView revisedRateTime;

  @NonNull
  public final UserRightsButtons revisedRateUserRights;

  private DelegateRevisedRateListedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView revisedRateBrandNo, @NonNull AppCompatTextView revisedRateCarNo,
      @NonNull AppCompatTextView revisedRateCreateUser,
      @NonNull AppCompatTextView revisedRateStatus, @NonNull AppCompatTextView revisedRateTime,
      @NonNull UserRightsButtons revisedRateUserRights) {
    this.rootView = rootView;
    this.revisedRateBrandNo = revisedRateBrandNo;
    this.revisedRateCarNo = revisedRateCarNo;
    this.revisedRateCreateUser = revisedRateCreateUser;
    this.revisedRateStatus = revisedRateStatus;
    this.revisedRateTime = revisedRateTime;
    this.revisedRateUserRights = revisedRateUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateRevisedRateListedBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach returns a detached row whose root has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateRevisedRateListedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the returned view is the row and not the parent.
    // Attaching, when asked for, is done by hand just below.
    View root = inflater.inflate(R.layout.delegate_revised_rate_listed, parent, false);
    if (attachToParent) {
      // Requires a non-null parent. A null one with attachToParent true fails here with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateRevisedRateListedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break leaves this block with id still set to the failing lookup, skipping the return.
    missingId: {
      // Order matters for the error message. If revisedRateCreateUser and revisedRateStatus are
      // both absent, revisedRateCreateUser is reported because its lookup runs first.
      id = R.id.revisedRateBrandNo;
      AppCompatTextView revisedRateBrandNo = ViewBindings.findChildViewById(rootView, id);
      if (revisedRateBrandNo == null) {
        break missingId;
      }

      id = R.id.revisedRateCarNo;
      AppCompatTextView revisedRateCarNo = ViewBindings.findChildViewById(rootView, id);
      if (revisedRateCarNo == null) {
        break missingId;
      }

      id = R.id.revisedRateCreateUser;
      AppCompatTextView revisedRateCreateUser = ViewBindings.findChildViewById(rootView, id);
      if (revisedRateCreateUser == null) {
        break missingId;
      }

      id = R.id.revisedRateStatus;
      AppCompatTextView revisedRateStatus = ViewBindings.findChildViewById(rootView, id);
      if (revisedRateStatus == null) {
        break missingId;
      }

      id = R.id.revisedRateTime;
      AppCompatTextView revisedRateTime = ViewBindings.findChildViewById(rootView, id);
      if (revisedRateTime == null) {
        break missingId;
      }

      id = R.id.revisedRateUserRights;
      // A child with this ID that is not a UserRightsButtons fails with ClassCastException here
      // rather than reaching the missing-ID path.
      UserRightsButtons revisedRateUserRights = ViewBindings.findChildViewById(rootView, id);
      if (revisedRateUserRights == null) {
        break missingId;
      }

      // Constructed only when all six views exist. A non-ConstraintLayout root fails this cast.
      return new DelegateRevisedRateListedBinding((ConstraintLayout) rootView, revisedRateBrandNo,
          revisedRateCarNo, revisedRateCreateUser, revisedRateStatus, revisedRateTime,
          revisedRateUserRights);
    }
    // The resource name, such as com.melleria.interior:id/revisedRateTime, points straight to the
    // layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
