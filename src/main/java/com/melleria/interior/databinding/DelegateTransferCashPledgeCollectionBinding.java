/*
 * Binds the delegate_transfer_cash_pledge_collection layout to typed fields. The one-argument
 * inflate passes a null parent to the three-argument form. That form inflates without attaching,
 * optionally adds the row to the parent, and calls bind. bind looks up the children in declaration
 * order, stopping at the first one missing. It throws a NullPointerException with that view's
 * resource name, or returns an instance whose final fields hold every view.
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
 * Binding for R.layout.delegate_transfer_cash_pledge_collection. Its ids mirror
 * DelegateCarCashPledgeCollectionBinding under the transferCashPledge prefix; all six are required.
 */
public final class DelegateTransferCashPledgeCollectionBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot. It is the same object that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView transferCashPledgeCarNo;

  @NonNull
  public final AppCompatTextView transferCashPledgeCarType;

  @NonNull
  public final AppCompatTextView transferCashPledgeCreateUser;

  @NonNull
  public final AppCompatTextView transferCashPledgeStatus;

  @NonNull
  public final AppCompatTextView transferCashPledgeTime;

  /**
   * Typed as the custom widget; a view with this id of another class fails in bind with
   * ClassCastException.
   */
  @NonNull
  public final UserRightsButtons transferCashPledgeUserRights;

  /**
   * Private, so the only way to get an instance is bind, after all six lookups succeed.
   */
  private DelegateTransferCashPledgeCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView transferCashPledgeCarNo,
      @NonNull AppCompatTextView transferCashPledgeCarType,
      @NonNull AppCompatTextView transferCashPledgeCreateUser,
      @NonNull AppCompatTextView transferCashPledgeStatus,
      @NonNull AppCompatTextView transferCashPledgeTime,
      @NonNull UserRightsButtons transferCashPledgeUserRights) {
    this.rootView = rootView;
    this.transferCashPledgeCarNo = transferCashPledgeCarNo;
    this.transferCashPledgeCarType = transferCashPledgeCarType;
    this.transferCashPledgeCreateUser = transferCashPledgeCreateUser;
    this.transferCashPledgeStatus = transferCashPledgeStatus;
    this.transferCashPledgeTime = transferCashPledgeTime;
    this.transferCashPledgeUserRights = transferCashPledgeUserRights;
  }

  /**
   * Returns ConstraintLayout instead of ViewBinding's View, so callers get the concrete type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateTransferCashPledgeCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateTransferCashPledgeCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach off, so the inflater returns the row rather than the parent. The
    // parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.delegate_transfer_cash_pledge_collection, parent, false);
    if (attachToParent) {
      // The row is added before bind. If bind throws, the row stays in the parent, and a null
      // parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateTransferCashPledgeCollectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any failed lookup breaks out of this block, skipping the constructor and landing on the
    // error path.
    missingId: {
      // id is reassigned before each lookup so that, after a break, it names the view that was
      // missing.
      id = R.id.transferCashPledgeCarNo;
      AppCompatTextView transferCashPledgeCarNo = ViewBindings.findChildViewById(rootView, id);
      if (transferCashPledgeCarNo == null) {
        break missingId;
      }

      id = R.id.transferCashPledgeCarType;
      AppCompatTextView transferCashPledgeCarType = ViewBindings.findChildViewById(rootView, id);
      if (transferCashPledgeCarType == null) {
        break missingId;
      }

      id = R.id.transferCashPledgeCreateUser;
      // The five text views are checked first; the UserRightsButtons is checked only after all
      // five are found.
      AppCompatTextView transferCashPledgeCreateUser = ViewBindings.findChildViewById(rootView, id);
      if (transferCashPledgeCreateUser == null) {
        break missingId;
      }

      id = R.id.transferCashPledgeStatus;
      AppCompatTextView transferCashPledgeStatus = ViewBindings.findChildViewById(rootView, id);
      if (transferCashPledgeStatus == null) {
        break missingId;
      }

      id = R.id.transferCashPledgeTime;
      AppCompatTextView transferCashPledgeTime = ViewBindings.findChildViewById(rootView, id);
      if (transferCashPledgeTime == null) {
        break missingId;
      }

      id = R.id.transferCashPledgeUserRights;
      UserRightsButtons transferCashPledgeUserRights = ViewBindings.findChildViewById(rootView, id);
      if (transferCashPledgeUserRights == null) {
        break missingId;
      }

      // Constructed only when all six views exist. A non-ConstraintLayout root fails this cast.
      return new DelegateTransferCashPledgeCollectionBinding((ConstraintLayout) rootView,
          transferCashPledgeCarNo, transferCashPledgeCarType, transferCashPledgeCreateUser,
          transferCashPledgeStatus, transferCashPledgeTime, transferCashPledgeUserRights);
    }
    // For example, with every view present except transferCashPledgeTime, the first four checks
    // pass and the fifth breaks. id is then R.id.transferCashPledgeTime, and the name returned
    // ends in id/transferCashPledgeTime.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; others further down the order are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
