/*
 * Binds the delegate_task_information_audit_staff layout to typed fields. inflate produces the
 * tree, and bind looks up three text views and a UserRightsButtons under its root, building an
 * instance only when every one is found. bind also accepts a root inflated elsewhere, provided it
 * is a ConstraintLayout containing all four ids.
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

public final class DelegateTaskInformationAuditStaffBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView taskActuallyCompleteTime;

  @NonNull
  public final AppCompatTextView taskExecuteTime;

  @NonNull
  public final AppCompatTextView taskName;

  @NonNull
  public final UserRightsButtons taskUserRights;

  /**
   * Private and only called by bind with views it has already checked, so every public field is
   * non-null for the life of the instance.
   */
  private DelegateTaskInformationAuditStaffBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView taskActuallyCompleteTime,
      @NonNull AppCompatTextView taskExecuteTime, @NonNull AppCompatTextView taskName,
      @NonNull UserRightsButtons taskUserRights) {
    this.rootView = rootView;
    this.taskActuallyCompleteTime = taskActuallyCompleteTime;
    this.taskExecuteTime = taskExecuteTime;
    this.taskName = taskName;
    this.taskUserRights = taskUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attachment; the root comes back
   * detached.
   */
  @NonNull
  public static DelegateTaskInformationAuditStaffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, which keeps its return value equal to the layout root. With
   * attachToParent true, the root is then added to parent, which must be non-null.
   */
  @NonNull
  public static DelegateTaskInformationAuditStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delegate_task_information_audit_staff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateTaskInformationAuditStaffBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; it is reported if that view is missing.
    int id;
    // The order of checks decides the message: taskActuallyCompleteTime is tried first, so if it
    // and taskName are both missing, only taskActuallyCompleteTime is named.
    missingId: {
      id = R.id.taskActuallyCompleteTime;
      AppCompatTextView taskActuallyCompleteTime = ViewBindings.findChildViewById(rootView, id);
      if (taskActuallyCompleteTime == null) {
        break missingId;
      }

      id = R.id.taskExecuteTime;
      AppCompatTextView taskExecuteTime = ViewBindings.findChildViewById(rootView, id);
      if (taskExecuteTime == null) {
        break missingId;
      }

      id = R.id.taskName;
      AppCompatTextView taskName = ViewBindings.findChildViewById(rootView, id);
      if (taskName == null) {
        break missingId;
      }

      id = R.id.taskUserRights;
      UserRightsButtons taskUserRights = ViewBindings.findChildViewById(rootView, id);
      if (taskUserRights == null) {
        break missingId;
      }

      return new DelegateTaskInformationAuditStaffBinding((ConstraintLayout) rootView,
          taskActuallyCompleteTime, taskExecuteTime, taskName, taskUserRights);
    }
    // Converts the last stored id into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
