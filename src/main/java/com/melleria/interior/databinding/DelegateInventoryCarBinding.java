/*
 * Binds the delegate_inventory_car layout, exposing four text views (branch office, car number,
 * car status, warehouse) and a UserRightsButtons widget from the app's widget package under a
 * ConstraintLayout root. The inflate methods build the tree and pass its root to bind. bind
 * resolves the five children by id in a fixed order and constructs the binding only when all are
 * found; otherwise it throws a NullPointerException naming the first missing id. Fields are final
 * and set once in the private constructor.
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

public final class DelegateInventoryCarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView inventoryBranchOffice;

  @NonNull
  public final AppCompatTextView inventoryCarNo;

  @NonNull
  public final AppCompatTextView inventoryCarStatus;

  /**
   * bind casts the view found under this id to UserRightsButtons when it assigns the local
   * variable, so a different view class there fails with a ClassCastException.
   */
  @NonNull
  public final UserRightsButtons inventoryUserRights;

  @NonNull
  public final AppCompatTextView inventoryWarehouse;

  private DelegateInventoryCarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView inventoryBranchOffice,
      @NonNull AppCompatTextView inventoryCarNo, @NonNull AppCompatTextView inventoryCarStatus,
      @NonNull UserRightsButtons inventoryUserRights,
      @NonNull AppCompatTextView inventoryWarehouse) {
    this.rootView = rootView;
    this.inventoryBranchOffice = inventoryBranchOffice;
    this.inventoryCarNo = inventoryCarNo;
    this.inventoryCarStatus = inventoryCarStatus;
    this.inventoryUserRights = inventoryUserRights;
    this.inventoryWarehouse = inventoryWarehouse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateInventoryCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateInventoryCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root, so bind searches the
    // right tree even when a parent is passed.
    View root = inflater.inflate(R.layout.delegate_inventory_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateInventoryCarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.inventoryBranchOffice;
      AppCompatTextView inventoryBranchOffice = ViewBindings.findChildViewById(rootView, id);
      if (inventoryBranchOffice == null) {
        break missingId;
      }

      id = R.id.inventoryCarNo;
      AppCompatTextView inventoryCarNo = ViewBindings.findChildViewById(rootView, id);
      if (inventoryCarNo == null) {
        break missingId;
      }

      id = R.id.inventoryCarStatus;
      AppCompatTextView inventoryCarStatus = ViewBindings.findChildViewById(rootView, id);
      if (inventoryCarStatus == null) {
        break missingId;
      }

      // The rights widget is fourth in order. If it is missing, the three text views before it
      // were already found and the warehouse view is not searched.
      id = R.id.inventoryUserRights;
      UserRightsButtons inventoryUserRights = ViewBindings.findChildViewById(rootView, id);
      if (inventoryUserRights == null) {
        break missingId;
      }

      id = R.id.inventoryWarehouse;
      AppCompatTextView inventoryWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (inventoryWarehouse == null) {
        break missingId;
      }

      return new DelegateInventoryCarBinding((ConstraintLayout) rootView, inventoryBranchOffice,
          inventoryCarNo, inventoryCarStatus, inventoryUserRights, inventoryWarehouse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
