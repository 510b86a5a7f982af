/*
 * Binds the delegate_staff_performance_personal_list layout to typed fields. inflate creates the
 * view tree and calls bind on its root. bind looks up four text views and a UserRightsButtons
 * under that root in declaration order, and builds an instance only when all five exist. Each
 * instance is tied to one inflated tree, whose root getRoot returns.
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

public final class DelegateStaffPerformancePersonalListBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout only after all five lookups succeed; a root
   * of another type then throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView staffDepartment;

  @NonNull
  public final AppCompatTextView staffName;

  @NonNull
  public final AppCompatTextView staffPost;

  @NonNull
  public final AppCompatTextView staffStatus;

  @NonNull
  public final UserRightsButtons staffUserRights;

  /**
   * Private; bind is the only caller, and it passes only views it found, so each public field is
   * non-null.
   */
  private DelegateStaffPerformancePersonalListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView staffDepartment, @NonNull AppCompatTextView staffName,
      @NonNull AppCompatTextView staffPost, @NonNull AppCompatTextView staffStatus,
      @NonNull UserRightsButtons staffUserRights) {
    this.rootView = rootView;
    this.staffDepartment = staffDepartment;
    this.staffName = staffName;
    this.staffPost = staffPost;
    this.staffStatus = staffStatus;
    this.staffUserRights = staffUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until a caller
   * adds it somewhere.
   */
  @NonNull
  public static DelegateStaffPerformancePersonalListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateStaffPerformancePersonalListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delegate_staff_performance_personal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateStaffPerformancePersonalListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; it is reported if that view is missing.
    int id;
    // The checks stop at the first missing view: if staffDepartment is absent, the message names
    // it and the other four ids are never looked up.
    missingId: {
      id = R.id.staffDepartment;
      AppCompatTextView staffDepartment = ViewBindings.findChildViewById(rootView, id);
      if (staffDepartment == null) {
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

      id = R.id.staffStatus;
      AppCompatTextView staffStatus = ViewBindings.findChildViewById(rootView, id);
      if (staffStatus == null) {
        break missingId;
      }

      id = R.id.staffUserRights;
      UserRightsButtons staffUserRights = ViewBindings.findChildViewById(rootView, id);
      if (staffUserRights == null) {
        break missingId;
      }

      return new DelegateStaffPerformancePersonalListBinding((ConstraintLayout) rootView,
          staffDepartment, staffName, staffPost, staffStatus, staffUserRights);
    }
    // getResourceName turns the int id into a readable package:type/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
