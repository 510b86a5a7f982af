/*
 * Binds the delegate_member_car_list layout, a ConstraintLayout root with eight text views and one
 * UserRightsButtons view, to public final fields. inflate turns the layout into views and hands
 * the root to bind. A root that is already inflated can go straight to bind. bind checks the nine
 * children one at a time, in the order the fields are declared. It returns a binding only when all
 * nine exist. Otherwise it throws a NullPointerException naming the resource of the first missing
 * child, so a caller never sees a binding with a null field.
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

public final class DelegateMemberCarListBinding implements ViewBinding {
  /**
   * getRoot returns this field. bind fills it by casting the given view, so the layout root must
   * be a ConstraintLayout or bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView carListAuctionTime;

  @NonNull
  public final AppCompatTextView carListBiddingName;

  @NonNull
  public final AppCompatTextView carListCarNo;

  @NonNull
  public final AppCompatTextView carListCarType;

  @NonNull
  public final AppCompatTextView carListPendingName;

  @NonNull
  public final AppCompatTextView carListServiceName;

  @NonNull
  public final AppCompatTextView carListStatus;

  @NonNull
  public final AppCompatTextView carListTaskTime;

  @NonNull
  public final UserRightsButtons carListUserRights;

  private DelegateMemberCarListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView carListAuctionTime,
      @NonNull AppCompatTextView carListBiddingName, @NonNull AppCompatTextView carListCarNo,
      @NonNull AppCompatTextView carListCarType, @NonNull AppCompatTextView carListPendingName,
      @NonNull AppCompatTextView carListServiceName, @NonNull AppCompatTextView carListStatus,
      @NonNull AppCompatTextView carListTaskTime,
      @NonNull UserRightsButtons carListUserRights) {
    this.rootView = rootView;
    this.carListAuctionTime = carListAuctionTime;
    this.carListBiddingName = carListBiddingName;
    this.carListCarNo = carListCarNo;
    this.carListCarType = carListCarType;
    this.carListPendingName = carListPendingName;
    this.carListServiceName = carListServiceName;
    this.carListStatus = carListStatus;
    this.carListTaskTime = carListTaskTime;
    this.carListUserRights = carListUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateMemberCarListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach. The caller must add the returned root
    // to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateMemberCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The view is added by hand below, which lets
    // bind run the same way in both cases. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.delegate_member_car_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateMemberCarListBinding bind(@NonNull View rootView) {
    // Lookups run from carListAuctionTime through carListUserRights. If both carListCarNo and
    // carListStatus are missing, the block breaks at carListCarNo first, so only that id is
    // reported.
    int id;
    missingId: {
      id = R.id.carListAuctionTime;
      AppCompatTextView carListAuctionTime = ViewBindings.findChildViewById(rootView, id);
      if (carListAuctionTime == null) {
        break missingId;
      }

      id = R.id.carListBiddingName;
      AppCompatTextView carListBiddingName = ViewBindings.findChildViewById(rootView, id);
      if (carListBiddingName == null) {
        break missingId;
      }

      id = R.id.carListCarNo;
      AppCompatTextView carListCarNo = ViewBindings.findChildViewById(rootView, id);
      if (carListCarNo == null) {
        break missingId;
      }

      id = R.id.carListCarType;
      AppCompatTextView carListCarType = ViewBindings.findChildViewById(rootView, id);
      if (carListCarType == null) {
        break missingId;
      }

      id = R.id.carListPendingName;
      AppCompatTextView carListPendingName = ViewBindings.findChildViewById(rootView, id);
      if (carListPendingName == null) {
        break missingId;
      }

      id = R.id.carListServiceName;
      AppCompatTextView carListServiceName = ViewBindings.findChildViewById(rootView, id);
      if (carListServiceName == null) {
        break missingId;
      }

      id = R.id.carListStatus;
      AppCompatTextView carListStatus = ViewBindings.findChildViewById(rootView, id);
      if (carListStatus == null) {
        break missingId;
      }

      id = R.id.carListTaskTime;
      AppCompatTextView carListTaskTime = ViewBindings.findChildViewById(rootView, id);
      if (carListTaskTime == null) {
        break missingId;
      }

      id = R.id.carListUserRights;
      UserRightsButtons carListUserRights = ViewBindings.findChildViewById(rootView, id);
      if (carListUserRights == null) {
        break missingId;
      }

      // Every local here is non-null, because any null would have left the block earlier. The
      // constructor stores them as given, with no further checks.
      return new DelegateMemberCarListBinding((ConstraintLayout) rootView, carListAuctionTime,
          carListBiddingName, carListCarNo, carListCarType, carListPendingName, carListServiceName,
          carListStatus, carListTaskTime, carListUserRights);
    }
    // id still holds the failed lookup. For example: "Missing required view with ID:
    // com.melleria.interior:id/carListTaskTime".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
