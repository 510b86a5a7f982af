/*
 * Binds a leave-request row layout holding an applicant name, an applicant time, a project, a
 * status and a UserRightsButtons widget to typed fields. Both inflate overloads use
 * R.layout.delegate_leave_applicant and end in bind. bind looks up the five children and calls the
 * private constructor only when all exist; otherwise it throws with the name of the first missing
 * id.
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
 * Because the constructor is private, bind is the only way to get an instance, and it always
 * supplies five non-null children.
 */
public final class DelegateLeaveApplicantBinding implements ViewBinding {
  /**
   * bind casts the given root to ConstraintLayout, so a root of any other type raises a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView leaveApplicantName;

  @NonNull
  public final AppCompatTextView leaveApplicantTime;

  @NonNull
  public final AppCompatTextView leaveProject;

  @NonNull
  public final AppCompatTextView leaveStatus;

  @NonNull
  public final UserRightsButtons leaveUserRights;

  private DelegateLeaveApplicantBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView leaveApplicantName,
      @NonNull AppCompatTextView leaveApplicantTime, @NonNull AppCompatTextView leaveProject,
      @NonNull AppCompatTextView leaveStatus, @NonNull UserRightsButtons leaveUserRights) {
    this.rootView = rootView;
    this.leaveApplicantName = leaveApplicantName;
    this.leaveApplicantTime = leaveApplicantTime;
    this.leaveProject = leaveProject;
    this.leaveStatus = leaveStatus;
    this.leaveUserRights = leaveUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and no attachment.
   */
  @NonNull
  public static DelegateLeaveApplicantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is then called on it.
   */
  @NonNull
  public static DelegateLeaveApplicantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delegate_leave_applicant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateLeaveApplicantBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first one missing is reported by its resource name.
    int id;
    // Breaking out of this block skips the return. id keeps the value of the lookup that failed,
    // and the code below uses it for the message.
    missingId: {
      id = R.id.leaveApplicantName;
      AppCompatTextView leaveApplicantName = ViewBindings.findChildViewById(rootView, id);
      if (leaveApplicantName == null) {
        break missingId;
      }

      id = R.id.leaveApplicantTime;
      AppCompatTextView leaveApplicantTime = ViewBindings.findChildViewById(rootView, id);
      if (leaveApplicantTime == null) {
        break missingId;
      }

      id = R.id.leaveProject;
      AppCompatTextView leaveProject = ViewBindings.findChildViewById(rootView, id);
      if (leaveProject == null) {
        break missingId;
      }

      // This lookup runs only if the name, time and project views were all found.
      id = R.id.leaveStatus;
      AppCompatTextView leaveStatus = ViewBindings.findChildViewById(rootView, id);
      if (leaveStatus == null) {
        break missingId;
      }

      id = R.id.leaveUserRights;
      UserRightsButtons leaveUserRights = ViewBindings.findChildViewById(rootView, id);
      if (leaveUserRights == null) {
        break missingId;
      }

      // Reached only after all five lookups returned views.
      return new DelegateLeaveApplicantBinding((ConstraintLayout) rootView, leaveApplicantName,
          leaveApplicantTime, leaveProject, leaveStatus, leaveUserRights);
    }
    // Example: with leaveStatus absent but the earlier three present, id is R.id.leaveStatus and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
