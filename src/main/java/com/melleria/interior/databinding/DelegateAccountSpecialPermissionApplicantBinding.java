/*
 * Inflates the delegate_account_special_permission_applicant layout and binds its four applicant
 * text views and its UserRightsButtons view. Both inflate overloads pass the new root to bind,
 * which resolves each of the five ids in turn before building the binding through the private
 * constructor. Because of that order, a binding cannot exist with a view left out. A missing id
 * stops bind with a NullPointerException carrying that id's resource name.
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
 * The only way to get an instance is through bind or inflate, since the constructor is private;
 * the fields never change once set.
 */
public final class DelegateAccountSpecialPermissionApplicantBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, which relies on the cast done in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView accountApplicantName;

  @NonNull
  public final AppCompatTextView accountApplicantPhone;

  @NonNull
  public final AppCompatTextView accountApplicantStatus;

  @NonNull
  public final AppCompatTextView accountApplicantTime;

  @NonNull
  public final UserRightsButtons accountUserRights;

  private DelegateAccountSpecialPermissionApplicantBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView accountApplicantName,
      @NonNull AppCompatTextView accountApplicantPhone,
      @NonNull AppCompatTextView accountApplicantStatus,
      @NonNull AppCompatTextView accountApplicantTime,
      @NonNull UserRightsButtons accountUserRights) {
    this.rootView = rootView;
    this.accountApplicantName = accountApplicantName;
    this.accountApplicantPhone = accountApplicantPhone;
    this.accountApplicantStatus = accountApplicantStatus;
    this.accountApplicantTime = accountApplicantTime;
    this.accountUserRights = accountUserRights;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateAccountSpecialPermissionApplicantBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A shorthand for inflating with a null parent and no attaching, so the root has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateAccountSpecialPermissionApplicantBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; when attachToParent is true the root is added
    // here instead, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.delegate_account_special_permission_applicant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateAccountSpecialPermissionApplicantBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code below, with id
    // still set to the id that failed.
    missingId: {
      id = R.id.accountApplicantName;
      AppCompatTextView accountApplicantName = ViewBindings.findChildViewById(rootView, id);
      if (accountApplicantName == null) {
        break missingId;
      }

      id = R.id.accountApplicantPhone;
      AppCompatTextView accountApplicantPhone = ViewBindings.findChildViewById(rootView, id);
      if (accountApplicantPhone == null) {
        break missingId;
      }

      id = R.id.accountApplicantStatus;
      AppCompatTextView accountApplicantStatus = ViewBindings.findChildViewById(rootView, id);
      if (accountApplicantStatus == null) {
        break missingId;
      }

      id = R.id.accountApplicantTime;
      AppCompatTextView accountApplicantTime = ViewBindings.findChildViewById(rootView, id);
      if (accountApplicantTime == null) {
        break missingId;
      }

      id = R.id.accountUserRights;
      UserRightsButtons accountUserRights = ViewBindings.findChildViewById(rootView, id);
      if (accountUserRights == null) {
        break missingId;
      }

      // Runs only after all five views are found; a root of any type other than ConstraintLayout
      // throws ClassCastException here.
      return new DelegateAccountSpecialPermissionApplicantBinding((ConstraintLayout) rootView,
          accountApplicantName, accountApplicantPhone, accountApplicantStatus, accountApplicantTime,
          accountUserRights);
    }
    // Example: if accountApplicantStatus is absent, the first two lookups pass, the third breaks
    // out, and the message names id/accountApplicantStatus; accountApplicantTime and
    // accountUserRights are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
