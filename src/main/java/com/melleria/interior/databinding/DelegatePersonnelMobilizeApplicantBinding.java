/*
 * Wraps the delegate_personnel_mobilize_applicant layout: four text views and a UserRightsButtons
 * widget, all required. inflate creates the tree, and bind checks the five ids in turn. It either
 * constructs a binding that holds the root plus each view, or throws for the first missing one.
 * getRoot returns that same ConstraintLayout root, so the binding satisfies the ViewBinding
 * contract.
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

public final class DelegatePersonnelMobilizeApplicantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView personnelMobilizeApplicantName;

  @NonNull
  public final AppCompatTextView personnelMobilizeApplicantTime;

  @NonNull
  public final AppCompatTextView personnelMobilizeProject;

  @NonNull
  public final AppCompatTextView personnelMobilizeStatus;

  @NonNull
  public final UserRightsButtons personnelMobilizeUserRights;

  private DelegatePersonnelMobilizeApplicantBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView personnelMobilizeApplicantName,
      @NonNull AppCompatTextView personnelMobilizeApplicantTime,
      @NonNull AppCompatTextView personnelMobilizeProject,
      @NonNull AppCompatTextView personnelMobilizeStatus,
      @NonNull UserRightsButtons personnelMobilizeUserRights) {
    this.rootView = rootView;
    this.personnelMobilizeApplicantName = personnelMobilizeApplicantName;
    this.personnelMobilizeApplicantTime = personnelMobilizeApplicantTime;
    this.personnelMobilizeProject = personnelMobilizeProject;
    this.personnelMobilizeStatus = personnelMobilizeStatus;
    this.personnelMobilizeUserRights = personnelMobilizeUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegatePersonnelMobilizeApplicantBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means inflation gives the root no parent layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegatePersonnelMobilizeApplicantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself rather than the parent, which is
    // the view bind expects.
    View root = inflater.inflate(R.layout.delegate_personnel_mobilize_applicant, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegatePersonnelMobilizeApplicantBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.personnelMobilizeApplicantName;
      // A match of the wrong class fails in the generic cast on this assignment, not through the
      // missing-view path.
      AppCompatTextView personnelMobilizeApplicantName = ViewBindings.findChildViewById(rootView, id);
      if (personnelMobilizeApplicantName == null) {
        break missingId;
      }

      id = R.id.personnelMobilizeApplicantTime;
      AppCompatTextView personnelMobilizeApplicantTime = ViewBindings.findChildViewById(rootView, id);
      if (personnelMobilizeApplicantTime == null) {
        break missingId;
      }

      id = R.id.personnelMobilizeProject;
      AppCompatTextView personnelMobilizeProject = ViewBindings.findChildViewById(rootView, id);
      if (personnelMobilizeProject == null) {
        break missingId;
      }

      id = R.id.personnelMobilizeStatus;
      AppCompatTextView personnelMobilizeStatus = ViewBindings.findChildViewById(rootView, id);
      if (personnelMobilizeStatus == null) {
        break missingId;
      }

      id = R.id.personnelMobilizeUserRights;
      UserRightsButtons personnelMobilizeUserRights = ViewBindings.findChildViewById(rootView, id);
      if (personnelMobilizeUserRights == null) {
        break missingId;
      }

      // All five views were found by this point; the root cast still requires a ConstraintLayout
      // at the top of the layout.
      return new DelegatePersonnelMobilizeApplicantBinding((ConstraintLayout) rootView,
          personnelMobilizeApplicantName, personnelMobilizeApplicantTime, personnelMobilizeProject,
          personnelMobilizeStatus, personnelMobilizeUserRights);
    }
    // Example: if only personnelMobilizeStatus is missing, the first three checks pass and the
    // fourth breaks with id set to R.id.personnelMobilizeStatus. getResourceName then turns that
    // id into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
