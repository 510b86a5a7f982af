/*
 * Holds typed references to the views of the delegate_oa_audit_listed layout: a ConstraintLayout
 * root with five AppCompatTextView children and one UserRightsButtons child. Callers either
 * inflate the layout through one of the two inflate overloads or pass an existing root to bind.
 * Both paths end in bind, which looks up each child by ID and throws if any is absent. The object
 * stores only the views found at bind time and never looks them up again, so its fields match the
 * tree that was bound.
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

public final class DelegateOaAuditListedBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view that every child field was
   * searched in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView oaAuditName;

  @NonNull
  public final AppCompatTextView oaAuditReceiptsName;

  @NonNull
  public final AppCompatTextView oaAuditReceiptsType;

  @NonNull
  public final AppCompatTextView oaAuditStatus;

  @NonNull
  public final AppCompatTextView oaAuditTime;

  @NonNull
  public final UserRightsButtons oaAuditUserRights;

  private DelegateOaAuditListedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView oaAuditName, @NonNull AppCompatTextView oaAuditReceiptsName,
      @NonNull AppCompatTextView oaAuditReceiptsType, @NonNull AppCompatTextView oaAuditStatus,
      @NonNull AppCompatTextView oaAuditTime, @NonNull UserRightsButtons oaAuditUserRights) {
    this.rootView = rootView;
    this.oaAuditName = oaAuditName;
    this.oaAuditReceiptsName = oaAuditReceiptsName;
    this.oaAuditReceiptsType = oaAuditReceiptsType;
    this.oaAuditStatus = oaAuditStatus;
    this.oaAuditTime = oaAuditTime;
    this.oaAuditUserRights = oaAuditUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateOaAuditListedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateOaAuditListedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the add happens explicitly below;
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.delegate_oa_audit_listed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateOaAuditListedBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID being
    // searched, so the error names the first missing view in field order.
    missingId: {
      id = R.id.oaAuditName;
      AppCompatTextView oaAuditName = ViewBindings.findChildViewById(rootView, id);
      if (oaAuditName == null) {
        break missingId;
      }

      id = R.id.oaAuditReceiptsName;
      AppCompatTextView oaAuditReceiptsName = ViewBindings.findChildViewById(rootView, id);
      if (oaAuditReceiptsName == null) {
        break missingId;
      }

      id = R.id.oaAuditReceiptsType;
      AppCompatTextView oaAuditReceiptsType = ViewBindings.findChildViewById(rootView, id);
      if (oaAuditReceiptsType == null) {
        break missingId;
      }

      id = R.id.oaAuditStatus;
      AppCompatTextView oaAuditStatus = ViewBindings.findChildViewById(rootView, id);
      if (oaAuditStatus == null) {
        break missingId;
      }

      id = R.id.oaAuditTime;
      AppCompatTextView oaAuditTime = ViewBindings.findChildViewById(rootView, id);
      if (oaAuditTime == null) {
        break missingId;
      }

      id = R.id.oaAuditUserRights;
      UserRightsButtons oaAuditUserRights = ViewBindings.findChildViewById(rootView, id);
      if (oaAuditUserRights == null) {
        break missingId;
      }

      // The root is cast without a check, so binding a view that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view error.
      return new DelegateOaAuditListedBinding((ConstraintLayout) rootView, oaAuditName,
          oaAuditReceiptsName, oaAuditReceiptsType, oaAuditStatus, oaAuditTime, oaAuditUserRights);
    }
    // Only reached after a break. For example, if oaAuditStatus is absent, the first three lookups
    // succeed, id stays at R.id.oaAuditStatus, and getResourceName turns it into its full name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
