/*
 * Wraps the delegate_staff_information_list layout, exposing five text views and one
 * UserRightsButtons widget found beneath a ConstraintLayout root. The no-parent inflate delegates
 * to the three-argument inflate, which inflates the layout, attaches it on request and hands the
 * root to bind. bind looks up the six ids in a fixed order. It either constructs the binding with
 * all six views or throws a NullPointerException naming the first id it could not find.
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

public final class DelegateStaffInformationListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView staffDepartment;

  @NonNull
  public final AppCompatTextView staffEntryDate;

  @NonNull
  public final AppCompatTextView staffLeaveDate;

  @NonNull
  public final AppCompatTextView staffName;

  @NonNull
  public final AppCompatTextView staffPost;

  /**
   * Its id is systemDataUserRights, unlike the staff-prefixed ids of the other fields, so bind
   * looks it up under that name.
   */
  @NonNull
  public final UserRightsButtons systemDataUserRights;

  private DelegateStaffInformationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView staffDepartment, @NonNull AppCompatTextView staffEntryDate,
      @NonNull AppCompatTextView staffLeaveDate, @NonNull AppCompatTextView staffName,
      @NonNull AppCompatTextView staffPost, @NonNull UserRightsButtons systemDataUserRights) {
    this.rootView = rootView;
    this.staffDepartment = staffDepartment;
    this.staffEntryDate = staffEntryDate;
    this.staffLeaveDate = staffLeaveDate;
    this.staffName = staffName;
    this.staffPost = staffPost;
    this.systemDataUserRights = systemDataUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind was given, so this is the view to place in a
    // container.
    return rootView;
  }

  @NonNull
  public static DelegateStaffInformationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateStaffInformationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it is used only for layout params. The false flag keeps inflate from
    // attaching, leaving that to the branch below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.delegate_staff_information_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateStaffInformationListBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id whose lookup failed.
    int id;
    missingId: {
      // Ids are checked from staffDepartment to systemDataUserRights. For example, with both
      // staffName and staffPost absent, id holds staffName's value when control breaks out.
      id = R.id.staffDepartment;
      AppCompatTextView staffDepartment = ViewBindings.findChildViewById(rootView, id);
      if (staffDepartment == null) {
        break missingId;
      }

      id = R.id.staffEntryDate;
      AppCompatTextView staffEntryDate = ViewBindings.findChildViewById(rootView, id);
      if (staffEntryDate == null) {
        break missingId;
      }

      id = R.id.staffLeaveDate;
      AppCompatTextView staffLeaveDate = ViewBindings.findChildViewById(rootView, id);
      if (staffLeaveDate == null) {
        break missingId;
      }

      id = R.id.staffName;
      AppCompatTextView staffName = ViewBindings.findChildViewById(rootView, id);
      if (staffName == null) {
        break missingId;
      }

      id = R.id.staffPost;
      AppCompatTextView staffPost = ViewBindings.findChildViewById(rootView, id);
      if (staffPost == null) {
        break missingId;
      }

      id = R.id.systemDataUserRights;
      UserRightsButtons systemDataUserRights = ViewBindings.findChildViewById(rootView, id);
      if (systemDataUserRights == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views; a root that is not a
      // ConstraintLayout makes this cast throw.
      return new DelegateStaffInformationListBinding((ConstraintLayout) rootView, staffDepartment,
          staffEntryDate, staffLeaveDate, staffName, staffPost, systemDataUserRights);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
