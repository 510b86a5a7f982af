/*
 * Binds the delegate_inventory_count_list layout, exposing car count, time, title and warehouse
 * text views plus a UserRightsButtons widget under a ConstraintLayout root. It uses the same
 * R.id.inventoryUserRights and R.id.inventoryWarehouse ids as DelegateInventoryCarBinding, but
 * each lookup runs only within the root passed to bind. bind looks the five children up by id in a
 * fixed order and either builds the binding or throws a NullPointerException naming the first
 * missing id. The inflate methods only create the tree and hand it to bind.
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

public final class DelegateInventoryCountListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView inventoryCarCount;

  @NonNull
  public final AppCompatTextView inventoryTime;

  @NonNull
  public final AppCompatTextView inventoryTitle;

  @NonNull
  public final UserRightsButtons inventoryUserRights;

  @NonNull
  public final AppCompatTextView inventoryWarehouse;

  private DelegateInventoryCountListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView inventoryCarCount, @NonNull AppCompatTextView inventoryTime,
      @NonNull AppCompatTextView inventoryTitle, @NonNull UserRightsButtons inventoryUserRights,
      @NonNull AppCompatTextView inventoryWarehouse) {
    this.rootView = rootView;
    this.inventoryCarCount = inventoryCarCount;
    this.inventoryTime = inventoryTime;
    this.inventoryTitle = inventoryTitle;
    this.inventoryUserRights = inventoryUserRights;
    this.inventoryWarehouse = inventoryWarehouse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateInventoryCountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateInventoryCountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the value handed to bind is the inflated root; the parent, if any,
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.delegate_inventory_count_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateInventoryCountListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // The order is car count, time, title, user rights, warehouse. For example, if only the
    // warehouse view is absent, four lookups succeed and the exception names
    // R.id.inventoryWarehouse.
    missingId: {
      id = R.id.inventoryCarCount;
      AppCompatTextView inventoryCarCount = ViewBindings.findChildViewById(rootView, id);
      if (inventoryCarCount == null) {
        break missingId;
      }

      id = R.id.inventoryTime;
      AppCompatTextView inventoryTime = ViewBindings.findChildViewById(rootView, id);
      if (inventoryTime == null) {
        break missingId;
      }

      id = R.id.inventoryTitle;
      AppCompatTextView inventoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (inventoryTitle == null) {
        break missingId;
      }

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

      // The root is cast here, after all lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only when every child was found.
      return new DelegateInventoryCountListBinding((ConstraintLayout) rootView, inventoryCarCount,
          inventoryTime, inventoryTitle, inventoryUserRights, inventoryWarehouse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
