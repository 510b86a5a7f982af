/*
 * Binds a row layout for a leave-office request to typed fields: an applicant name, an applicant
 * time, a project, a status and a UserRightsButtons widget. The inflate overloads build the tree
 * from R.layout.delegate_leave_office_applicant and pass the root to bind. bind checks the five
 * children in a fixed order and builds the binding only when every one is present. A missing child
 * makes bind throw a NullPointerException whose message gives that child's resource name.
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
 * All fields are final and set once in the constructor, which only bind calls.
 */
public final class DelegateLeaveOfficeApplicantBinding implements ViewBinding {
  /**
   * getRoot returns this. bind casts the root it receives, so the layout's top-level view must be
   * a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView leaveOfficeApplicantName;

  @NonNull
  public final AppCompatTextView leaveOfficeApplicantTime;

  @NonNull
  public final AppCompatTextView leaveOfficeProject;

  @NonNull
  public final AppCompatTextView leaveOfficeStatus;

  @NonNull
  public final UserRightsButtons leaveOfficeUserRights;

  private DelegateLeaveOfficeApplicantBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView leaveOfficeApplicantName,
      @NonNull AppCompatTextView leaveOfficeApplicantTime,
      @NonNull AppCompatTextView leaveOfficeProject, @NonNull AppCompatTextView leaveOfficeStatus,
      @NonNull UserRightsButtons leaveOfficeUserRights) {
    this.rootView = rootView;
    this.leaveOfficeApplicantName = leaveOfficeApplicantName;
    this.leaveOfficeApplicantTime = leaveOfficeApplicantTime;
    this.leaveOfficeProject = leaveOfficeProject;
    this.leaveOfficeStatus = leaveOfficeStatus;
    this.leaveOfficeUserRights = leaveOfficeUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the caller must add the returned root to a container
   * itself.
   */
  @NonNull
  public static DelegateLeaveOfficeApplicantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because addView is called on it after
   * inflation.
   */
  @NonNull
  public static DelegateLeaveOfficeApplicantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false means inflate returns the layout's root, not the parent,
    // so bind gets the view it expects.
    View root = inflater.inflate(R.layout.delegate_leave_office_applicant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateLeaveOfficeApplicantBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first one missing is reported by its resource name.
    int id;
    // A break from this labeled block jumps past the return to the error path. The id variable
    // records which lookup failed.
    missingId: {
      // The name is checked first. If it is absent, no later child is looked up.
      id = R.id.leaveOfficeApplicantName;
      AppCompatTextView leaveOfficeApplicantName = ViewBindings.findChildViewById(rootView, id);
      if (leaveOfficeApplicantName == null) {
        break missingId;
      }

      id = R.id.leaveOfficeApplicantTime;
      AppCompatTextView leaveOfficeApplicantTime = ViewBindings.findChildViewById(rootView, id);
      if (leaveOfficeApplicantTime == null) {
        break missingId;
      }

      id = R.id.leaveOfficeProject;
      AppCompatTextView leaveOfficeProject = ViewBindings.findChildViewById(rootView, id);
      if (leaveOfficeProject == null) {
        break missingId;
      }

      id = R.id.leaveOfficeStatus;
      AppCompatTextView leaveOfficeStatus = ViewBindings.findChildViewById(rootView, id);
      if (leaveOfficeStatus == null) {
        break missingId;
      }

      id = R.id.leaveOfficeUserRights;
      UserRightsButtons leaveOfficeUserRights = ViewBindings.findChildViewById(rootView, id);
      if (leaveOfficeUserRights == null) {
        break missingId;
      }

      // Only reached once all five children have been found.
      return new DelegateLeaveOfficeApplicantBinding((ConstraintLayout) rootView,
          leaveOfficeApplicantName, leaveOfficeApplicantTime, leaveOfficeProject, leaveOfficeStatus,
          leaveOfficeUserRights);
    }
    // Example: if leaveOfficeApplicantName, leaveOfficeApplicantTime and leaveOfficeProject are
    // present but leaveOfficeStatus is not, id is R.id.leaveOfficeStatus and its full
    // package:type/entry name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so a layout that lacks any of these ids fails at runtime when
    // the row is bound, not when the code is built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
