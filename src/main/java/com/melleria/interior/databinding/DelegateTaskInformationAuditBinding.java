/*
 * Binds the delegate_task_information_audit layout to typed fields. inflate produces the view
 * tree, and bind collects three text views and a UserRightsButtons from below its root. If any is
 * absent, bind throws instead of returning a partial object, so code that holds an instance can
 * use every field without a null check.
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

public final class DelegateTaskInformationAuditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView taskIssue;

  @NonNull
  public final AppCompatTextView taskName;

  @NonNull
  public final AppCompatTextView taskReceiveType;

  @NonNull
  public final UserRightsButtons taskUserRights;

  /**
   * Private, so bind is the only way to obtain an instance.
   */
  private DelegateTaskInformationAuditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView taskIssue, @NonNull AppCompatTextView taskName,
      @NonNull AppCompatTextView taskReceiveType, @NonNull UserRightsButtons taskUserRights) {
    this.rootView = rootView;
    this.taskIssue = taskIssue;
    this.taskName = taskName;
    this.taskReceiveType = taskReceiveType;
    this.taskUserRights = taskUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateTaskInformationAuditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so its return value is the layout root itself,
   * which bind needs. Attachment, if asked for, is done afterwards with addView on a parent that
   * must then be non-null.
   */
  @NonNull
  public static DelegateTaskInformationAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delegate_task_information_audit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateTaskInformationAuditBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; it is reported if that view is missing.
    int id;
    // Checks go taskIssue, taskName, taskReceiveType, taskUserRights; the first missing one ends
    // the search and is the only one reported.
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

      id = R.id.taskUserRights;
      UserRightsButtons taskUserRights = ViewBindings.findChildViewById(rootView, id);
      if (taskUserRights == null) {
        break missingId;
      }

      return new DelegateTaskInformationAuditBinding((ConstraintLayout) rootView, taskIssue,
          taskName, taskReceiveType, taskUserRights);
    }
    // The message carries the resource name of that id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
