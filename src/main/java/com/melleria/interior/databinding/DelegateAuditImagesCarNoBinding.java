/*
 * Binds the delegate_audit_images_car_no layout to two text views, a car number and a note, held
 * with the ConstraintLayout root. inflate builds the views and hands the root to bind. bind finds
 * both children by id and throws a NullPointerException naming whichever one is missing first. A
 * returned binding therefore always has both views present.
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

public final class DelegateAuditImagesCarNoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView auditImageCarNo;

  @NonNull
  public final AppCompatTextView auditImageCarNoNote;

  private DelegateAuditImagesCarNoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView auditImageCarNo, @NonNull AppCompatTextView auditImageCarNoNote) {
    this.rootView = rootView;
    this.auditImageCarNo = auditImageCarNo;
    this.auditImageCarNoNote = auditImageCarNoNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateAuditImagesCarNoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and no attach; the root stays free-standing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateAuditImagesCarNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is this layout's root, not parent. It is attached only when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.delegate_audit_images_car_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateAuditImagesCarNoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.auditImageCarNo;
      // A view with this id that is not an AppCompatTextView throws ClassCastException here
      // instead of returning null.
      AppCompatTextView auditImageCarNo = ViewBindings.findChildViewById(rootView, id);
      if (auditImageCarNo == null) {
        break missingId;
      }

      id = R.id.auditImageCarNoNote;
      AppCompatTextView auditImageCarNoNote = ViewBindings.findChildViewById(rootView, id);
      if (auditImageCarNoNote == null) {
        break missingId;
      }

      // Needs the layout's top element to be a ConstraintLayout.
      return new DelegateAuditImagesCarNoBinding((ConstraintLayout) rootView, auditImageCarNo,
          auditImageCarNoNote);
    }
    // If auditImageCarNo is present but auditImageCarNoNote is not, id still holds the note's id,
    // and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
