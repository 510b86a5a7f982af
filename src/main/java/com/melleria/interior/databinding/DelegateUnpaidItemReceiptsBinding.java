/*
 * Wraps the delegate_unpaid_item_receipts layout, exposing six text views and one
 * UserRightsButtons under a ConstraintLayout root. Control runs from either inflate overload to
 * bind, or straight to bind for a tree inflated elsewhere. bind checks the seven IDs in order and
 * returns a new instance only when all are present; otherwise it throws a NullPointerException
 * naming the first absent ID. Instances hold only final references, set once by the private
 * constructor.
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

public final class DelegateUnpaidItemReceiptsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView unpaidItemBrandNo;

  @NonNull
  public final AppCompatTextView unpaidItemCarNo;

  @NonNull
  public final AppCompatTextView unpaidItemCarType;

  @NonNull
  public final AppCompatTextView unpaidItemCreateUser;

  @NonNull
  public final AppCompatTextView unpaidItemStatus;

  @NonNull
  public final AppCompatTextView unpaidItemTime;

  /**
   * Typed as UserRightsButtons. If the view with this ID is some other class, the assignment in
   * bind throws ClassCastException before the null check.
   */
  @NonNull
  public final UserRightsButtons unpaidItemUserRights;

  /**
   * Private: bind is the single entry point and passes views already known to be non-null.
   */
  private DelegateUnpaidItemReceiptsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView unpaidItemBrandNo, @NonNull AppCompatTextView unpaidItemCarNo,
      @NonNull AppCompatTextView unpaidItemCarType,
      @NonNull AppCompatTextView unpaidItemCreateUser, @NonNull AppCompatTextView unpaidItemStatus,
      @NonNull AppCompatTextView unpaidItemTime,
      @NonNull UserRightsButtons unpaidItemUserRights) {
    this.rootView = rootView;
    this.unpaidItemBrandNo = unpaidItemBrandNo;
    this.unpaidItemCarNo = unpaidItemCarNo;
    this.unpaidItemCarType = unpaidItemCarType;
    this.unpaidItemCreateUser = unpaidItemCreateUser;
    this.unpaidItemStatus = unpaidItemStatus;
    this.unpaidItemTime = unpaidItemTime;
    this.unpaidItemUserRights = unpaidItemUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateUnpaidItemReceiptsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateUnpaidItemReceiptsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root layout params from that parent
    // without adding it. The explicit addView below does the attaching, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.delegate_unpaid_item_receipts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateUnpaidItemReceiptsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.unpaidItemBrandNo;
      AppCompatTextView unpaidItemBrandNo = ViewBindings.findChildViewById(rootView, id);
      if (unpaidItemBrandNo == null) {
        break missingId;
      }

      id = R.id.unpaidItemCarNo;
      AppCompatTextView unpaidItemCarNo = ViewBindings.findChildViewById(rootView, id);
      if (unpaidItemCarNo == null) {
        break missingId;
      }

      id = R.id.unpaidItemCarType;
      AppCompatTextView unpaidItemCarType = ViewBindings.findChildViewById(rootView, id);
      if (unpaidItemCarType == null) {
        break missingId;
      }

      id = R.id.unpaidItemCreateUser;
      AppCompatTextView unpaidItemCreateUser = ViewBindings.findChildViewById(rootView, id);
      if (unpaidItemCreateUser == null) {
        break missingId;
      }

      id = R.id.unpaidItemStatus;
      AppCompatTextView unpaidItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (unpaidItemStatus == null) {
        break missingId;
      }

      id = R.id.unpaidItemTime;
      AppCompatTextView unpaidItemTime = ViewBindings.findChildViewById(rootView, id);
      if (unpaidItemTime == null) {
        break missingId;
      }

      // Last of the seven checks; reaching the return below means none of the lookups returned
      // null.
      id = R.id.unpaidItemUserRights;
      UserRightsButtons unpaidItemUserRights = ViewBindings.findChildViewById(rootView, id);
      if (unpaidItemUserRights == null) {
        break missingId;
      }

      // The passed root becomes the stored root here, so the layout's top-level view must be a
      // ConstraintLayout or this cast throws.
      return new DelegateUnpaidItemReceiptsBinding((ConstraintLayout) rootView, unpaidItemBrandNo,
          unpaidItemCarNo, unpaidItemCarType, unpaidItemCreateUser, unpaidItemStatus, unpaidItemTime,
          unpaidItemUserRights);
    }
    // id holds the ID that failed. If only unpaidItemStatus is absent, the first four checks pass,
    // id is R.id.unpaidItemStatus, and the message ends in package:id/unpaidItemStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
