/*
 * Wraps the delegate_today_task_information_list layout so callers reach its task text views and
 * its UserRightsButtons row through final fields instead of repeated lookups. Both inflate
 * overloads end in bind, and bind is the only caller of the private constructor, so every instance
 * holds all five child views non-null. A layout that lacks one of the required ids fails at bind
 * time with a NullPointerException that names the id, not later at first use.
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

public final class DelegateTodayTaskInformationListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView taskIssue;

  @NonNull
  public final AppCompatTextView taskName;

  @NonNull
  public final AppCompatTextView taskReceiveType;

  @NonNull
  public final AppCompatTextView taskType;

  @NonNull
  public final UserRightsButtons taskUserRights;

  /**
   * Private, so an instance only comes from bind, after each reference has been checked non-null.
   */
  private DelegateTodayTaskInformationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView taskIssue, @NonNull AppCompatTextView taskName,
      @NonNull AppCompatTextView taskReceiveType, @NonNull AppCompatTextView taskType,
      @NonNull UserRightsButtons taskUserRights) {
    this.rootView = rootView;
    this.taskIssue = taskIssue;
    this.taskName = taskName;
    this.taskReceiveType = taskReceiveType;
    this.taskType = taskType;
    this.taskUserRights = taskUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateTodayTaskInformationListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateTodayTaskInformationListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that the returned view is the layout root itself,
    // then attaches it by hand; parent must be non-null when attachToParent is true, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.delegate_today_task_information_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateTodayTaskInformationListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Each id is stored before its lookup, so a break leaves the id of the view that failed.
    missingId: {
      id = R.id.taskIssue;
      AppCompatTextView taskIssue = ViewBindings.findChildViewById(rootView, id);
      if (taskIssue == null) {
        break missingId;
      }

      id = R.id.taskName;
      AppCompatTextView taskName = ViewBindings.findChildViewById(rootView, id);
      if (taskName == null) {
        break missingId;
      }

      id = R.id.taskReceiveType;
      AppCompatTextView taskReceiveType = ViewBindings.findChildViewById(rootView, id);
      if (taskReceiveType == null) {
        break missingId;
      }

      id = R.id.taskType;
      AppCompatTextView taskType = ViewBindings.findChildViewById(rootView, id);
      if (taskType == null) {
        break missingId;
      }

      id = R.id.taskUserRights;
      UserRightsButtons taskUserRights = ViewBindings.findChildViewById(rootView, id);
      if (taskUserRights == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DelegateTodayTaskInformationListBinding((ConstraintLayout) rootView, taskIssue,
          taskName, taskReceiveType, taskType, taskUserRights);
    }
    // getResourceName turns the int id into its resource name for the message; since lookups run
    // in the order above, if taskName and taskType were both absent only taskName would be
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
