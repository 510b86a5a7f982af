/*
 * Binds the delegate_design_evaluate layout, which holds a title text view and five plain views
 * under a root ConstraintLayout. inflate builds the view tree and hands its root to bind. bind
 * checks each required child in a fixed order and throws on the first one missing, so any binding
 * it returns has every field set. commonEvaluateLayout and rootView refer to the same root object.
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

public final class DelegateDesignEvaluateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout commonEvaluateLayout;

  @NonNull
  public final AppCompatTextView evaluateTitle;

  /**
   * The five evaluate views are typed as plain View, so widget-specific calls on them need a cast.
   */
  @NonNull
  public final View evaluateViewFive;

  @NonNull
  public final View evaluateViewFour;

  @NonNull
  public final View evaluateViewOne;

  @NonNull
  public final View evaluateViewThree;

  @NonNull
  public final View evaluateViewTwo;

  /**
   * The constructor is private, so instances come only from bind, and only after every lookup has
   * succeeded.
   */
  private DelegateDesignEvaluateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout commonEvaluateLayout, @NonNull AppCompatTextView evaluateTitle,
      @NonNull View evaluateViewFive, @NonNull View evaluateViewFour,
      @NonNull View evaluateViewOne, @NonNull View evaluateViewThree,
      @NonNull View evaluateViewTwo) {
    this.rootView = rootView;
    this.commonEvaluateLayout = commonEvaluateLayout;
    this.evaluateTitle = evaluateTitle;
    this.evaluateViewFive = evaluateViewFive;
    this.evaluateViewFour = evaluateViewFour;
    this.evaluateViewOne = evaluateViewOne;
    this.evaluateViewThree = evaluateViewThree;
    this.evaluateViewTwo = evaluateViewTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateDesignEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateDesignEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, and attaching is left to addView below. A true attachToParent with a
    // null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.delegate_design_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateDesignEvaluateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any child is checked.
      ConstraintLayout commonEvaluateLayout = (ConstraintLayout) rootView;

      // Lookups run in this order: title, Five, Four, One, Three, Two. For example, if both Four
      // and Two were missing, the break would come at Four, and the message would name
      // evaluateViewFour.
      id = R.id.evaluateTitle;
      AppCompatTextView evaluateTitle = ViewBindings.findChildViewById(rootView, id);
      if (evaluateTitle == null) {
        break missingId;
      }

      id = R.id.evaluateViewFive;
      View evaluateViewFive = ViewBindings.findChildViewById(rootView, id);
      if (evaluateViewFive == null) {
        break missingId;
      }

      id = R.id.evaluateViewFour;
      View evaluateViewFour = ViewBindings.findChildViewById(rootView, id);
      if (evaluateViewFour == null) {
        break missingId;
      }

      id = R.id.evaluateViewOne;
      View evaluateViewOne = ViewBindings.findChildViewById(rootView, id);
      if (evaluateViewOne == null) {
        break missingId;
      }

      id = R.id.evaluateViewThree;
      View evaluateViewThree = ViewBindings.findChildViewById(rootView, id);
      if (evaluateViewThree == null) {
        break missingId;
      }

      id = R.id.evaluateViewTwo;
      View evaluateViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (evaluateViewTwo == null) {
        break missingId;
      }

      return new DelegateDesignEvaluateBinding((ConstraintLayout) rootView, commonEvaluateLayout,
          evaluateTitle, evaluateViewFive, evaluateViewFour, evaluateViewOne, evaluateViewThree,
          evaluateViewTwo);
    }
    // This line is reached only through a break, so id holds the ID of the first child that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message ends with the resource
    // name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
