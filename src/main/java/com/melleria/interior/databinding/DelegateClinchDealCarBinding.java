/*
 * Wraps the delegate_clinch_deal_car layout, whose root must be a ConstraintLayout, and keeps
 * typed references to its five AppCompatTextView children. The inflate overloads inflate the
 * layout and hand its root to bind. bind builds the only instances: it finds each child by id and
 * either returns an object with every field set or throws NullPointerException naming the first id
 * it could not find.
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

public final class DelegateClinchDealCarBinding implements ViewBinding {
  /**
   * Returned by getRoot; held privately so callers cannot reach it except through the ViewBinding
   * contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView clinchDealCarDetail;

  @NonNull
  public final AppCompatTextView clinchDealCarName;

  @NonNull
  public final AppCompatTextView clinchDealCarPerson;

  @NonNull
  public final AppCompatTextView clinchDealCarStatus;

  @NonNull
  public final AppCompatTextView clinchDealCarTime;

  /**
   * Takes views bind has already checked for null; the assignments do no checks of their own.
   */
  private DelegateClinchDealCarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView clinchDealCarDetail, @NonNull AppCompatTextView clinchDealCarName,
      @NonNull AppCompatTextView clinchDealCarPerson, @NonNull AppCompatTextView clinchDealCarStatus,
      @NonNull AppCompatTextView clinchDealCarTime) {
    this.rootView = rootView;
    this.clinchDealCarDetail = clinchDealCarDetail;
    this.clinchDealCarName = clinchDealCarName;
    this.clinchDealCarPerson = clinchDealCarPerson;
    this.clinchDealCarStatus = clinchDealCarStatus;
    this.clinchDealCarTime = clinchDealCarTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateClinchDealCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateClinchDealCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the inflated root rather than parent,
    // so bind receives the layout's own root.
    View root = inflater.inflate(R.layout.delegate_clinch_deal_car, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches below rootView for detail, name, person, status and time in that order. The
   * ConstraintLayout cast on rootView runs only after all five are found.
   */
  @NonNull
  public static DelegateClinchDealCarBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, whose id is then reported.
    int id;
    missingId: {
      id = R.id.clinchDealCarDetail;
      // The assignment decides the expected type, so a view with this id that is not an
      // AppCompatTextView throws ClassCastException rather than being reported as missing.
      AppCompatTextView clinchDealCarDetail = ViewBindings.findChildViewById(rootView, id);
      if (clinchDealCarDetail == null) {
        break missingId;
      }

      id = R.id.clinchDealCarName;
      AppCompatTextView clinchDealCarName = ViewBindings.findChildViewById(rootView, id);
      if (clinchDealCarName == null) {
        break missingId;
      }

      id = R.id.clinchDealCarPerson;
      AppCompatTextView clinchDealCarPerson = ViewBindings.findChildViewById(rootView, id);
      if (clinchDealCarPerson == null) {
        break missingId;
      }

      id = R.id.clinchDealCarStatus;
      AppCompatTextView clinchDealCarStatus = ViewBindings.findChildViewById(rootView, id);
      if (clinchDealCarStatus == null) {
        break missingId;
      }

      id = R.id.clinchDealCarTime;
      AppCompatTextView clinchDealCarTime = ViewBindings.findChildViewById(rootView, id);
      if (clinchDealCarTime == null) {
        break missingId;
      }

      return new DelegateClinchDealCarBinding((ConstraintLayout) rootView, clinchDealCarDetail,
          clinchDealCarName, clinchDealCarPerson, clinchDealCarStatus, clinchDealCarTime);
    }
    // Example: with clinchDealCarPerson missing and the rest present, the block is left at the
    // third check and the message names clinchDealCarPerson as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
