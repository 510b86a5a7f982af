/*
 * Gives typed access to the views of the delegate_member_activity_contract layout: five
 * AppCompatTextView children and a UserRightsButtons. Each inflate overload inflates the layout
 * and passes the root to bind, which searches for the six children by ID and calls the private
 * constructor only when every one is found. The first child not found stops bind with a
 * NullPointerException carrying its resource name, so callers never get an instance with a null
 * field. getRoot returns the ConstraintLayout root.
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

public final class DelegateMemberActivityContractBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView contractListActivityName;

  @NonNull
  public final AppCompatTextView contractListContractName;

  @NonNull
  public final AppCompatTextView contractListContractTime;

  @NonNull
  public final AppCompatTextView contractListMemberName;

  @NonNull
  public final AppCompatTextView contractListStatus;

  @NonNull
  public final UserRightsButtons contractListUserRights;

  /**
   * Private, so instances only come from bind after each view has passed its null check.
   */
  private DelegateMemberActivityContractBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView contractListActivityName,
      @NonNull AppCompatTextView contractListContractName,
      @NonNull AppCompatTextView contractListContractTime,
      @NonNull AppCompatTextView contractListMemberName,
      @NonNull AppCompatTextView contractListStatus,
      @NonNull UserRightsButtons contractListUserRights) {
    this.rootView = rootView;
    this.contractListActivityName = contractListActivityName;
    this.contractListContractName = contractListContractName;
    this.contractListContractTime = contractListContractTime;
    this.contractListMemberName = contractListMemberName;
    this.contractListStatus = contractListStatus;
    this.contractListUserRights = contractListUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateMemberActivityContractBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so no container applies the root's layout params from XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateMemberActivityContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because a true value makes inflate return the parent rather than the
    // inflated root that bind must search.
    View root = inflater.inflate(R.layout.delegate_member_activity_contract, parent, false);
    // When attachToParent is true, parent must not be null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateMemberActivityContractBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Example: with contractListContractTime missing, the first two lookups pass, id holds
    // R.id.contractListContractTime at the break, and contractListMemberName, contractListStatus
    // and contractListUserRights are never searched.
    missingId: {
      id = R.id.contractListActivityName;
      AppCompatTextView contractListActivityName = ViewBindings.findChildViewById(rootView, id);
      if (contractListActivityName == null) {
        break missingId;
      }

      id = R.id.contractListContractName;
      AppCompatTextView contractListContractName = ViewBindings.findChildViewById(rootView, id);
      if (contractListContractName == null) {
        break missingId;
      }

      id = R.id.contractListContractTime;
      AppCompatTextView contractListContractTime = ViewBindings.findChildViewById(rootView, id);
      if (contractListContractTime == null) {
        break missingId;
      }

      id = R.id.contractListMemberName;
      AppCompatTextView contractListMemberName = ViewBindings.findChildViewById(rootView, id);
      if (contractListMemberName == null) {
        break missingId;
      }

      id = R.id.contractListStatus;
      AppCompatTextView contractListStatus = ViewBindings.findChildViewById(rootView, id);
      if (contractListStatus == null) {
        break missingId;
      }

      id = R.id.contractListUserRights;
      // The found view is cast to UserRightsButtons on assignment, so a view of a different class
      // with this ID throws ClassCastException before the null check is reached.
      UserRightsButtons contractListUserRights = ViewBindings.findChildViewById(rootView, id);
      if (contractListUserRights == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast throws ClassCastException otherwise.
      return new DelegateMemberActivityContractBinding((ConstraintLayout) rootView,
          contractListActivityName, contractListContractName, contractListContractTime,
          contractListMemberName, contractListStatus, contractListUserRights);
    }
    // getResourceName gives the package:type/entry name, such as
    // package:id/contractListContractTime, which the message appends to its fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
