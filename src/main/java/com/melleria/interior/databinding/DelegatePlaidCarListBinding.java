/*
 * Binds the delegate_plaid_car_list layout to typed references for its five text views and one
 * image view, held in final fields beside the ConstraintLayout root. Callers either use one of the
 * two inflate overloads, which both finish in bind, or pass an already inflated row to bind
 * directly. bind is the only path to the private constructor, so any instance has every view
 * present. A missing view fails at once with a NullPointerException naming the first missing ID.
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

public final class DelegatePlaidCarListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView plaidCarBrandNo;

  @NonNull
  public final AppCompatTextView plaidCarFirstTime;

  @NonNull
  public final AppCompatTextView plaidCarNatureCar;

  @NonNull
  public final AppCompatTextView plaidCarPlace;

  @NonNull
  public final AppCompatTextView plaidCarPrice;

  /**
   * The only non-text child. bind expects an AppCompatImageView here, so a different widget type
   * under this ID fails on assignment with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView plaidCarSelected;

  private DelegatePlaidCarListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView plaidCarBrandNo, @NonNull AppCompatTextView plaidCarFirstTime,
      @NonNull AppCompatTextView plaidCarNatureCar, @NonNull AppCompatTextView plaidCarPlace,
      @NonNull AppCompatTextView plaidCarPrice, @NonNull AppCompatImageView plaidCarSelected) {
    this.rootView = rootView;
    this.plaidCarBrandNo = plaidCarBrandNo;
    this.plaidCarFirstTime = plaidCarFirstTime;
    this.plaidCarNatureCar = plaidCarNatureCar;
    this.plaidCarPlace = plaidCarPlace;
    this.plaidCarPrice = plaidCarPrice;
    this.plaidCarSelected = plaidCarSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegatePlaidCarListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent. The row comes back unattached, and its root gets no
    // layout params from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegatePlaidCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always left to addView below rather than to the inflater. When parent is
    // given, it still lets the root's layout_ attributes produce layout params.
    View root = inflater.inflate(R.layout.delegate_plaid_car_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegatePlaidCarListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its ID.
    int id;
    // Lookups run in field order, and id is overwritten before each one, so after a break it holds
    // exactly the ID whose lookup came back null.
    missingId: {
      id = R.id.plaidCarBrandNo;
      AppCompatTextView plaidCarBrandNo = ViewBindings.findChildViewById(rootView, id);
      if (plaidCarBrandNo == null) {
        break missingId;
      }

      id = R.id.plaidCarFirstTime;
      AppCompatTextView plaidCarFirstTime = ViewBindings.findChildViewById(rootView, id);
      if (plaidCarFirstTime == null) {
        break missingId;
      }

      id = R.id.plaidCarNatureCar;
      AppCompatTextView plaidCarNatureCar = ViewBindings.findChildViewById(rootView, id);
      if (plaidCarNatureCar == null) {
        break missingId;
      }

      id = R.id.plaidCarPlace;
      AppCompatTextView plaidCarPlace = ViewBindings.findChildViewById(rootView, id);
      if (plaidCarPlace == null) {
        break missingId;
      }

      id = R.id.plaidCarPrice;
      AppCompatTextView plaidCarPrice = ViewBindings.findChildViewById(rootView, id);
      if (plaidCarPrice == null) {
        break missingId;
      }

      id = R.id.plaidCarSelected;
      AppCompatImageView plaidCarSelected = ViewBindings.findChildViewById(rootView, id);
      if (plaidCarSelected == null) {
        break missingId;
      }

      // For example, if plaidCarPlace is missing, the break happens with id = R.id.plaidCarPlace
      // and the price and selected lookups never run. Only when all six succeed is the root cast
      // and the binding built.
      return new DelegatePlaidCarListBinding((ConstraintLayout) rootView, plaidCarBrandNo,
          plaidCarFirstTime, plaidCarNatureCar, plaidCarPlace, plaidCarPrice, plaidCarSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
