/*
 * Binds the delegate_entrust_picking_up layout: four text views and a UserRightsButtons widget
 * under a ConstraintLayout root. Both inflate overloads reach bind, which resolves the five
 * children by id in order and hands them to the private constructor. The holder is therefore built
 * only when every child was found.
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

public final class DelegateEntrustPickingUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView entrustPickBidName;

  @NonNull
  public final AppCompatTextView entrustPickCarName;

  @NonNull
  public final AppCompatTextView entrustPickInfo;

  @NonNull
  public final AppCompatTextView entrustPickStatus;

  /**
   * Typed as UserRightsButtons, so the view under this id must be that type or a subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final UserRightsButtons entrustPickUserRights;

  private DelegateEntrustPickingUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView entrustPickBidName, @NonNull AppCompatTextView entrustPickCarName,
      @NonNull AppCompatTextView entrustPickInfo, @NonNull AppCompatTextView entrustPickStatus,
      @NonNull UserRightsButtons entrustPickUserRights) {
    this.rootView = rootView;
    this.entrustPickBidName = entrustPickBidName;
    this.entrustPickCarName = entrustPickCarName;
    this.entrustPickInfo = entrustPickInfo;
    this.entrustPickStatus = entrustPickStatus;
    this.entrustPickUserRights = entrustPickUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateEntrustPickingUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, giving a root without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateEntrustPickingUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delegate_entrust_picking_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateEntrustPickingUpBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The five checks go bid name, car name, info, status, user rights. If entrustPickInfo is
    // absent, id equals R.id.entrustPickInfo at the break, the two later lookups are skipped, and
    // the message carries that id's resource name.
    missingId: {
      id = R.id.entrustPickBidName;
      AppCompatTextView entrustPickBidName = ViewBindings.findChildViewById(rootView, id);
      if (entrustPickBidName == null) {
        break missingId;
      }

      id = R.id.entrustPickCarName;
      AppCompatTextView entrustPickCarName = ViewBindings.findChildViewById(rootView, id);
      if (entrustPickCarName == null) {
        break missingId;
      }

      id = R.id.entrustPickInfo;
      AppCompatTextView entrustPickInfo = ViewBindings.findChildViewById(rootView, id);
      if (entrustPickInfo == null) {
        break missingId;
      }

      id = R.id.entrustPickStatus;
      AppCompatTextView entrustPickStatus = ViewBindings.findChildViewById(rootView, id);
      if (entrustPickStatus == null) {
        break missingId;
      }

      id = R.id.entrustPickUserRights;
      UserRightsButtons entrustPickUserRights = ViewBindings.findChildViewById(rootView, id);
      if (entrustPickUserRights == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null values, which keeps the @NonNull
      // contract on every public field.
      return new DelegateEntrustPickingUpBinding((ConstraintLayout) rootView, entrustPickBidName,
          entrustPickCarName, entrustPickInfo, entrustPickStatus, entrustPickUserRights);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
