/*
 * Maps an inflated delegate_seal_license_use_applicant row onto typed fields: applicant name,
 * applicant time, project and status as text views, plus a rights-button widget. Callers either
 * inflate a new row, which ends in bind, or call bind on a view that already exists. Both paths
 * return only a fully populated binding, or throw with the resource name of the first view that is
 * absent.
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
 * Holds the views of the delegate_seal_license_use_applicant layout. Every field is set once, and
 * bind returns an instance only after all five views are found, so none is ever null.
 */
public final class DelegateSealLicenseUseApplicantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView sealLicenseApplicantName;

  @NonNull
  public final AppCompatTextView sealLicenseApplicantTime;

  @NonNull
  public final AppCompatTextView sealLicenseProject;

  @NonNull
  public final AppCompatTextView sealLicenseStatus;

  /**
   * Found by id like the text views. Only its presence is checked, not any state of the widget.
   */
  @NonNull
  public final UserRightsButtons sealLicenseUserRights;

  private DelegateSealLicenseUseApplicantBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView sealLicenseApplicantName,
      @NonNull AppCompatTextView sealLicenseApplicantTime,
      @NonNull AppCompatTextView sealLicenseProject,
      @NonNull AppCompatTextView sealLicenseStatus,
      @NonNull UserRightsButtons sealLicenseUserRights) {
    this.rootView = rootView;
    this.sealLicenseApplicantName = sealLicenseApplicantName;
    this.sealLicenseApplicantTime = sealLicenseApplicantTime;
    this.sealLicenseProject = sealLicenseProject;
    this.sealLicenseStatus = sealLicenseStatus;
    this.sealLicenseUserRights = sealLicenseUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateSealLicenseUseApplicantBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a row with no parent, so no LayoutParams are set from its root until a container
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateSealLicenseUseApplicantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the inflater returns the row root for bind. With true, it would return
    // parent, and the child lookups would run against the wrong view.
    View root = inflater.inflate(R.layout.delegate_seal_license_use_applicant, parent, false);
    // When this is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateSealLicenseUseApplicantBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so the break below always leaves id pointing at
      // the view that was missing.
      id = R.id.sealLicenseApplicantName;
      AppCompatTextView sealLicenseApplicantName = ViewBindings.findChildViewById(rootView, id);
      if (sealLicenseApplicantName == null) {
        break missingId;
      }

      id = R.id.sealLicenseApplicantTime;
      AppCompatTextView sealLicenseApplicantTime = ViewBindings.findChildViewById(rootView, id);
      if (sealLicenseApplicantTime == null) {
        break missingId;
      }

      id = R.id.sealLicenseProject;
      AppCompatTextView sealLicenseProject = ViewBindings.findChildViewById(rootView, id);
      if (sealLicenseProject == null) {
        break missingId;
      }

      id = R.id.sealLicenseStatus;
      AppCompatTextView sealLicenseStatus = ViewBindings.findChildViewById(rootView, id);
      if (sealLicenseStatus == null) {
        break missingId;
      }

      id = R.id.sealLicenseUserRights;
      UserRightsButtons sealLicenseUserRights = ViewBindings.findChildViewById(rootView, id);
      if (sealLicenseUserRights == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. It still throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new DelegateSealLicenseUseApplicantBinding((ConstraintLayout) rootView,
          sealLicenseApplicantName, sealLicenseApplicantTime, sealLicenseProject,
          sealLicenseStatus, sealLicenseUserRights);
    }
    // Turns the id into a name of the form package:id/sealLicenseStatus, so the exception message
    // points at the missing view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
