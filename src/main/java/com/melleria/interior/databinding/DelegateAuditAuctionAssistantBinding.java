/*
 * Holds the five child views of the delegate_audit_auction_assistant layout, covering car number,
 * car owner name, payee and type text, plus a UserRightsButtons widget. Calling inflate creates
 * the view tree and forwards it to bind. bind resolves each id against the views under the root,
 * one after another, and stops at the first one not found. It then reports that id by resource
 * name in a NullPointerException. A successful call returns a binding whose fields are all
 * non-null and whose root is the layout's ConstraintLayout, which getRoot exposes for adding to a
 * parent or list.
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

public final class DelegateAuditAuctionAssistantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView auctionAssistantCarNo;

  @NonNull
  public final AppCompatTextView auctionAssistantCarOwnerName;

  @NonNull
  public final AppCompatTextView auctionAssistantPayee;

  @NonNull
  public final AppCompatTextView auctionAssistantType;

  /**
   * Typed as UserRightsButtons, so the layout must declare that widget under this id.
   */
  @NonNull
  public final UserRightsButtons auctionAssistantUserRights;

  private DelegateAuditAuctionAssistantBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView auctionAssistantCarNo,
      @NonNull AppCompatTextView auctionAssistantCarOwnerName,
      @NonNull AppCompatTextView auctionAssistantPayee, @NonNull AppCompatTextView auctionAssistantType,
      @NonNull UserRightsButtons auctionAssistantUserRights) {
    this.rootView = rootView;
    this.auctionAssistantCarNo = auctionAssistantCarNo;
    this.auctionAssistantCarOwnerName = auctionAssistantCarOwnerName;
    this.auctionAssistantPayee = auctionAssistantPayee;
    this.auctionAssistantType = auctionAssistantType;
    this.auctionAssistantUserRights = auctionAssistantUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateAuditAuctionAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is free-standing; a caller adding it elsewhere supplies the layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateAuditAuctionAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent but not attached, so the inflater returns the inflated
    // root and gives it params for parent. A separate addView attaches it when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.delegate_audit_auction_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateAuditAuctionAssistantBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.auctionAssistantCarNo;
      // Returns null if nothing under rootView carries this id. A view of another class with this
      // id throws ClassCastException at this assignment.
      AppCompatTextView auctionAssistantCarNo = ViewBindings.findChildViewById(rootView, id);
      if (auctionAssistantCarNo == null) {
        break missingId;
      }

      id = R.id.auctionAssistantCarOwnerName;
      AppCompatTextView auctionAssistantCarOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (auctionAssistantCarOwnerName == null) {
        break missingId;
      }

      id = R.id.auctionAssistantPayee;
      AppCompatTextView auctionAssistantPayee = ViewBindings.findChildViewById(rootView, id);
      if (auctionAssistantPayee == null) {
        break missingId;
      }

      id = R.id.auctionAssistantType;
      AppCompatTextView auctionAssistantType = ViewBindings.findChildViewById(rootView, id);
      if (auctionAssistantType == null) {
        break missingId;
      }

      // Last of the five checks; passing it leads straight to construction.
      id = R.id.auctionAssistantUserRights;
      UserRightsButtons auctionAssistantUserRights = ViewBindings.findChildViewById(rootView, id);
      if (auctionAssistantUserRights == null) {
        break missingId;
      }

      // Requires the root element to be a ConstraintLayout, else ClassCastException after all
      // children were found.
      return new DelegateAuditAuctionAssistantBinding((ConstraintLayout) rootView,
          auctionAssistantCarNo, auctionAssistantCarOwnerName, auctionAssistantPayee,
          auctionAssistantType, auctionAssistantUserRights);
    }
    // getResourceName gives the package:type/name form of the failing id. For example, if
    // auctionAssistantPayee is absent, the block is left after the car number and owner name
    // checks, and the message ends with id/auctionAssistantPayee.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
