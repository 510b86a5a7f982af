/*
 * Binds the delegate_task_information_audit_record_image layout: one ShapeableImageView found by
 * id, and commonImageLayout, which is the root view itself. inflate creates the tree and bind
 * wraps its root, so getRoot and commonImageLayout return the same ConstraintLayout.
 */
package com.melleria.interior.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.melleria.interior.R;

public final class DelegateTaskInformationAuditRecordImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found below the root by id; bind throws if it is absent, so this is never null.
   */
  @NonNull
  public final ShapeableImageView commonImageInfo;

  @NonNull
  public final ConstraintLayout commonImageLayout;

  private DelegateTaskInformationAuditRecordImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView commonImageInfo, @NonNull ConstraintLayout commonImageLayout) {
    this.rootView = rootView;
    this.commonImageInfo = commonImageInfo;
    this.commonImageLayout = commonImageLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateTaskInformationAuditRecordImageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is left to addView here, so bind always receives the inflated root; attachToParent
   * true requires a non-null parent.
   */
  @NonNull
  public static DelegateTaskInformationAuditRecordImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delegate_task_information_audit_record_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateTaskInformationAuditRecordImageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; it is reported if that view is missing.
    int id;
    // With one lookup, the only id this block can report is commonImageInfo.
    missingId: {
      id = R.id.commonImageInfo;
      ShapeableImageView commonImageInfo = ViewBindings.findChildViewById(rootView, id);
      if (commonImageInfo == null) {
        break missingId;
      }

      // The root is cast only after the image lookup, so a missing image is reported before a root
      // of the wrong type would fail with ClassCastException.
      ConstraintLayout commonImageLayout = (ConstraintLayout) rootView;

      return new DelegateTaskInformationAuditRecordImageBinding((ConstraintLayout) rootView,
          commonImageInfo, commonImageLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
