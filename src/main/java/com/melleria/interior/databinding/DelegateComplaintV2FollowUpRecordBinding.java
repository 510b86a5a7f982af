/*
 * Wraps the delegate_complaint_v2_follow_up_record layout, whose root must be a ConstraintLayout,
 * and keeps references to its two AppCompatTextView children, content and title. Both inflate
 * overloads hand the root to bind, which returns an instance only when both children are found and
 * otherwise throws NullPointerException naming the missing id.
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

public final class DelegateComplaintV2FollowUpRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView recordContent;

  @NonNull
  public final AppCompatTextView recordTitle;

  private DelegateComplaintV2FollowUpRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView recordContent, @NonNull AppCompatTextView recordTitle) {
    this.rootView = rootView;
    this.recordContent = recordContent;
    this.recordTitle = recordTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateComplaintV2FollowUpRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateComplaintV2FollowUpRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the inflated root rather than parent, so bind always
    // receives the layout root.
    View root = inflater.inflate(R.layout.delegate_complaint_v2_follow_up_record, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateComplaintV2FollowUpRecordBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, whose id is then reported.
    int id;
    missingId: {
      id = R.id.recordContent;
      AppCompatTextView recordContent = ViewBindings.findChildViewById(rootView, id);
      if (recordContent == null) {
        break missingId;
      }

      id = R.id.recordTitle;
      AppCompatTextView recordTitle = ViewBindings.findChildViewById(rootView, id);
      if (recordTitle == null) {
        break missingId;
      }

      // Casting the root only after both lookups means a non-ConstraintLayout root throws
      // ClassCastException here rather than earlier.
      return new DelegateComplaintV2FollowUpRecordBinding((ConstraintLayout) rootView, recordContent,
          recordTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
