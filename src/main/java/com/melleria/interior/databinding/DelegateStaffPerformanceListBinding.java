/*
 * Wraps the delegate_staff_performance_list layout, exposing four text views and a
 * UserRightsButtons widget below a ConstraintLayout root. Both inflate overloads end in bind,
 * which resolves the five children and either builds the binding or throws. A finished binding
 * holds non-null final references, and getRoot returns the root that was bound.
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

public final class DelegateStaffPerformanceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView staffFinishDate;

  @NonNull
  public final AppCompatTextView staffName;

  @NonNull
  public final AppCompatTextView staffObject;

  @NonNull
  public final AppCompatTextView staffStartDate;

  @NonNull
  public final UserRightsButtons staffUserRights;

  private DelegateStaffPerformanceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView staffFinishDate, @NonNull AppCompatTextView staffName,
      @NonNull AppCompatTextView staffObject, @NonNull AppCompatTextView staffStartDate,
      @NonNull UserRightsButtons staffUserRights) {
    this.rootView = rootView;
    this.staffFinishDate = staffFinishDate;
    this.staffName = staffName;
    this.staffObject = staffObject;
    this.staffStartDate = staffStartDate;
    this.staffUserRights = staffUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateStaffPerformanceListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root is returned detached, and its layout_ attributes
    // produce no layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateStaffPerformanceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delegate_staff_performance_list, parent, false);
    // Attachment is done here instead of by inflate, so the returned view is always the layout
    // root; parent must not be null in this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateStaffPerformanceListBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id whose lookup failed.
    int id;
    // The labeled block lets each failed lookup break straight to the shared throw, skipping the
    // constructor.
    missingId: {
      // Ids are searched from staffFinishDate through staffUserRights, so if staffFinishDate is
      // missing, no later id is checked.
      id = R.id.staffFinishDate;
      AppCompatTextView staffFinishDate = ViewBindings.findChildViewById(rootView, id);
      if (staffFinishDate == null) {
        break missingId;
      }

      id = R.id.staffName;
      AppCompatTextView staffName = ViewBindings.findChildViewById(rootView, id);
      if (staffName == null) {
        break missingId;
      }

      id = R.id.staffObject;
      AppCompatTextView staffObject = ViewBindings.findChildViewById(rootView, id);
      if (staffObject == null) {
        break missingId;
      }

      id = R.id.staffStartDate;
      AppCompatTextView staffStartDate = ViewBindings.findChildViewById(rootView, id);
      if (staffStartDate == null) {
        break missingId;
      }

      id = R.id.staffUserRights;
      UserRightsButtons staffUserRights = ViewBindings.findChildViewById(rootView, id);
      if (staffUserRights == null) {
        break missingId;
      }

      // Reached with all five views found; the cast requires the root to be a ConstraintLayout.
      return new DelegateStaffPerformanceListBinding((ConstraintLayout) rootView, staffFinishDate,
          staffName, staffObject, staffStartDate, staffUserRights);
    }
    // getResourceName gives "package:id/name", for example "com.melleria.interior:id/staffObject".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
