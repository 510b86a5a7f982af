/*
 * Binds the delegate_problem_vehicle_approval layout, keeping four text views and one
 * UserRightsButtons widget. Both inflate overloads inflate the layout and pass its root to bind.
 * bind checks each ID in a fixed order and throws on the first one it cannot find, naming it in
 * the message. Otherwise it builds an instance whose fields are all non-null.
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

public final class DelegateProblemVehicleApprovalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView problemVehicleApplicantName;

  @NonNull
  public final AppCompatTextView problemVehicleApplicantTime;

  @NonNull
  public final AppCompatTextView problemVehicleProject;

  @NonNull
  public final AppCompatTextView problemVehicleStatus;

  /**
   * Typed as the app's own UserRightsButtons class rather than a framework widget, so the view at
   * this ID must be of that class.
   */
  @NonNull
  public final UserRightsButtons problemVehicleUserRights;

  /**
   * Private; only bind calls it, once every view has been found.
   */
  private DelegateProblemVehicleApprovalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView problemVehicleApplicantName,
      @NonNull AppCompatTextView problemVehicleApplicantTime,
      @NonNull AppCompatTextView problemVehicleProject,
      @NonNull AppCompatTextView problemVehicleStatus,
      @NonNull UserRightsButtons problemVehicleUserRights) {
    this.rootView = rootView;
    this.problemVehicleApplicantName = problemVehicleApplicantName;
    this.problemVehicleApplicantTime = problemVehicleApplicantTime;
    this.problemVehicleProject = problemVehicleProject;
    this.problemVehicleStatus = problemVehicleStatus;
    this.problemVehicleUserRights = problemVehicleUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateProblemVehicleApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container LayoutParams and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateProblemVehicleApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams. Keeping attach false makes inflate return the
    // inflated root, which bind requires.
    View root = inflater.inflate(R.layout.delegate_problem_vehicle_approval, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateProblemVehicleApprovalBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    // Order matters for the error: if both the project and status views are missing,
    // problemVehicleProject is reported because it is checked first.
    missingId: {
      id = R.id.problemVehicleApplicantName;
      AppCompatTextView problemVehicleApplicantName = ViewBindings.findChildViewById(rootView, id);
      if (problemVehicleApplicantName == null) {
        break missingId;
      }

      id = R.id.problemVehicleApplicantTime;
      AppCompatTextView problemVehicleApplicantTime = ViewBindings.findChildViewById(rootView, id);
      if (problemVehicleApplicantTime == null) {
        break missingId;
      }

      id = R.id.problemVehicleProject;
      AppCompatTextView problemVehicleProject = ViewBindings.findChildViewById(rootView, id);
      if (problemVehicleProject == null) {
        break missingId;
      }

      id = R.id.problemVehicleStatus;
      AppCompatTextView problemVehicleStatus = ViewBindings.findChildViewById(rootView, id);
      if (problemVehicleStatus == null) {
        break missingId;
      }

      id = R.id.problemVehicleUserRights;
      // findChildViewById is generic, so the assignment to a UserRightsButtons variable casts the
      // result. A different view type at this ID throws ClassCastException here instead of
      // reaching the null check.
      UserRightsButtons problemVehicleUserRights = ViewBindings.findChildViewById(rootView, id);
      if (problemVehicleUserRights == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new DelegateProblemVehicleApprovalBinding((ConstraintLayout) rootView,
          problemVehicleApplicantName, problemVehicleApplicantTime, problemVehicleProject,
          problemVehicleStatus, problemVehicleUserRights);
    }
    // getResourceName turns the failed id into its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
