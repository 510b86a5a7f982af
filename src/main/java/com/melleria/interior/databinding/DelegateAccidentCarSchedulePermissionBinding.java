/*
 * Binds the schedule permission layout: a DashedLineView, a nested ConstraintLayout and two text
 * views used as left and right buttons, under a ConstraintLayout root. The inflate overloads
 * create the tree from the layout resource and pass its root to bind. bind resolves the four
 * children in a fixed order and returns a binding only when all exist. A missing child ends the
 * lookups, and the exception names its resource. The scheduleNoteLine id is shared with the other
 * schedule bindings; each lookup stays within its own root.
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
import com.melleria.interior.widget.DashedLineView;

public final class DelegateAccidentCarSchedulePermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DashedLineView scheduleNoteLine;

  @NonNull
  public final ConstraintLayout schedulePermissionLayout;

  /**
   * An AppCompatTextView, not a Button; any click handling is attached by the code that uses this
   * binding.
   */
  @NonNull
  public final AppCompatTextView schedulePermissionLeftBtn;

  @NonNull
  public final AppCompatTextView schedulePermissionRightBtn;

  private DelegateAccidentCarSchedulePermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull DashedLineView scheduleNoteLine,
      @NonNull ConstraintLayout schedulePermissionLayout,
      @NonNull AppCompatTextView schedulePermissionLeftBtn,
      @NonNull AppCompatTextView schedulePermissionRightBtn) {
    this.rootView = rootView;
    this.scheduleNoteLine = scheduleNoteLine;
    this.schedulePermissionLayout = schedulePermissionLayout;
    this.schedulePermissionLeftBtn = schedulePermissionLeftBtn;
    this.schedulePermissionRightBtn = schedulePermissionRightBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateAccidentCarSchedulePermissionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params from its XML attributes until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateAccidentCarSchedulePermissionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so root is the inflated layout and not the parent; when a
    // parent is given it still supplies layout params. attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.delegate_accident_car_schedule_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateAccidentCarSchedulePermissionBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks here with id set to that view's id, so the message names the
    // first missing view in declaration order.
    missingId: {
      id = R.id.scheduleNoteLine;
      DashedLineView scheduleNoteLine = ViewBindings.findChildViewById(rootView, id);
      if (scheduleNoteLine == null) {
        break missingId;
      }

      id = R.id.schedulePermissionLayout;
      // The lookup descends through all views under rootView, so this nested layout is found
      // whatever its depth.
      ConstraintLayout schedulePermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (schedulePermissionLayout == null) {
        break missingId;
      }

      id = R.id.schedulePermissionLeftBtn;
      AppCompatTextView schedulePermissionLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (schedulePermissionLeftBtn == null) {
        break missingId;
      }

      id = R.id.schedulePermissionRightBtn;
      AppCompatTextView schedulePermissionRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (schedulePermissionRightBtn == null) {
        break missingId;
      }

      // The cast of the root runs last, so a wrong root type surfaces as a ClassCastException only
      // after all four children are found.
      return new DelegateAccidentCarSchedulePermissionBinding((ConstraintLayout) rootView,
          scheduleNoteLine, schedulePermissionLayout, schedulePermissionLeftBtn,
          schedulePermissionRightBtn);
    }
    // For example, if both buttons are missing, the left button is checked first, so the message
    // ends in id/schedulePermissionLeftBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
