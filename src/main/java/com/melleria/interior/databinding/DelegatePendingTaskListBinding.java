/*
 * Holds references to the eight child views of the delegate_pending_task_list layout: seven
 * AppCompatTextView fields and a UserRightsButtons. inflate creates the tree, optionally adds it
 * to a parent, and passes the root to bind. bind checks the IDs one at a time in a fixed order and
 * builds the binding only when all are found. Construction is private and gated by bind, so every
 * field of an instance is non-null and never reassigned.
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

public final class DelegatePendingTaskListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView pendingCarType;

  @NonNull
  public final AppCompatTextView pendingTaskInfoOne;

  @NonNull
  public final AppCompatTextView pendingTaskInfoThree;

  @NonNull
  public final AppCompatTextView pendingTaskInfoTwo;

  @NonNull
  public final AppCompatTextView pendingTaskName;

  @NonNull
  public final AppCompatTextView pendingTaskState;

  @NonNull
  public final AppCompatTextView pendingTaskTime;

  /**
   * Must be a UserRightsButtons in the layout. A view of another class with this ID makes the
   * typed assignment in bind throw ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final UserRightsButtons pendingTaskUserRights;

  /**
   * Seven parameters share the AppCompatTextView type and are passed by position. Swapping two in
   * the call from bind would compile and silently bind the wrong views.
   */
  private DelegatePendingTaskListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView pendingCarType, @NonNull AppCompatTextView pendingTaskInfoOne,
      @NonNull AppCompatTextView pendingTaskInfoThree,
      @NonNull AppCompatTextView pendingTaskInfoTwo, @NonNull AppCompatTextView pendingTaskName,
      @NonNull AppCompatTextView pendingTaskState, @NonNull AppCompatTextView pendingTaskTime,
      @NonNull UserRightsButtons pendingTaskUserRights) {
    this.rootView = rootView;
    this.pendingCarType = pendingCarType;
    this.pendingTaskInfoOne = pendingTaskInfoOne;
    this.pendingTaskInfoThree = pendingTaskInfoThree;
    this.pendingTaskInfoTwo = pendingTaskInfoTwo;
    this.pendingTaskName = pendingTaskName;
    this.pendingTaskState = pendingTaskState;
    this.pendingTaskTime = pendingTaskTime;
    this.pendingTaskUserRights = pendingTaskUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegatePendingTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root gets no parent-derived LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegatePendingTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater build LayoutParams for the root. Inflating with attach false
    // returns the layout root, and the manual addView requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.delegate_pending_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegatePendingTaskListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported below.
    int id;
    missingId: {
      // Lookups stop at the first miss in this order. If pendingTaskInfoTwo and pendingTaskTime
      // are both absent, id ends at R.id.pendingTaskInfoTwo and only that name appears in the
      // exception.
      id = R.id.pendingCarType;
      AppCompatTextView pendingCarType = ViewBindings.findChildViewById(rootView, id);
      if (pendingCarType == null) {
        break missingId;
      }

      id = R.id.pendingTaskInfoOne;
      AppCompatTextView pendingTaskInfoOne = ViewBindings.findChildViewById(rootView, id);
      if (pendingTaskInfoOne == null) {
        break missingId;
      }

      id = R.id.pendingTaskInfoThree;
      AppCompatTextView pendingTaskInfoThree = ViewBindings.findChildViewById(rootView, id);
      if (pendingTaskInfoThree == null) {
        break missingId;
      }

      id = R.id.pendingTaskInfoTwo;
      AppCompatTextView pendingTaskInfoTwo = ViewBindings.findChildViewById(rootView, id);
      if (pendingTaskInfoTwo == null) {
        break missingId;
      }

      id = R.id.pendingTaskName;
      AppCompatTextView pendingTaskName = ViewBindings.findChildViewById(rootView, id);
      if (pendingTaskName == null) {
        break missingId;
      }

      id = R.id.pendingTaskState;
      AppCompatTextView pendingTaskState = ViewBindings.findChildViewById(rootView, id);
      if (pendingTaskState == null) {
        break missingId;
      }

      id = R.id.pendingTaskTime;
      AppCompatTextView pendingTaskTime = ViewBindings.findChildViewById(rootView, id);
      if (pendingTaskTime == null) {
        break missingId;
      }

      id = R.id.pendingTaskUserRights;
      UserRightsButtons pendingTaskUserRights = ViewBindings.findChildViewById(rootView, id);
      if (pendingTaskUserRights == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException after
      // all eight lookups succeed.
      return new DelegatePendingTaskListBinding((ConstraintLayout) rootView, pendingCarType,
          pendingTaskInfoOne, pendingTaskInfoThree, pendingTaskInfoTwo, pendingTaskName,
          pendingTaskState, pendingTaskTime, pendingTaskUserRights);
    }
    // Reached only after a break, so id is the ID that failed; getResourceName converts it to a
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
