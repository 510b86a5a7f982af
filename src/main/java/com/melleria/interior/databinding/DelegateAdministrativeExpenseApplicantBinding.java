/*
 * Inflates the delegate_administrative_expense_applicant layout and holds typed references to four
 * text views and a UserRightsButtons view, all under the branchCost id prefix. Each inflate
 * overload hands its root to bind. bind finds the five children in a fixed order and passes them
 * to the private constructor only when none is missing. If one is missing, it raises a
 * NullPointerException naming the first absent id, so an incomplete layout fails at binding time
 * rather than when a field is later used.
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
 * Created only via bind, since the constructor is private; every public view field is final and
 * non-null once built.
 */
public final class DelegateAdministrativeExpenseApplicantBinding implements ViewBinding {
  /**
   * The root view, kept private and handed out by getRoot with the narrower ConstraintLayout type.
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

  @NonNull
  public final UserRightsButtons branchCostUserRights;

  private DelegateAdministrativeExpenseApplicantBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateAdministrativeExpenseApplicantBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, giving a detached root without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateAdministrativeExpenseApplicantBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; with attachToParent true the root is added afterwards,
    // and parent must then be non-null or addView throws.
    View root = inflater.inflate(R.layout.delegate_administrative_expense_applicant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateAdministrativeExpenseApplicantBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in the fixed order of the fields; whichever returns null first ends the
    // block with id left at that view's id.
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

      // Reached only with all five views found; the cast throws ClassCastException if the inflated
      // root is not a ConstraintLayout.
      return new DelegateAdministrativeExpenseApplicantBinding((ConstraintLayout) rootView,
          branchCostApplicantName, branchCostApplicantTime, branchCostProject, branchCostStatus,
          branchCostUserRights);
    }
    // Example: a layout missing only branchCostUserRights passes the first four lookups, fails on
    // the fifth, and produces a message naming id/branchCostUserRights.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
