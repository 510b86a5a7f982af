/*
 * Binds the delegate_cash_deposit_transform layout to four text views and one UserRightsButtons
 * under a ConstraintLayout root. Inflate produces the view tree and bind looks up the five
 * children by id in order. It builds the binding only when none is missing; otherwise it throws a
 * NullPointerException that names the first absent id.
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

public final class DelegateCashDepositTransformBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView memberApplyInfo;

  @NonNull
  public final AppCompatTextView memberApplyType;

  @NonNull
  public final AppCompatTextView memberName;

  @NonNull
  public final AppCompatTextView memberStatus;

  @NonNull
  public final UserRightsButtons memberUserRights;

  /**
   * Private. Bind calls it only once all five lookups are non-null, so every public field is set
   * to a view.
   */
  private DelegateCashDepositTransformBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView memberApplyInfo, @NonNull AppCompatTextView memberApplyType,
      @NonNull AppCompatTextView memberName, @NonNull AppCompatTextView memberStatus,
      @NonNull UserRightsButtons memberUserRights) {
    this.rootView = rootView;
    this.memberApplyInfo = memberApplyInfo;
    this.memberApplyType = memberApplyType;
    this.memberName = memberName;
    this.memberStatus = memberStatus;
    this.memberUserRights = memberUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateCashDepositTransformBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's own layout params unapplied and the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateCashDepositTransformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root, not parent, reaches bind. Attaching
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.delegate_cash_deposit_transform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateCashDepositTransformBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before every lookup, so after a break it holds the first failing id. A layout
    // missing both memberName and memberUserRights reports memberName, the third lookup.
    missingId: {
      id = R.id.memberApplyInfo;
      AppCompatTextView memberApplyInfo = ViewBindings.findChildViewById(rootView, id);
      if (memberApplyInfo == null) {
        break missingId;
      }

      id = R.id.memberApplyType;
      AppCompatTextView memberApplyType = ViewBindings.findChildViewById(rootView, id);
      if (memberApplyType == null) {
        break missingId;
      }

      id = R.id.memberName;
      AppCompatTextView memberName = ViewBindings.findChildViewById(rootView, id);
      if (memberName == null) {
        break missingId;
      }

      id = R.id.memberStatus;
      AppCompatTextView memberStatus = ViewBindings.findChildViewById(rootView, id);
      if (memberStatus == null) {
        break missingId;
      }

      id = R.id.memberUserRights;
      UserRightsButtons memberUserRights = ViewBindings.findChildViewById(rootView, id);
      if (memberUserRights == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new DelegateCashDepositTransformBinding((ConstraintLayout) rootView, memberApplyInfo,
          memberApplyType, memberName, memberStatus, memberUserRights);
    }
    // A missing memberStatus view gives "Missing required view with ID:
    // com.melleria.interior:id/memberStatus".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
