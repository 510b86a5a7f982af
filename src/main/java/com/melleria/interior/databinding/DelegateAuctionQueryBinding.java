/*
 * Binds the delegate_auction_query layout to three text views, for a car id, a car number and a
 * car status, so a caller can set a query row's text directly. inflate builds the tree and hands
 * the root to bind. bind resolves each child by id in declaration order and wraps them with the
 * ConstraintLayout root. A missing id stops the lookup and is reported by its resource name in a
 * NullPointerException, so every returned binding has all three views present.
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

public final class DelegateAuctionQueryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView auctionCarId;

  @NonNull
  public final AppCompatTextView auctionCarNo;

  @NonNull
  public final AppCompatTextView auctionCarStatus;

  private DelegateAuctionQueryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView auctionCarId, @NonNull AppCompatTextView auctionCarNo,
      @NonNull AppCompatTextView auctionCarStatus) {
    this.rootView = rootView;
    this.auctionCarId = auctionCarId;
    this.auctionCarNo = auctionCarNo;
    this.auctionCarStatus = auctionCarStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateAuctionQueryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateAuctionQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned detached, with params matched to parent when one is given. Only with
    // attachToParent true is it added, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.delegate_auction_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateAuctionQueryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.auctionCarId;
      // Returns null when no view under rootView has this id, which triggers the break below.
      AppCompatTextView auctionCarId = ViewBindings.findChildViewById(rootView, id);
      if (auctionCarId == null) {
        break missingId;
      }

      id = R.id.auctionCarNo;
      AppCompatTextView auctionCarNo = ViewBindings.findChildViewById(rootView, id);
      if (auctionCarNo == null) {
        break missingId;
      }

      id = R.id.auctionCarStatus;
      AppCompatTextView auctionCarStatus = ViewBindings.findChildViewById(rootView, id);
      if (auctionCarStatus == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout's top element is not a
      // ConstraintLayout, even though every child was found.
      return new DelegateAuctionQueryBinding((ConstraintLayout) rootView, auctionCarId, auctionCarNo,
          auctionCarStatus);
    }
    // id names the first child that was not found. If only auctionCarStatus is missing, the first
    // two lookups pass and the message reports auctionCarStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
