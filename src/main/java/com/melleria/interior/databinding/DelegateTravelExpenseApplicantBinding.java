/*
 * Wraps the view tree of the delegate_travel_expense_applicant layout, keeping its
 * ConstraintLayout root and five required children as final fields. Either inflate overload
 * inflates the layout, optionally adds the root to a parent, and hands it to bind. bind can also
 * be called directly on a tree inflated elsewhere. It looks up each child by ID and either builds
 * an instance through the private constructor or throws, so an instance never holds a null view.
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

public final class DelegateTravelExpenseApplicantBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root it is given to ConstraintLayout, so a tree whose root
   * is another class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView branchCostApplicantName;

  @NonNull
  public final AppCompatTextView branchCostApplicantTime;

  @NonNull
  public final AppCompatTextView branchCostProject;

  @NonNull
  public final AppCompatTextView branchCostStatus;

  /**
   * A UserRightsButtons, not a text view. The assignment in bind checks the found view's class, so
   * a view of another type under this ID throws ClassCastException.
   */
  @NonNull
  public final UserRightsButtons branchCostUserRights;

  /**
   * Private, so bind is the only way to build one, and it passes only views it has already found.
   */
  private DelegateTravelExpenseApplicantBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView branchCostApplicantName,
      @NonNull AppCompatTextView branchCostApplicantTime,
      @NonNull AppCompatTextView branchCostProject, @NonNull AppCompatTextView branchCostStatus,
      @NonNull UserRightsButtons branchCostUserRights) {
    this.rootView = rootView;
    this.branchCostApplicantName = branchCostApplicantName;
    this.branchCostApplicantTime = branchCostApplicantTime;
    this.branchCostProject = branchCostProject;
    this.branchCostStatus = branchCostStatus;
    this.branchCostUserRights = branchCostUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateTravelExpenseApplicantBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false: the root is neither attached nor given layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateTravelExpenseApplicantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, and parent only lets it create fitting layout params.
    // The add below is done separately when attachToParent is true, and then parent must be
    // non-null or addView is called on null.
    View root = inflater.inflate(R.layout.delegate_travel_expense_applicant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateTravelExpenseApplicantBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.branchCostApplicantName;
      AppCompatTextView branchCostApplicantName = ViewBindings.findChildViewById(rootView, id);
      if (branchCostApplicantName == null) {
        break missingId;
      }

      id = R.id.branchCostApplicantTime;
      AppCompatTextView branchCostApplicantTime = ViewBindings.findChildViewById(rootView, id);
      if (branchCostApplicantTime == null) {
        break missingId;
      }

      id = R.id.branchCostProject;
      AppCompatTextView branchCostProject = ViewBindings.findChildViewById(rootView, id);
      if (branchCostProject == null) {
        break missingId;
      }

      id = R.id.branchCostStatus;
      AppCompatTextView branchCostStatus = ViewBindings.findChildViewById(rootView, id);
      if (branchCostStatus == null) {
        break missingId;
      }

      id = R.id.branchCostUserRights;
      UserRightsButtons branchCostUserRights = ViewBindings.findChildViewById(rootView, id);
      if (branchCostUserRights == null) {
        break missingId;
      }

      return new DelegateTravelExpenseApplicantBinding((ConstraintLayout) rootView,
          branchCostApplicantName, branchCostApplicantTime, branchCostProject, branchCostStatus,
          branchCostUserRights);
    }
    // id is the last ID tried, the one that failed. With the name and time views present but the
    // project view absent, id is R.id.branchCostProject and the message names it in the form
    // package:id/branchCostProject.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
