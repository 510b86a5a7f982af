/*
 * Holds typed references to the views of the accident car auction applicant layout: four text
 * views plus a UserRightsButtons widget inside a ConstraintLayout root. Both inflate methods
 * create the view tree from the layout resource and hand its root to bind. bind resolves the five
 * children by id in a fixed order and returns a binding only when all of them exist. Otherwise it
 * throws an exception naming the first one it could not find. The fields are final and set once,
 * so a binding always refers to the same views it was built from.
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

public final class DelegateAccidentCarAuctionApplicantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView accidentCarApplicantName;

  @NonNull
  public final AppCompatTextView accidentCarApplicantTime;

  @NonNull
  public final AppCompatTextView accidentCarProject;

  @NonNull
  public final AppCompatTextView accidentCarStatus;

  /**
   * The lookup result is cast to UserRightsButtons at the assignment in bind, so a view with this
   * id of another class fails with a ClassCastException, not the missing-view error.
   */
  @NonNull
  public final UserRightsButtons accidentCarUserRights;

  private DelegateAccidentCarAuctionApplicantBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView accidentCarApplicantName,
      @NonNull AppCompatTextView accidentCarApplicantTime,
      @NonNull AppCompatTextView accidentCarProject, @NonNull AppCompatTextView accidentCarStatus,
      @NonNull UserRightsButtons accidentCarUserRights) {
    this.rootView = rootView;
    this.accidentCarApplicantName = accidentCarApplicantName;
    this.accidentCarApplicantTime = accidentCarApplicantTime;
    this.accidentCarProject = accidentCarProject;
    this.accidentCarStatus = accidentCarStatus;
    this.accidentCarUserRights = accidentCarUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateAccidentCarAuctionApplicantBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from its XML attributes until a
    // container adds it; use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateAccidentCarAuctionApplicantBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the inflated root itself;
    // attaching, if asked, is done by hand on the next lines. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.delegate_accident_car_auction_applicant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateAccidentCarAuctionApplicantBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the lookup that just failed. For example, if accidentCarProject
    // and accidentCarStatus were both absent, id would still be accidentCarProject's when the
    // block exits, so only that one is reported.
    missingId: {
      id = R.id.accidentCarApplicantName;
      // findChildViewById searches the views beneath rootView, not rootView itself, so an id
      // placed on the root would not match.
      AppCompatTextView accidentCarApplicantName = ViewBindings.findChildViewById(rootView, id);
      if (accidentCarApplicantName == null) {
        break missingId;
      }

      id = R.id.accidentCarApplicantTime;
      AppCompatTextView accidentCarApplicantTime = ViewBindings.findChildViewById(rootView, id);
      if (accidentCarApplicantTime == null) {
        break missingId;
      }

      id = R.id.accidentCarProject;
      AppCompatTextView accidentCarProject = ViewBindings.findChildViewById(rootView, id);
      if (accidentCarProject == null) {
        break missingId;
      }

      id = R.id.accidentCarStatus;
      AppCompatTextView accidentCarStatus = ViewBindings.findChildViewById(rootView, id);
      if (accidentCarStatus == null) {
        break missingId;
      }

      id = R.id.accidentCarUserRights;
      UserRightsButtons accidentCarUserRights = ViewBindings.findChildViewById(rootView, id);
      if (accidentCarUserRights == null) {
        break missingId;
      }

      // The ConstraintLayout cast is reached only after all five lookups pass; a root of another
      // type then throws a ClassCastException.
      return new DelegateAccidentCarAuctionApplicantBinding((ConstraintLayout) rootView,
          accidentCarApplicantName, accidentCarApplicantTime, accidentCarProject,
          accidentCarStatus, accidentCarUserRights);
    }
    // Turns the numeric id into its resource name so the message is readable, in the form
    // package:id/accidentCarProject.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
