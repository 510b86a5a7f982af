/*
 * Holds the root ConstraintLayout and the six named child views of one audit-list row. inflate
 * builds the view tree and passes its root to bind. bind looks up each view by id in a fixed order
 * and either builds the binding or throws NullPointerException naming the first id it could not
 * find.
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

/**
 * Binding for R.layout.delegate_receipts_audit_listed, shared by the member, car-owner and
 * preserve-cost audit lists. All six views are required.
 */
public final class DelegateReceiptsAuditListedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView receiptsAuditBrandNo;

  @NonNull
  public final AppCompatTextView receiptsAuditCarType;

  @NonNull
  public final AppCompatTextView receiptsAuditCreateUser;

  @NonNull
  public final AppCompatTextView receiptsAuditStatus;

  @NonNull
  public final AppCompatTextView receiptsAuditTime;

  @NonNull
  public final UserRightsButtons receiptsAuditUserRights;

  /**
   * The constructor is private, so bind is the only way in and every field is set and non-null.
   */
  private DelegateReceiptsAuditListedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView receiptsAuditBrandNo,
      @NonNull AppCompatTextView receiptsAuditCarType,
      @NonNull AppCompatTextView receiptsAuditCreateUser,
      @NonNull AppCompatTextView receiptsAuditStatus, @NonNull AppCompatTextView receiptsAuditTime,
      @NonNull UserRightsButtons receiptsAuditUserRights) {
    this.rootView = rootView;
    this.receiptsAuditBrandNo = receiptsAuditBrandNo;
    this.receiptsAuditCarType = receiptsAuditCarType;
    this.receiptsAuditCreateUser = receiptsAuditCreateUser;
    this.receiptsAuditStatus = receiptsAuditStatus;
    this.receiptsAuditTime = receiptsAuditTime;
    this.receiptsAuditUserRights = receiptsAuditUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateReceiptsAuditListedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to be applied for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateReceiptsAuditListedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout's own root rather
    // than the parent, so bind always receives that root.
    View root = inflater.inflate(R.layout.delegate_receipts_audit_listed, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateReceiptsAuditListedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of the block with id still holding that view's id, which the
    // error below reports.
    missingId: {
      id = R.id.receiptsAuditBrandNo;
      // findChildViewById searches the root's descendants. A view with this id but of another
      // class fails this assignment with ClassCastException.
      AppCompatTextView receiptsAuditBrandNo = ViewBindings.findChildViewById(rootView, id);
      if (receiptsAuditBrandNo == null) {
        break missingId;
      }

      id = R.id.receiptsAuditCarType;
      AppCompatTextView receiptsAuditCarType = ViewBindings.findChildViewById(rootView, id);
      if (receiptsAuditCarType == null) {
        break missingId;
      }

      id = R.id.receiptsAuditCreateUser;
      AppCompatTextView receiptsAuditCreateUser = ViewBindings.findChildViewById(rootView, id);
      if (receiptsAuditCreateUser == null) {
        break missingId;
      }

      id = R.id.receiptsAuditStatus;
      AppCompatTextView receiptsAuditStatus = ViewBindings.findChildViewById(rootView, id);
      if (receiptsAuditStatus == null) {
        break missingId;
      }

      id = R.id.receiptsAuditTime;
      AppCompatTextView receiptsAuditTime = ViewBindings.findChildViewById(rootView, id);
      if (receiptsAuditTime == null) {
        break missingId;
      }

      id = R.id.receiptsAuditUserRights;
      // The rights buttons are the app's own UserRightsButtons view, and they are checked last.
      UserRightsButtons receiptsAuditUserRights = ViewBindings.findChildViewById(rootView, id);
      if (receiptsAuditUserRights == null) {
        break missingId;
      }

      // Constructed only when all six views exist. A non-ConstraintLayout root fails this cast.
      return new DelegateReceiptsAuditListedBinding((ConstraintLayout) rootView,
          receiptsAuditBrandNo, receiptsAuditCarType, receiptsAuditCreateUser, receiptsAuditStatus,
          receiptsAuditTime, receiptsAuditUserRights);
    }
    // getResourceName gives the id in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding a layout that lacks any of these views fails here, at bind time, rather than on the
    // first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
