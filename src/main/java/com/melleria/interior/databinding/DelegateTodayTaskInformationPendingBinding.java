/*
 * Wraps the delegate_today_task_information_pending layout, exposing its task name, type and issue
 * texts, its delay start, delay end and execute time texts, its UserRightsButtons row and the root
 * again as taskParentLayout. The inflate overloads build the view tree and pass it to bind, which
 * resolves the seven children in a fixed order and is the only caller of the private constructor.
 * Every instance therefore holds non-null references. A missing id stops bind with a
 * NullPointerException naming the first absent view.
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

public final class DelegateTodayTaskInformationPendingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView taskDelayEndTime;

  @NonNull
  public final AppCompatTextView taskDelayStartTime;

  @NonNull
  public final AppCompatTextView taskExecuteTime;

  @NonNull
  public final AppCompatTextView taskIssue;

  @NonNull
  public final AppCompatTextView taskName;

  @NonNull
  public final ConstraintLayout taskParentLayout;

  @NonNull
  public final AppCompatTextView taskType;

  @NonNull
  public final UserRightsButtons taskUserRights;

  /**
   * When built by bind, taskParentLayout and rootView are the same object, because that id sits on
   * the layout root.
   */
  private DelegateTodayTaskInformationPendingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView taskDelayEndTime, @NonNull AppCompatTextView taskDelayStartTime,
      @NonNull AppCompatTextView taskExecuteTime, @NonNull AppCompatTextView taskIssue,
      @NonNull AppCompatTextView taskName, @NonNull ConstraintLayout taskParentLayout,
      @NonNull AppCompatTextView taskType, @NonNull UserRightsButtons taskUserRights) {
    this.rootView = rootView;
    this.taskDelayEndTime = taskDelayEndTime;
    this.taskDelayStartTime = taskDelayStartTime;
    this.taskExecuteTime = taskExecuteTime;
    this.taskIssue = taskIssue;
    this.taskName = taskName;
    this.taskParentLayout = taskParentLayout;
    this.taskType = taskType;
    this.taskUserRights = taskUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateTodayTaskInformationPendingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateTodayTaskInformationPendingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is returned; attaching is
    // done separately below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.delegate_today_task_information_pending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateTodayTaskInformationPendingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Setting id before every lookup means that, on break, id names the exact view that could
      // not be found.
      id = R.id.taskDelayEndTime;
      AppCompatTextView taskDelayEndTime = ViewBindings.findChildViewById(rootView, id);
      if (taskDelayEndTime == null) {
        break missingId;
      }

      id = R.id.taskDelayStartTime;
      AppCompatTextView taskDelayStartTime = ViewBindings.findChildViewById(rootView, id);
      if (taskDelayStartTime == null) {
        break missingId;
      }

      id = R.id.taskExecuteTime;
      AppCompatTextView taskExecuteTime = ViewBindings.findChildViewById(rootView, id);
      if (taskExecuteTime == null) {
        break missingId;
      }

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

      // The root itself stands for taskParentLayout, so it is taken by a cast rather than a search
      // and needs no null check; id is left unchanged, so a later miss still reports a child id,
      // and a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout taskParentLayout = (ConstraintLayout) rootView;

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

      // The root is cast again for the private rootView field; it is the same reference as
      // taskParentLayout.
      return new DelegateTodayTaskInformationPendingBinding((ConstraintLayout) rootView,
          taskDelayEndTime, taskDelayStartTime, taskExecuteTime, taskIssue, taskName,
          taskParentLayout, taskType, taskUserRights);
    }
    // Only the first missing id in the order above is reported; with taskExecuteTime and
    // taskUserRights both absent, the message names taskExecuteTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
