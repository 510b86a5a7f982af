/*
 * Binds the delegate_reassignment_list layout, keeping six text views: a brand number, a status
 * and four info fields. inflate creates the layout, attaches it only when asked, and passes the
 * root to bind. bind looks up the IDs in a fixed order and throws on the first one missing.
 * Otherwise it builds a binding in which every field is non-null.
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

public final class DelegateReassignmentListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView reassignmentBrandNo;

  @NonNull
  public final AppCompatTextView reassignmentInfoFour;

  @NonNull
  public final AppCompatTextView reassignmentInfoOne;

  @NonNull
  public final AppCompatTextView reassignmentInfoThree;

  @NonNull
  public final AppCompatTextView reassignmentInfoTwo;

  @NonNull
  public final AppCompatTextView reassignmentStatus;

  /**
   * The parameters run in alphabetical order (Four, One, Three, Two), not numeric order. Because
   * all of them are AppCompatTextView, swapping two arguments here or in bind would still compile
   * but bind the wrong views.
   */
  private DelegateReassignmentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView reassignmentBrandNo,
      @NonNull AppCompatTextView reassignmentInfoFour,
      @NonNull AppCompatTextView reassignmentInfoOne,
      @NonNull AppCompatTextView reassignmentInfoThree,
      @NonNull AppCompatTextView reassignmentInfoTwo,
      @NonNull AppCompatTextView reassignmentStatus) {
    this.rootView = rootView;
    this.reassignmentBrandNo = reassignmentBrandNo;
    this.reassignmentInfoFour = reassignmentInfoFour;
    this.reassignmentInfoOne = reassignmentInfoOne;
    this.reassignmentInfoThree = reassignmentInfoThree;
    this.reassignmentInfoTwo = reassignmentInfoTwo;
    this.reassignmentStatus = reassignmentStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateReassignmentListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container LayoutParams and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateReassignmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that inflate returns the inflated root for bind. The addView below
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.delegate_reassignment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateReassignmentListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    // Lookups follow the same alphabetical order. If reassignmentInfoOne and reassignmentInfoTwo
    // are both absent, InfoOne is reported, because it is checked third and InfoTwo fifth.
    missingId: {
      id = R.id.reassignmentBrandNo;
      AppCompatTextView reassignmentBrandNo = ViewBindings.findChildViewById(rootView, id);
      if (reassignmentBrandNo == null) {
        break missingId;
      }

      id = R.id.reassignmentInfoFour;
      AppCompatTextView reassignmentInfoFour = ViewBindings.findChildViewById(rootView, id);
      if (reassignmentInfoFour == null) {
        break missingId;
      }

      id = R.id.reassignmentInfoOne;
      AppCompatTextView reassignmentInfoOne = ViewBindings.findChildViewById(rootView, id);
      if (reassignmentInfoOne == null) {
        break missingId;
      }

      id = R.id.reassignmentInfoThree;
      AppCompatTextView reassignmentInfoThree = ViewBindings.findChildViewById(rootView, id);
      if (reassignmentInfoThree == null) {
        break missingId;
      }

      id = R.id.reassignmentInfoTwo;
      AppCompatTextView reassignmentInfoTwo = ViewBindings.findChildViewById(rootView, id);
      if (reassignmentInfoTwo == null) {
        break missingId;
      }

      id = R.id.reassignmentStatus;
      AppCompatTextView reassignmentStatus = ViewBindings.findChildViewById(rootView, id);
      if (reassignmentStatus == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root, or it throws ClassCastException. The argument
      // order must match the constructor's alphabetical order.
      return new DelegateReassignmentListBinding((ConstraintLayout) rootView, reassignmentBrandNo,
          reassignmentInfoFour, reassignmentInfoOne, reassignmentInfoThree, reassignmentInfoTwo,
          reassignmentStatus);
    }
    // id still holds the ID that failed, and it is rendered as its full resource name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
