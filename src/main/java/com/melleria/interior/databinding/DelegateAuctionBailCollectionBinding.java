/*
 * Inflates the delegate_auction_bail_collection layout and exposes its four auctionBail text views
 * and its UserRightsButtons view as typed fields. The two inflate overloads lead into bind. bind
 * resolves the five ids one after another and calls the private constructor only after every one
 * is found. The first missing id stops binding with a NullPointerException that carries its
 * resource name. The root must also be a ConstraintLayout, because bind casts it before
 * construction.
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
 * Instances exist only through bind, because the constructor is private; all public views are
 * final and non-null.
 */
public final class DelegateAuctionBailCollectionBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot as a ConstraintLayout.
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

  private DelegateAuctionBailCollectionBinding(@NonNull ConstraintLayout rootView,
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
  public static DelegateAuctionBailCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and leaves the view unattached, so the root's layout params come
    // only from the layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateAuctionBailCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes the layout params, and the addView below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.delegate_auction_bail_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateAuctionBailCollectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On each failed lookup the break leaves this block with id naming the view that was not
    // found, skipping every later lookup.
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

      // Reached only when all five views are present; throws ClassCastException if the root is not
      // a ConstraintLayout.
      return new DelegateAuctionBailCollectionBinding((ConstraintLayout) rootView,
          auctionBailCreateUser, auctionBailMemberName, auctionBailStatus, auctionBailTime,
          auctionBailUserRights);
    }
    // Example: with auctionBailMemberName missing, the first lookup succeeds, the second breaks
    // out, and the message names id/auctionBailMemberName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
