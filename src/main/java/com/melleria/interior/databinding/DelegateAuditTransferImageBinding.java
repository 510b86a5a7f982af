/*
 * Binds delegate_audit_transfer_image: six text views and a UserRightsButtons widget, held as
 * final fields under a ConstraintLayout root. Creation runs inflate and then bind. bind resolves
 * the children in a fixed order (brand number, car number, car type, creating user, status, time,
 * rights) and returns a binding only when all seven are present. Otherwise it throws a
 * NullPointerException with the resource name of the first id it could not find. Instances hold
 * only view references and never change after construction.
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

public final class DelegateAuditTransferImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView auditTransferImageBrandNo;

  @NonNull
  public final AppCompatTextView auditTransferImageCarNo;

  @NonNull
  public final AppCompatTextView auditTransferImageCarType;

  @NonNull
  public final AppCompatTextView auditTransferImageCreateUser;

  @NonNull
  public final AppCompatTextView auditTransferImageStatus;

  @NonNull
  public final AppCompatTextView auditTransferImageTime;

  /**
   * Found by id with an inferred type, so an id attached to a view of another class makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final UserRightsButtons auditTransferImageUserRights;

  /**
   * Reached only from bind, after each view has passed its null check.
   */
  private DelegateAuditTransferImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView auditTransferImageBrandNo,
      @NonNull AppCompatTextView auditTransferImageCarNo,
      @NonNull AppCompatTextView auditTransferImageCarType,
      @NonNull AppCompatTextView auditTransferImageCreateUser,
      @NonNull AppCompatTextView auditTransferImageStatus,
      @NonNull AppCompatTextView auditTransferImageTime,
      @NonNull UserRightsButtons auditTransferImageUserRights) {
    this.rootView = rootView;
    this.auditTransferImageBrandNo = auditTransferImageBrandNo;
    this.auditTransferImageCarNo = auditTransferImageCarNo;
    this.auditTransferImageCarType = auditTransferImageCarType;
    this.auditTransferImageCreateUser = auditTransferImageCreateUser;
    this.auditTransferImageStatus = auditTransferImageStatus;
    this.auditTransferImageTime = auditTransferImageTime;
    this.auditTransferImageUserRights = auditTransferImageUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same object that bind cast from rootView, to be attached to a container or held by a
    // caller.
    return rootView;
  }

  @NonNull
  public static DelegateAuditTransferImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateAuditTransferImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then adding manually keeps root as the inflated view while parent
    // still shapes its layout params. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.delegate_audit_transfer_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateAuditTransferImageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Each lookup first stores its id in the shared variable so that the error path can name
      // whichever view failed.
      id = R.id.auditTransferImageBrandNo;
      AppCompatTextView auditTransferImageBrandNo = ViewBindings.findChildViewById(rootView, id);
      if (auditTransferImageBrandNo == null) {
        break missingId;
      }

      id = R.id.auditTransferImageCarNo;
      AppCompatTextView auditTransferImageCarNo = ViewBindings.findChildViewById(rootView, id);
      if (auditTransferImageCarNo == null) {
        break missingId;
      }

      id = R.id.auditTransferImageCarType;
      AppCompatTextView auditTransferImageCarType = ViewBindings.findChildViewById(rootView, id);
      if (auditTransferImageCarType == null) {
        break missingId;
      }

      // The creating-user lookup is reached only after brand number, car number and car type have
      // all been found.
      id = R.id.auditTransferImageCreateUser;
      AppCompatTextView auditTransferImageCreateUser = ViewBindings.findChildViewById(rootView, id);
      if (auditTransferImageCreateUser == null) {
        break missingId;
      }

      id = R.id.auditTransferImageStatus;
      AppCompatTextView auditTransferImageStatus = ViewBindings.findChildViewById(rootView, id);
      if (auditTransferImageStatus == null) {
        break missingId;
      }

      id = R.id.auditTransferImageTime;
      AppCompatTextView auditTransferImageTime = ViewBindings.findChildViewById(rootView, id);
      if (auditTransferImageTime == null) {
        break missingId;
      }

      // Last check. If only this widget is absent, the message ends in
      // auditTransferImageUserRights.
      id = R.id.auditTransferImageUserRights;
      UserRightsButtons auditTransferImageUserRights = ViewBindings.findChildViewById(rootView, id);
      if (auditTransferImageUserRights == null) {
        break missingId;
      }

      // All seven children are confirmed by this point, and the root cast is the only step left
      // that can throw.
      return new DelegateAuditTransferImageBinding((ConstraintLayout) rootView,
          auditTransferImageBrandNo, auditTransferImageCarNo, auditTransferImageCarType,
          auditTransferImageCreateUser, auditTransferImageStatus, auditTransferImageTime,
          auditTransferImageUserRights);
    }
    // For example, a layout without auditTransferImageStatus gives "Missing required view with ID:
    // " followed by the package name and ":id/auditTransferImageStatus".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
