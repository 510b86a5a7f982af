/*
 * Binds the delegate_plaid_to_choose_car_list layout to typed references: five text views, one
 * image view and the ConstraintLayout root, all kept in final fields. The fields mirror
 * DelegatePlaidCarListBinding, except that a status text takes the place of the nature-car text.
 * The two bindings are therefore not interchangeable even where IDs match. Both inflate overloads
 * pass through bind, which checks every child before calling the private constructor.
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

public final class DelegatePlaidToChooseCarListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. Holding the root lets a caller add the whole row to a parent
   * while the public fields reach its children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView plaidCarBrandNo;

  @NonNull
  public final AppCompatTextView plaidCarFirstTime;

  @NonNull
  public final AppCompatTextView plaidCarPlace;

  @NonNull
  public final AppCompatTextView plaidCarPrice;

  @NonNull
  public final AppCompatImageView plaidCarSelected;

  /**
   * Looked up last in bind, so it is only searched after the other five IDs have been found.
   */
  @NonNull
  public final AppCompatTextView plaidCarStatus;

  private DelegatePlaidToChooseCarListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView plaidCarBrandNo, @NonNull AppCompatTextView plaidCarFirstTime,
      @NonNull AppCompatTextView plaidCarPlace, @NonNull AppCompatTextView plaidCarPrice,
      @NonNull AppCompatImageView plaidCarSelected, @NonNull AppCompatTextView plaidCarStatus) {
    this.rootView = rootView;
    this.plaidCarBrandNo = plaidCarBrandNo;
    this.plaidCarFirstTime = plaidCarFirstTime;
    this.plaidCarPlace = plaidCarPlace;
    this.plaidCarPrice = plaidCarPrice;
    this.plaidCarSelected = plaidCarSelected;
    this.plaidCarStatus = plaidCarStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegatePlaidToChooseCarListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns the root detached, for the caller to attach later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegatePlaidToChooseCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed even though attachToRoot is false, so the inflater can build layout params
    // for the root. Attaching then happens only through addView, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.delegate_plaid_to_choose_car_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegatePlaidToChooseCarListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its ID.
    int id;
    // id is reassigned before every lookup, so whichever lookup breaks leaves its own ID for the
    // error below.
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

      id = R.id.plaidCarStatus;
      AppCompatTextView plaidCarStatus = ViewBindings.findChildViewById(rootView, id);
      if (plaidCarStatus == null) {
        break missingId;
      }

      // Example: a layout with plaidCarStatus removed passes the first five lookups, breaks with
      // id = R.id.plaidCarStatus, and never reaches this constructor call.
      return new DelegatePlaidToChooseCarListBinding((ConstraintLayout) rootView, plaidCarBrandNo,
          plaidCarFirstTime, plaidCarPlace, plaidCarPrice, plaidCarSelected, plaidCarStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Instead of returning a partial binding, this throws NullPointerException with the resource
    // name, e.g. one ending in id/plaidCarStatus.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
