/*
 * Provides typed fields for the delegate_staff_performance_examiners_personal_list layout: three
 * text views and a UserRightsButtons widget under a ConstraintLayout root. The inflate overloads
 * produce the view tree and pass its root to bind, which may also be used alone. bind checks the
 * four ids in sequence and builds the binding only when all of them exist, so no field is ever
 * null.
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

public final class DelegateStaffPerformanceExaminersPersonalListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView staffEndDate;

  @NonNull
  public final AppCompatTextView staffName;

  @NonNull
  public final AppCompatTextView staffStartDate;

  @NonNull
  public final UserRightsButtons staffUserRights;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private DelegateStaffPerformanceExaminersPersonalListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView staffEndDate, @NonNull AppCompatTextView staffName,
      @NonNull AppCompatTextView staffStartDate, @NonNull UserRightsButtons staffUserRights) {
    this.rootView = rootView;
    this.staffEndDate = staffEndDate;
    this.staffName = staffName;
    this.staffStartDate = staffStartDate;
    this.staffUserRights = staffUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateStaffPerformanceExaminersPersonalListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateStaffPerformanceExaminersPersonalListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is always told not to attach, and the branch below adds the root itself; a true flag
    // with a null parent throws there.
    View root = inflater.inflate(R.layout.delegate_staff_performance_examiners_personal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateStaffPerformanceExaminersPersonalListBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id whose lookup failed.
    int id;
    missingId: {
      // Lookups go staffEndDate, staffName, staffStartDate, staffUserRights. With staffName and
      // staffUserRights both absent, the break happens at staffName.
      id = R.id.staffEndDate;
      AppCompatTextView staffEndDate = ViewBindings.findChildViewById(rootView, id);
      if (staffEndDate == null) {
        break missingId;
      }

      id = R.id.staffName;
      AppCompatTextView staffName = ViewBindings.findChildViewById(rootView, id);
      if (staffName == null) {
        break missingId;
      }

      id = R.id.staffStartDate;
      AppCompatTextView staffStartDate = ViewBindings.findChildViewById(rootView, id);
      if (staffStartDate == null) {
        break missingId;
      }

      id = R.id.staffUserRights;
      // A view under staffUserRights that is not a UserRightsButtons fails the generic cast here
      // rather than returning null.
      UserRightsButtons staffUserRights = ViewBindings.findChildViewById(rootView, id);
      if (staffUserRights == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DelegateStaffPerformanceExaminersPersonalListBinding((ConstraintLayout) rootView,
          staffEndDate, staffName, staffStartDate, staffUserRights);
    }
    // The NullPointerException carries the resource name of the missing id, e.g.
    // "com.melleria.interior:id/staffName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
