/*
 * Gives typed access to the views of the delegate_main_car_list layout, so callers read fields
 * instead of searching the view tree each time. Both inflate overloads build the layout and pass
 * its root to bind. bind looks up ten required children by ID, nine AppCompatTextView and one
 * UserRightsButtons, and calls the private constructor only after all of them are found. If any is
 * absent, bind throws a NullPointerException naming the first missing ID, so an instance never
 * holds a null field.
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

public final class DelegateMainCarListBinding implements ViewBinding {
  /**
   * Root of the bound layout; private, and reachable only through getRoot as the ViewBinding
   * contract requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView carListCarNo;

  @NonNull
  public final AppCompatTextView carListCarType;

  @NonNull
  public final AppCompatTextView carListStatus;

  @NonNull
  public final AppCompatTextView carListTextFive;

  @NonNull
  public final AppCompatTextView carListTextFour;

  @NonNull
  public final AppCompatTextView carListTextOne;

  @NonNull
  public final AppCompatTextView carListTextSix;

  @NonNull
  public final AppCompatTextView carListTextThree;

  @NonNull
  public final AppCompatTextView carListTextTwo;

  @NonNull
  public final UserRightsButtons carListUserRights;

  private DelegateMainCarListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView carListCarNo, @NonNull AppCompatTextView carListCarType,
      @NonNull AppCompatTextView carListStatus, @NonNull AppCompatTextView carListTextFive,
      @NonNull AppCompatTextView carListTextFour, @NonNull AppCompatTextView carListTextOne,
      @NonNull AppCompatTextView carListTextSix, @NonNull AppCompatTextView carListTextThree,
      @NonNull AppCompatTextView carListTextTwo, @NonNull UserRightsButtons carListUserRights) {
    this.rootView = rootView;
    this.carListCarNo = carListCarNo;
    this.carListCarType = carListCarType;
    this.carListStatus = carListStatus;
    this.carListTextFive = carListTextFive;
    this.carListTextFour = carListTextFour;
    this.carListTextOne = carListTextOne;
    this.carListTextSix = carListTextSix;
    this.carListTextThree = carListTextThree;
    this.carListTextTwo = carListTextTwo;
    this.carListUserRights = carListUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateMainCarListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no container resolves the root's XML layout params; use the
    // three-argument form when the root's size attributes must take effect.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateMainCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true LayoutInflater returns the parent rather
    // than the new root, and bind must receive the root; the parent still serves to build the
    // root's layout params.
    View root = inflater.inflate(R.layout.delegate_main_car_list, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView is called on null and
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateMainCarListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // For example, if carListCarNo and carListCarType are found but carListStatus is not, the
    // break leaves id at R.id.carListStatus, the exception names that view, and the seven later
    // IDs are never searched.
    missingId: {
      id = R.id.carListCarNo;
      // findChildViewById looks only beneath rootView, never at rootView itself, and its result is
      // cast by assignment, so a view of another class under this ID throws ClassCastException
      // rather than breaking out.
      AppCompatTextView carListCarNo = ViewBindings.findChildViewById(rootView, id);
      if (carListCarNo == null) {
        break missingId;
      }

      id = R.id.carListCarType;
      AppCompatTextView carListCarType = ViewBindings.findChildViewById(rootView, id);
      if (carListCarType == null) {
        break missingId;
      }

      id = R.id.carListStatus;
      AppCompatTextView carListStatus = ViewBindings.findChildViewById(rootView, id);
      if (carListStatus == null) {
        break missingId;
      }

      id = R.id.carListTextFive;
      AppCompatTextView carListTextFive = ViewBindings.findChildViewById(rootView, id);
      if (carListTextFive == null) {
        break missingId;
      }

      id = R.id.carListTextFour;
      AppCompatTextView carListTextFour = ViewBindings.findChildViewById(rootView, id);
      if (carListTextFour == null) {
        break missingId;
      }

      id = R.id.carListTextOne;
      AppCompatTextView carListTextOne = ViewBindings.findChildViewById(rootView, id);
      if (carListTextOne == null) {
        break missingId;
      }

      id = R.id.carListTextSix;
      AppCompatTextView carListTextSix = ViewBindings.findChildViewById(rootView, id);
      if (carListTextSix == null) {
        break missingId;
      }

      id = R.id.carListTextThree;
      AppCompatTextView carListTextThree = ViewBindings.findChildViewById(rootView, id);
      if (carListTextThree == null) {
        break missingId;
      }

      id = R.id.carListTextTwo;
      AppCompatTextView carListTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (carListTextTwo == null) {
        break missingId;
      }

      id = R.id.carListUserRights;
      UserRightsButtons carListUserRights = ViewBindings.findChildViewById(rootView, id);
      if (carListUserRights == null) {
        break missingId;
      }

      // The cast demands a ConstraintLayout root; any other root type throws ClassCastException
      // here even when all ten children were found.
      return new DelegateMainCarListBinding((ConstraintLayout) rootView, carListCarNo,
          carListCarType, carListStatus, carListTextFive, carListTextFour, carListTextOne,
          carListTextSix, carListTextThree, carListTextTwo, carListUserRights);
    }
    // getResourceName returns the full package:type/entry name, so the message ends in something
    // like <package>:id/carListStatus rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
