/*
 * Keeps typed handles to the five children of the delegate_audit_certification_list layout: text
 * views for creating user, name, status and time, plus a UserRightsButtons widget. inflate creates
 * the views and passes the root to bind. bind looks up the children by id in a fixed order. Each
 * failed lookup jumps to one shared error path that turns the current id into a readable resource
 * name and throws a NullPointerException. A binding is therefore either complete, with every field
 * referring to a view under the ConstraintLayout root, or not created at all. Callers fill the
 * fields and place getRoot in their container.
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

public final class DelegateAuditCertificationListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView auditCertificationCreateUser;

  @NonNull
  public final AppCompatTextView auditCertificationName;

  @NonNull
  public final AppCompatTextView auditCertificationStatus;

  @NonNull
  public final AppCompatTextView auditCertificationTime;

  /**
   * The only child not typed as a text view; its id must refer to a UserRightsButtons.
   */
  @NonNull
  public final UserRightsButtons auditCertificationUserRights;

  private DelegateAuditCertificationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView auditCertificationCreateUser,
      @NonNull AppCompatTextView auditCertificationName,
      @NonNull AppCompatTextView auditCertificationStatus,
      @NonNull AppCompatTextView auditCertificationTime,
      @NonNull UserRightsButtons auditCertificationUserRights) {
    this.rootView = rootView;
    this.auditCertificationCreateUser = auditCertificationCreateUser;
    this.auditCertificationName = auditCertificationName;
    this.auditCertificationStatus = auditCertificationStatus;
    this.auditCertificationTime = auditCertificationTime;
    this.auditCertificationUserRights = auditCertificationUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateAuditCertificationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; no layout params come from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateAuditCertificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can attach suitable layout params, and the root is
    // returned unattached. When attachToParent is true it is added with addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.delegate_audit_certification_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateAuditCertificationListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.auditCertificationCreateUser;
      // The first check; a layout missing this id fails before any other child is examined.
      AppCompatTextView auditCertificationCreateUser = ViewBindings.findChildViewById(rootView, id);
      if (auditCertificationCreateUser == null) {
        break missingId;
      }

      id = R.id.auditCertificationName;
      AppCompatTextView auditCertificationName = ViewBindings.findChildViewById(rootView, id);
      if (auditCertificationName == null) {
        break missingId;
      }

      id = R.id.auditCertificationStatus;
      AppCompatTextView auditCertificationStatus = ViewBindings.findChildViewById(rootView, id);
      if (auditCertificationStatus == null) {
        break missingId;
      }

      id = R.id.auditCertificationTime;
      AppCompatTextView auditCertificationTime = ViewBindings.findChildViewById(rootView, id);
      if (auditCertificationTime == null) {
        break missingId;
      }

      id = R.id.auditCertificationUserRights;
      // The typed assignment throws ClassCastException if this id belongs to a widget other than
      // UserRightsButtons.
      UserRightsButtons auditCertificationUserRights = ViewBindings.findChildViewById(rootView, id);
      if (auditCertificationUserRights == null) {
        break missingId;
      }

      // All five lookups passed; the root must still be a ConstraintLayout for this cast to
      // succeed.
      return new DelegateAuditCertificationListBinding((ConstraintLayout) rootView,
          auditCertificationCreateUser, auditCertificationName, auditCertificationStatus,
          auditCertificationTime, auditCertificationUserRights);
    }
    // id was set just before the failed lookup. For example, with auditCertificationStatus absent,
    // the message ends in id/auditCertificationStatus, while the time and rights checks never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
