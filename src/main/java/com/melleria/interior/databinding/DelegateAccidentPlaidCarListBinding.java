/*
 * Inflates the delegate_accident_plaid_car_list layout and gives typed access to its six text
 * views and its UserRightsButtons view. Both inflate overloads end in bind, which looks up every
 * required child by id and only then calls the private constructor. Because of that order, a built
 * instance always holds all seven views. A layout lacking any of these ids fails in bind with a
 * NullPointerException that names the first missing id, and a root that is not a ConstraintLayout
 * fails on the cast.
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

/**
 * Instances come only from bind, since the constructor is private; callers reach the child views
 * through the public final fields and the root through getRoot.
 */
public final class DelegateAccidentPlaidCarListBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, whose return type narrows the interface's View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView carListCarName;

  @NonNull
  public final AppCompatTextView carListCarNo;

  @NonNull
  public final AppCompatTextView carListInsuranceName;

  @NonNull
  public final AppCompatTextView carListPreserveName;

  @NonNull
  public final AppCompatTextView carListStatus;

  @NonNull
  public final AppCompatTextView carListTime;

  @NonNull
  public final UserRightsButtons carListUserRights;

  private DelegateAccidentPlaidCarListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView carListCarName, @NonNull AppCompatTextView carListCarNo,
      @NonNull AppCompatTextView carListInsuranceName,
      @NonNull AppCompatTextView carListPreserveName, @NonNull AppCompatTextView carListStatus,
      @NonNull AppCompatTextView carListTime, @NonNull UserRightsButtons carListUserRights) {
    this.rootView = rootView;
    this.carListCarName = carListCarName;
    this.carListCarNo = carListCarNo;
    this.carListInsuranceName = carListInsuranceName;
    this.carListPreserveName = carListPreserveName;
    this.carListStatus = carListStatus;
    this.carListTime = carListTime;
    this.carListUserRights = carListUserRights;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateAccidentPlaidCarListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateAccidentPlaidCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater even when attaching, so parent only supplies layout params
    // and the view is added by hand below; attachToParent true needs a non-null parent or addView
    // throws.
    View root = inflater.inflate(R.layout.delegate_accident_plaid_car_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateAccidentPlaidCarListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before searching, so a null result breaks out with id holding
    // exactly the id of the view that was not found.
    missingId: {
      id = R.id.carListCarName;
      AppCompatTextView carListCarName = ViewBindings.findChildViewById(rootView, id);
      if (carListCarName == null) {
        break missingId;
      }

      id = R.id.carListCarNo;
      AppCompatTextView carListCarNo = ViewBindings.findChildViewById(rootView, id);
      if (carListCarNo == null) {
        break missingId;
      }

      id = R.id.carListInsuranceName;
      AppCompatTextView carListInsuranceName = ViewBindings.findChildViewById(rootView, id);
      if (carListInsuranceName == null) {
        break missingId;
      }

      id = R.id.carListPreserveName;
      AppCompatTextView carListPreserveName = ViewBindings.findChildViewById(rootView, id);
      if (carListPreserveName == null) {
        break missingId;
      }

      id = R.id.carListStatus;
      AppCompatTextView carListStatus = ViewBindings.findChildViewById(rootView, id);
      if (carListStatus == null) {
        break missingId;
      }

      id = R.id.carListTime;
      AppCompatTextView carListTime = ViewBindings.findChildViewById(rootView, id);
      if (carListTime == null) {
        break missingId;
      }

      id = R.id.carListUserRights;
      UserRightsButtons carListUserRights = ViewBindings.findChildViewById(rootView, id);
      if (carListUserRights == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast requires the root to be a
      // ConstraintLayout, otherwise it throws ClassCastException.
      return new DelegateAccidentPlaidCarListBinding((ConstraintLayout) rootView, carListCarName,
          carListCarNo, carListInsuranceName, carListPreserveName, carListStatus, carListTime,
          carListUserRights);
    }
    // Turns the id into its full resource name for the message. For example, if carListCarNo is
    // absent, the search stops at the second lookup, the message ends in the name for
    // id/carListCarNo, and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
