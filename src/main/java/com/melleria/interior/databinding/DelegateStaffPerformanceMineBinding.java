/*
 * Binds the delegate_staff_performance_mine layout to typed fields. inflate builds the view tree
 * and passes its root to bind, which finds three text views and a UserRightsButtons by id below
 * that root and hands them to the private constructor. Callers then read the public fields instead
 * of searching the tree again. bind can also wrap a root inflated elsewhere, as long as it is a
 * ConstraintLayout holding all four ids.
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

public final class DelegateStaffPerformanceMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView staffAssessResult;

  @NonNull
  public final AppCompatTextView staffInspectionPeople;

  @NonNull
  public final AppCompatTextView staffName;

  @NonNull
  public final UserRightsButtons staffUserRights;

  /**
   * Reached only from bind, after every lookup has returned a view, so none of the final fields
   * can be null.
   */
  private DelegateStaffPerformanceMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView staffAssessResult, @NonNull AppCompatTextView staffInspectionPeople,
      @NonNull AppCompatTextView staffName, @NonNull UserRightsButtons staffUserRights) {
    this.rootView = rootView;
    this.staffAssessResult = staffAssessResult;
    this.staffInspectionPeople = staffInspectionPeople;
    this.staffName = staffName;
    this.staffUserRights = staffUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateStaffPerformanceMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent but never attaches, so the parent still supplies layout params
   * for the root while this method decides about attachment; attachToParent true needs a non-null
   * parent, since addView is called on it.
   */
  @NonNull
  public static DelegateStaffPerformanceMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delegate_staff_performance_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateStaffPerformanceMineBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; it is reported if that view is missing.
    int id;
    // Lookups run in a fixed order and the first null one leaves the block, so only one id is
    // reported: with staffName and staffUserRights both absent, the message names staffName.
    missingId: {
      id = R.id.staffAssessResult;
      AppCompatTextView staffAssessResult = ViewBindings.findChildViewById(rootView, id);
      if (staffAssessResult == null) {
        break missingId;
      }

      id = R.id.staffInspectionPeople;
      AppCompatTextView staffInspectionPeople = ViewBindings.findChildViewById(rootView, id);
      if (staffInspectionPeople == null) {
        break missingId;
      }

      id = R.id.staffName;
      AppCompatTextView staffName = ViewBindings.findChildViewById(rootView, id);
      if (staffName == null) {
        break missingId;
      }

      id = R.id.staffUserRights;
      UserRightsButtons staffUserRights = ViewBindings.findChildViewById(rootView, id);
      if (staffUserRights == null) {
        break missingId;
      }

      return new DelegateStaffPerformanceMineBinding((ConstraintLayout) rootView, staffAssessResult,
          staffInspectionPeople, staffName, staffUserRights);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
