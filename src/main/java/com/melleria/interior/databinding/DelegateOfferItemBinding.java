/*
 * Gives typed access to the delegate_offer_item layout: five AppCompatTextView children and one
 * UserRightsButtons child under a ConstraintLayout root. A binding is made either by inflating the
 * layout or by binding an existing root. In both cases bind performs the work, resolving each
 * child by ID in field order and throwing at the first one that cannot be found. The resulting
 * object keeps those exact view instances for the life of the binding.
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

public final class DelegateOfferItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView offerCarPlace;

  @NonNull
  public final AppCompatTextView offerComName;

  @NonNull
  public final AppCompatTextView offerName;

  @NonNull
  public final AppCompatTextView offerOverdueTime;

  @NonNull
  public final AppCompatTextView offerStatus;

  @NonNull
  public final UserRightsButtons offerUserRights;

  private DelegateOfferItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView offerCarPlace, @NonNull AppCompatTextView offerComName,
      @NonNull AppCompatTextView offerName, @NonNull AppCompatTextView offerOverdueTime,
      @NonNull AppCompatTextView offerStatus, @NonNull UserRightsButtons offerUserRights) {
    this.rootView = rootView;
    this.offerCarPlace = offerCarPlace;
    this.offerComName = offerComName;
    this.offerName = offerName;
    this.offerOverdueTime = offerOverdueTime;
    this.offerStatus = offerStatus;
    this.offerUserRights = offerUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateOfferItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is returned unattached and without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateOfferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the explicit addView below, which requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.delegate_offer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateOfferItemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID into id before searching, so a break out of this block leaves id
    // on the view that was not found.
    missingId: {
      id = R.id.offerCarPlace;
      AppCompatTextView offerCarPlace = ViewBindings.findChildViewById(rootView, id);
      if (offerCarPlace == null) {
        break missingId;
      }

      id = R.id.offerComName;
      AppCompatTextView offerComName = ViewBindings.findChildViewById(rootView, id);
      if (offerComName == null) {
        break missingId;
      }

      id = R.id.offerName;
      AppCompatTextView offerName = ViewBindings.findChildViewById(rootView, id);
      if (offerName == null) {
        break missingId;
      }

      id = R.id.offerOverdueTime;
      AppCompatTextView offerOverdueTime = ViewBindings.findChildViewById(rootView, id);
      if (offerOverdueTime == null) {
        break missingId;
      }

      id = R.id.offerStatus;
      AppCompatTextView offerStatus = ViewBindings.findChildViewById(rootView, id);
      if (offerStatus == null) {
        break missingId;
      }

      id = R.id.offerUserRights;
      UserRightsButtons offerUserRights = ViewBindings.findChildViewById(rootView, id);
      if (offerUserRights == null) {
        break missingId;
      }

      // All six children exist at this point. The cast requires the bound root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new DelegateOfferItemBinding((ConstraintLayout) rootView, offerCarPlace, offerComName,
          offerName, offerOverdueTime, offerStatus, offerUserRights);
    }
    // For example, in a layout that lacks offerOverdueTime, the lookups for offerCarPlace,
    // offerComName and offerName succeed, the fourth breaks, and the message names
    // R.id.offerOverdueTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
