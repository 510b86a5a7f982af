/*
 * Wraps the delegate_auction_up_down_car layout, which holds four text views and one
 * AppCompatImageView for selection. inflate creates the tree and passes the root to bind. bind
 * looks up the five children by id in a fixed order and gathers them, with the ConstraintLayout
 * root, into one immutable holder. Binding is all or nothing: the first absent id ends the lookup
 * with a NullPointerException carrying its resource name, and no partly filled binding is ever
 * returned. Callers then read the public fields, and getRoot gives the view to insert into a list
 * or container.
 */
package com.melleria.interior.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melleria.interior.R;

public final class DelegateAuctionUpDownCarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView upDownCarCom;

  @NonNull
  public final AppCompatTextView upDownCarId;

  @NonNull
  public final AppCompatTextView upDownCarInfo;

  @NonNull
  public final AppCompatTextView upDownCarPlace;

  /**
   * The one child typed as an image view; the four before it are text views.
   */
  @NonNull
  public final AppCompatImageView upDownSelect;

  private DelegateAuctionUpDownCarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView upDownCarCom, @NonNull AppCompatTextView upDownCarId,
      @NonNull AppCompatTextView upDownCarInfo, @NonNull AppCompatTextView upDownCarPlace,
      @NonNull AppCompatImageView upDownSelect) {
    this.rootView = rootView;
    this.upDownCarCom = upDownCarCom;
    this.upDownCarId = upDownCarId;
    this.upDownCarInfo = upDownCarInfo;
    this.upDownCarPlace = upDownCarPlace;
    this.upDownSelect = upDownSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateAuctionUpDownCarBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached and has no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateAuctionUpDownCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view as this layout's root
    // rather than parent. It is added only when attachToParent is true, a case that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.delegate_auction_up_down_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateAuctionUpDownCarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.upDownCarCom;
      // Each found view is cast to the declared local type, so an id reused for another widget
      // type throws ClassCastException here.
      AppCompatTextView upDownCarCom = ViewBindings.findChildViewById(rootView, id);
      if (upDownCarCom == null) {
        break missingId;
      }

      id = R.id.upDownCarId;
      AppCompatTextView upDownCarId = ViewBindings.findChildViewById(rootView, id);
      if (upDownCarId == null) {
        break missingId;
      }

      id = R.id.upDownCarInfo;
      AppCompatTextView upDownCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (upDownCarInfo == null) {
        break missingId;
      }

      id = R.id.upDownCarPlace;
      AppCompatTextView upDownCarPlace = ViewBindings.findChildViewById(rootView, id);
      if (upDownCarPlace == null) {
        break missingId;
      }

      id = R.id.upDownSelect;
      // The last lookup; reaching the return below means all five children were found.
      AppCompatImageView upDownSelect = ViewBindings.findChildViewById(rootView, id);
      if (upDownSelect == null) {
        break missingId;
      }

      // Needs the layout's root element to be a ConstraintLayout.
      return new DelegateAuctionUpDownCarBinding((ConstraintLayout) rootView, upDownCarCom,
          upDownCarId, upDownCarInfo, upDownCarPlace, upDownSelect);
    }
    // Only the first gap is reported. If upDownCarInfo and upDownSelect are both missing, the
    // block is left at upDownCarInfo, and that single name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
