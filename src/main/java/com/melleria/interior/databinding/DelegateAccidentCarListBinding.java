/*
 * Binds the accident car list layout: a car number, car type and status text view, six numbered
 * text views and a UserRightsButtons widget, all under a ConstraintLayout root. The inflate
 * overloads create the tree from the layout resource and pass its root to bind. bind checks the
 * ten children one after another and builds the binding only if every lookup succeeds. On the
 * first failure it throws with that child's resource name. Each public field is final and non-null
 * once construction returns, so callers can read any of them without checks.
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

public final class DelegateAccidentCarListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView carListCarNo;

  @NonNull
  public final AppCompatTextView carListCarType;

  @NonNull
  public final AppCompatTextView carListStatus;

  /**
   * The six numbered text views are declared and looked up in alphabetical name order (Five, Four,
   * One, Six, Three, Two), not numeric order, which decides which missing view is reported first.
   */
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

  /**
   * Declared as UserRightsButtons; a view with this id that is some other class makes the
   * assignment in bind throw a ClassCastException.
   */
  @NonNull
  public final UserRightsButtons carListUserRights;

  private DelegateAccidentCarListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView carListCarNo, @NonNull AppCompatTextView carListCarType,
      @NonNull AppCompatTextView carListStatus, @NonNull AppCompatTextView carListTextFive,
      @NonNull AppCompatTextView carListTextFour, @NonNull AppCompatTextView carListTextOne,
      @NonNull AppCompatTextView carListTextSix, @NonNull AppCompatTextView carListTextThree,
      @NonNull AppCompatTextView carListTextTwo,
      @NonNull UserRightsButtons carListUserRights) {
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
  public static DelegateAccidentCarListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params from its XML attributes until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateAccidentCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so root is the layout's own top view; the parent,
    // when given, only supplies layout params. Attaching is done by addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.delegate_accident_car_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateAccidentCarListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single error exit: any null lookup breaks out with id still set
    // to the failed view's id, and the code after the block reports it.
    missingId: {
      id = R.id.carListCarNo;
      // findChildViewById walks the views under rootView and skips rootView itself; a root that is
      // not a ViewGroup yields null here, so carListCarNo would be reported missing.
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

      // Checks run in the written order, so if both carListTextFive and carListTextTwo are absent
      // the error names carListTextFive, the sixth of ten lookups, and the later ones are never
      // attempted.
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

      // The cast comes last, after all ten lookups; a non-ConstraintLayout root passes the lookups
      // and only then throws a ClassCastException.
      return new DelegateAccidentCarListBinding((ConstraintLayout) rootView, carListCarNo,
          carListCarType, carListStatus, carListTextFive, carListTextFour, carListTextOne,
          carListTextSix, carListTextThree, carListTextTwo, carListUserRights);
    }
    // getResourceName yields the package:id/entry form, for example ending in id/carListTextFive
    // for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
