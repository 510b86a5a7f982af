/*
 * Binds the delegate_task_information_audit_record_content layout to typed fields: four text views
 * looked up by id, plus parentLayout, which is the root itself. inflate builds the tree and passes
 * its root to bind. bind returns an instance only after all four lookups succeed, and otherwise
 * throws naming the missing id.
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

public final class DelegateTaskInformationAuditRecordContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child: bind sets it to the root view, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final AppCompatTextView recordRemark;

  @NonNull
  public final AppCompatTextView recordScore;

  @NonNull
  public final AppCompatTextView recordStatus;

  @NonNull
  public final AppCompatTextView recordTime;

  /**
   * parentLayout and rootView receive the same view from bind.
   */
  private DelegateTaskInformationAuditRecordContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout parentLayout, @NonNull AppCompatTextView recordRemark,
      @NonNull AppCompatTextView recordScore, @NonNull AppCompatTextView recordStatus,
      @NonNull AppCompatTextView recordTime) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.recordRemark = recordRemark;
    this.recordScore = recordScore;
    this.recordStatus = recordStatus;
    this.recordTime = recordTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the returned root detached for the caller to place.
   */
  @NonNull
  public static DelegateTaskInformationAuditRecordContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateTaskInformationAuditRecordContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delegate_task_information_audit_record_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateTaskInformationAuditRecordContentBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException at once, before the missing-view check can report anything.
    ConstraintLayout parentLayout = (ConstraintLayout) rootView;
    // id holds the view being looked up; it is reported if that view is missing.
    int id;
    // Lookups follow the order recordRemark, recordScore, recordStatus, recordTime, and a null
    // result skips the rest; for example, a missing recordScore is reported even if recordTime is
    // also absent.
    missingId: {
      id = R.id.recordRemark;
      AppCompatTextView recordRemark = ViewBindings.findChildViewById(rootView, id);
      if (recordRemark == null) {
        break missingId;
      }

      id = R.id.recordScore;
      AppCompatTextView recordScore = ViewBindings.findChildViewById(rootView, id);
      if (recordScore == null) {
        break missingId;
      }

      id = R.id.recordStatus;
      AppCompatTextView recordStatus = ViewBindings.findChildViewById(rootView, id);
      if (recordStatus == null) {
        break missingId;
      }

      id = R.id.recordTime;
      AppCompatTextView recordTime = ViewBindings.findChildViewById(rootView, id);
      if (recordTime == null) {
        break missingId;
      }

      return new DelegateTaskInformationAuditRecordContentBinding((ConstraintLayout) rootView,
          parentLayout, recordRemark, recordScore, recordStatus, recordTime);
    }
    // Resolves the stored id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
