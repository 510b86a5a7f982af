/*
 * Binds the delegate_cash_coupon_list layout to typed references: six text views, two nested
 * ConstraintLayouts and one UserRightsButtons under a ConstraintLayout root. Either inflate
 * overload inflates the layout and passes its root to bind. Bind looks up the nine children by id
 * one after another and builds the binding only after all are found. Any absent id stops binding
 * with a NullPointerException naming it, so the field list and the layout's ids must stay in step.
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

public final class DelegateCashCouponListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cashCouponAbortTime;

  /**
   * A ConstraintLayout inside the root. The lookup in bind reaches descendants of the root's
   * children, so views nested in this group resolve by id just like direct children.
   */
  @NonNull
  public final ConstraintLayout cashCouponIntoLayout;

  @NonNull
  public final AppCompatTextView cashCouponNumber;

  @NonNull
  public final AppCompatTextView cashCouponPrice;

  @NonNull
  public final ConstraintLayout cashCouponPriceLayout;

  @NonNull
  public final AppCompatTextView cashCouponStatus;

  @NonNull
  public final AppCompatTextView cashCouponTitle;

  @NonNull
  public final AppCompatTextView cashCouponType;

  @NonNull
  public final UserRightsButtons memberListUserRights;

  /**
   * Private and reached only from bind, after each of the nine arguments has passed a null check.
   */
  private DelegateCashCouponListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cashCouponAbortTime,
      @NonNull ConstraintLayout cashCouponIntoLayout, @NonNull AppCompatTextView cashCouponNumber,
      @NonNull AppCompatTextView cashCouponPrice,
      @NonNull ConstraintLayout cashCouponPriceLayout, @NonNull AppCompatTextView cashCouponStatus,
      @NonNull AppCompatTextView cashCouponTitle, @NonNull AppCompatTextView cashCouponType,
      @NonNull UserRightsButtons memberListUserRights) {
    this.rootView = rootView;
    this.cashCouponAbortTime = cashCouponAbortTime;
    this.cashCouponIntoLayout = cashCouponIntoLayout;
    this.cashCouponNumber = cashCouponNumber;
    this.cashCouponPrice = cashCouponPrice;
    this.cashCouponPriceLayout = cashCouponPriceLayout;
    this.cashCouponStatus = cashCouponStatus;
    this.cashCouponTitle = cashCouponTitle;
    this.cashCouponType = cashCouponType;
    this.memberListUserRights = memberListUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateCashCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params declared on the root element are not applied and
    // the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateCashCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not parent. When
    // attachToParent is true the root is added to parent below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.delegate_cash_coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateCashCouponListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and break at the first null. A layout missing
    // cashCouponIntoLayout and memberListUserRights reports cashCouponIntoLayout, the second of
    // nine, because id was set just before that lookup and never reassigned.
    missingId: {
      id = R.id.cashCouponAbortTime;
      AppCompatTextView cashCouponAbortTime = ViewBindings.findChildViewById(rootView, id);
      if (cashCouponAbortTime == null) {
        break missingId;
      }

      id = R.id.cashCouponIntoLayout;
      ConstraintLayout cashCouponIntoLayout = ViewBindings.findChildViewById(rootView, id);
      if (cashCouponIntoLayout == null) {
        break missingId;
      }

      id = R.id.cashCouponNumber;
      AppCompatTextView cashCouponNumber = ViewBindings.findChildViewById(rootView, id);
      if (cashCouponNumber == null) {
        break missingId;
      }

      id = R.id.cashCouponPrice;
      AppCompatTextView cashCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (cashCouponPrice == null) {
        break missingId;
      }

      id = R.id.cashCouponPriceLayout;
      ConstraintLayout cashCouponPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (cashCouponPriceLayout == null) {
        break missingId;
      }

      id = R.id.cashCouponStatus;
      AppCompatTextView cashCouponStatus = ViewBindings.findChildViewById(rootView, id);
      if (cashCouponStatus == null) {
        break missingId;
      }

      id = R.id.cashCouponTitle;
      AppCompatTextView cashCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (cashCouponTitle == null) {
        break missingId;
      }

      id = R.id.cashCouponType;
      AppCompatTextView cashCouponType = ViewBindings.findChildViewById(rootView, id);
      if (cashCouponType == null) {
        break missingId;
      }

      id = R.id.memberListUserRights;
      UserRightsButtons memberListUserRights = ViewBindings.findChildViewById(rootView, id);
      if (memberListUserRights == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout. The cast throws ClassCastException for any other root
      // even though every child was found.
      return new DelegateCashCouponListBinding((ConstraintLayout) rootView, cashCouponAbortTime,
          cashCouponIntoLayout, cashCouponNumber, cashCouponPrice, cashCouponPriceLayout,
          cashCouponStatus, cashCouponTitle, cashCouponType, memberListUserRights);
    }
    // A missing cashCouponPrice yields "Missing required view with ID:
    // com.melleria.interior:id/cashCouponPrice".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
