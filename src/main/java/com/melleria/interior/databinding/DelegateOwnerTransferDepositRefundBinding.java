/*
 * Gives typed, final references to the seven child views of the
 * delegate_owner_transfer_deposit_refund layout: six AppCompatTextView fields and one
 * UserRightsButtons. Either inflate overload creates the tree and forwards the root to bind, and
 * bind alone can wrap a tree created elsewhere. bind looks up the IDs in declaration order and
 * stops at the first one absent. It then throws a NullPointerException naming that ID, so a
 * returned binding never holds a null field.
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

public final class DelegateOwnerTransferDepositRefundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView carMoneyBrandNo;

  @NonNull
  public final AppCompatTextView carMoneyCarNo;

  @NonNull
  public final AppCompatTextView carMoneyCarType;

  @NonNull
  public final AppCompatTextView carMoneyCreateUser;

  @NonNull
  public final AppCompatTextView carMoneyStatus;

  @NonNull
  public final AppCompatTextView carMoneyTime;

  /**
   * Unlike the text fields, this one is a UserRightsButtons. The view carrying carMoneyUserRights
   * must be of that class, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final UserRightsButtons carMoneyUserRights;

  /**
   * Six parameters share the AppCompatTextView type and are matched by position, so reordering
   * them here or in the call from bind would still compile and would bind the wrong views.
   */
  private DelegateOwnerTransferDepositRefundBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView carMoneyBrandNo, @NonNull AppCompatTextView carMoneyCarNo,
      @NonNull AppCompatTextView carMoneyCarType, @NonNull AppCompatTextView carMoneyCreateUser,
      @NonNull AppCompatTextView carMoneyStatus, @NonNull AppCompatTextView carMoneyTime,
      @NonNull UserRightsButtons carMoneyUserRights) {
    this.rootView = rootView;
    this.carMoneyBrandNo = carMoneyBrandNo;
    this.carMoneyCarNo = carMoneyCarNo;
    this.carMoneyCarType = carMoneyCarType;
    this.carMoneyCreateUser = carMoneyCreateUser;
    this.carMoneyStatus = carMoneyStatus;
    this.carMoneyTime = carMoneyTime;
    this.carMoneyUserRights = carMoneyUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and no attach, so the root gets no
   * parent-derived LayoutParams.
   */
  @NonNull
  public static DelegateOwnerTransferDepositRefundBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateOwnerTransferDepositRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the layout root itself. The
    // parent, when given, only shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.delegate_owner_transfer_deposit_refund, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateOwnerTransferDepositRefundBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported below.
    int id;
    missingId: {
      // This ID is checked first, so a tree missing every ID reports carMoneyBrandNo. A tree
      // missing only carMoneyTime passes five lookups and reports R.id.carMoneyTime.
      id = R.id.carMoneyBrandNo;
      AppCompatTextView carMoneyBrandNo = ViewBindings.findChildViewById(rootView, id);
      if (carMoneyBrandNo == null) {
        break missingId;
      }

      id = R.id.carMoneyCarNo;
      AppCompatTextView carMoneyCarNo = ViewBindings.findChildViewById(rootView, id);
      if (carMoneyCarNo == null) {
        break missingId;
      }

      id = R.id.carMoneyCarType;
      AppCompatTextView carMoneyCarType = ViewBindings.findChildViewById(rootView, id);
      if (carMoneyCarType == null) {
        break missingId;
      }

      id = R.id.carMoneyCreateUser;
      AppCompatTextView carMoneyCreateUser = ViewBindings.findChildViewById(rootView, id);
      if (carMoneyCreateUser == null) {
        break missingId;
      }

      id = R.id.carMoneyStatus;
      AppCompatTextView carMoneyStatus = ViewBindings.findChildViewById(rootView, id);
      if (carMoneyStatus == null) {
        break missingId;
      }

      id = R.id.carMoneyTime;
      AppCompatTextView carMoneyTime = ViewBindings.findChildViewById(rootView, id);
      if (carMoneyTime == null) {
        break missingId;
      }

      id = R.id.carMoneyUserRights;
      UserRightsButtons carMoneyUserRights = ViewBindings.findChildViewById(rootView, id);
      if (carMoneyUserRights == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed.
      return new DelegateOwnerTransferDepositRefundBinding((ConstraintLayout) rootView,
          carMoneyBrandNo, carMoneyCarNo, carMoneyCarType, carMoneyCreateUser, carMoneyStatus,
          carMoneyTime, carMoneyUserRights);
    }
    // Reached only through a break, so id holds the failed lookup; getResourceName gives its full
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
