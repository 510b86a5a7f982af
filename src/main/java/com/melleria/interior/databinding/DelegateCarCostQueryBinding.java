/*
 * Maps the delegate_car_cost_query layout onto five public text view fields, with no custom widget
 * involved. inflate creates the views and defers to bind. bind finds each child by ID and
 * constructs the binding only when all five exist; otherwise it throws with the missing ID's
 * resource name.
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

/**
 * The root and each view reference are final and assigned once in the private constructor.
 */
public final class DelegateCarCostQueryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView carCostBrand;

  @NonNull
  public final AppCompatTextView carCostCarNo;

  @NonNull
  public final AppCompatTextView carCostMember;

  @NonNull
  public final AppCompatTextView carCostStatus;

  @NonNull
  public final AppCompatTextView carCostTime;

  /**
   * All five view parameters share the AppCompatTextView type, so the argument order in bind's
   * return must match this order; a swapped pair would still compile and bind the wrong views.
   */
  private DelegateCarCostQueryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView carCostBrand, @NonNull AppCompatTextView carCostCarNo,
      @NonNull AppCompatTextView carCostMember, @NonNull AppCompatTextView carCostStatus,
      @NonNull AppCompatTextView carCostTime) {
    this.rootView = rootView;
    this.carCostBrand = carCostBrand;
    this.carCostCarNo = carCostCarNo;
    this.carCostMember = carCostMember;
    this.carCostStatus = carCostStatus;
    this.carCostTime = carCostTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static DelegateCarCostQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateCarCostQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the addView below handles attachment, so the returned
    // view is the layout root.
    View root = inflater.inflate(R.layout.delegate_car_cost_query, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateCarCostQueryBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this block jumps to the error path with id set to the lookup that failed.
    // Falling through the block is impossible because it ends in a return.
    missingId: {
      id = R.id.carCostBrand;
      AppCompatTextView carCostBrand = ViewBindings.findChildViewById(rootView, id);
      if (carCostBrand == null) {
        break missingId;
      }

      id = R.id.carCostCarNo;
      AppCompatTextView carCostCarNo = ViewBindings.findChildViewById(rootView, id);
      if (carCostCarNo == null) {
        break missingId;
      }

      id = R.id.carCostMember;
      AppCompatTextView carCostMember = ViewBindings.findChildViewById(rootView, id);
      if (carCostMember == null) {
        break missingId;
      }

      id = R.id.carCostStatus;
      AppCompatTextView carCostStatus = ViewBindings.findChildViewById(rootView, id);
      if (carCostStatus == null) {
        break missingId;
      }

      id = R.id.carCostTime;
      AppCompatTextView carCostTime = ViewBindings.findChildViewById(rootView, id);
      if (carCostTime == null) {
        break missingId;
      }

      return new DelegateCarCostQueryBinding((ConstraintLayout) rootView, carCostBrand, carCostCarNo,
          carCostMember, carCostStatus, carCostTime);
    }
    // Example: a layout lacking only carCostMember passes the first two lookups and breaks at the
    // third, so the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
