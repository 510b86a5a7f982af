/*
 * Inflates the delegate_auction_bail_refund layout and binds the same five view ids and types used
 * by the auction bail collection binding: four auctionBail text views and a UserRightsButtons
 * view. Both inflate overloads pass the new root into bind. bind resolves the ids in a fixed order
 * and constructs the binding only when all are found. Otherwise it throws a NullPointerException
 * naming the first missing id.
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
 * Built only through bind, since the constructor is private; the fields are final, so views cannot
 * be swapped after binding.
 */
public final class DelegateAuctionBailRefundBinding implements ViewBinding {
  /**
   * Exposed through getRoot typed as ConstraintLayout, which the cast in bind guarantees.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView auctionBailCreateUser;

  @NonNull
  public final AppCompatTextView auctionBailMemberName;

  @NonNull
  public final AppCompatTextView auctionBailStatus;

  @NonNull
  public final AppCompatTextView auctionBailTime;

  @NonNull
  public final UserRightsButtons auctionBailUserRights;

  private DelegateAuctionBailRefundBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView auctionBailCreateUser,
      @NonNull AppCompatTextView auctionBailMemberName, @NonNull AppCompatTextView auctionBailStatus,
      @NonNull AppCompatTextView auctionBailTime,
      @NonNull UserRightsButtons auctionBailUserRights) {
    this.rootView = rootView;
    this.auctionBailCreateUser = auctionBailCreateUser;
    this.auctionBailMemberName = auctionBailMemberName;
    this.auctionBailStatus = auctionBailStatus;
    this.auctionBailTime = auctionBailTime;
    this.auctionBailUserRights = auctionBailUserRights;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateAuctionBailRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, producing a free-standing root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateAuctionBailRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand rather than by the inflater, so with attachToParent true the
    // parent argument must be non-null or addView throws.
    View root = inflater.inflate(R.layout.delegate_auction_bail_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateAuctionBailRefundBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup records its id first, so the error path after the block reports the exact view
    // that was absent.
    missingId: {
      id = R.id.auctionBailCreateUser;
      AppCompatTextView auctionBailCreateUser = ViewBindings.findChildViewById(rootView, id);
      if (auctionBailCreateUser == null) {
        break missingId;
      }

      id = R.id.auctionBailMemberName;
      AppCompatTextView auctionBailMemberName = ViewBindings.findChildViewById(rootView, id);
      if (auctionBailMemberName == null) {
        break missingId;
      }

      id = R.id.auctionBailStatus;
      AppCompatTextView auctionBailStatus = ViewBindings.findChildViewById(rootView, id);
      if (auctionBailStatus == null) {
        break missingId;
      }

      id = R.id.auctionBailTime;
      AppCompatTextView auctionBailTime = ViewBindings.findChildViewById(rootView, id);
      if (auctionBailTime == null) {
        break missingId;
      }

      id = R.id.auctionBailUserRights;
      UserRightsButtons auctionBailUserRights = ViewBindings.findChildViewById(rootView, id);
      if (auctionBailUserRights == null) {
        break missingId;
      }

      // Only reached after all five lookups succeed; a root of another type throws
      // ClassCastException on this cast.
      return new DelegateAuctionBailRefundBinding((ConstraintLayout) rootView,
          auctionBailCreateUser, auctionBailMemberName, auctionBailStatus, auctionBailTime,
          auctionBailUserRights);
    }
    // Example: if auctionBailTime is missing, three lookups pass, the fourth breaks out, and the
    // message names id/auctionBailTime; auctionBailUserRights is not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
