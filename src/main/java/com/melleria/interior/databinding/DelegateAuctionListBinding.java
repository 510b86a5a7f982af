/*
 * Keeps typed references to the child views of the delegate_auction_list layout so callers can
 * fill in one auction row without looking views up again. Both inflate methods build the view tree
 * and pass its root to bind. bind finds the auction name text, the auction time text and a
 * UserRightsButtons child by id, then stores them in final fields. If any of the three ids is
 * absent, bind throws a NullPointerException naming that id, so a layout edit that drops one fails
 * at bind time instead of at first use.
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

public final class DelegateAuctionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView auctionName;

  @NonNull
  public final AppCompatTextView auctionTime;

  @NonNull
  public final UserRightsButtons auctionUserRights;

  private DelegateAuctionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView auctionName, @NonNull AppCompatTextView auctionTime,
      @NonNull UserRightsButtons auctionUserRights) {
    this.rootView = rootView;
    this.auctionName = auctionName;
    this.auctionTime = auctionTime;
    this.auctionUserRights = auctionUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateAuctionListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is attached nowhere; the
    // caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateAuctionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater give the root layout params suited to
    // parent while still returning the root itself. It is then attached by hand only on request,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.delegate_auction_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateAuctionListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.auctionName;
      // The match is typed by assignment, so a view with this id that is not an AppCompatTextView
      // fails with ClassCastException rather than returning null.
      AppCompatTextView auctionName = ViewBindings.findChildViewById(rootView, id);
      if (auctionName == null) {
        break missingId;
      }

      id = R.id.auctionTime;
      AppCompatTextView auctionTime = ViewBindings.findChildViewById(rootView, id);
      if (auctionTime == null) {
        break missingId;
      }

      id = R.id.auctionUserRights;
      UserRightsButtons auctionUserRights = ViewBindings.findChildViewById(rootView, id);
      if (auctionUserRights == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout and is reached only after all
      // three children were found.
      return new DelegateAuctionListBinding((ConstraintLayout) rootView, auctionName, auctionTime,
          auctionUserRights);
    }
    // Lookups run in field order and stop at the first gap. For example, if auctionName exists but
    // auctionTime does not, id still holds R.id.auctionTime, and the message ends with its
    // package:id/auctionTime resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
