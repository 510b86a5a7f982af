/*
 * Binds the schedule receipt layout: a DashedLineView, a content and a title text view, a nested
 * ConstraintLayout and a plain divider view, under a ConstraintLayout root. Both inflate methods
 * build the tree from the layout resource and pass its root to bind. bind looks up the five
 * children in declaration order and returns a binding only when every one exists. A missing child
 * stops the lookups and raises an exception naming it. scheduleNoteLine uses the same id as in the
 * other schedule bindings, and each binding finds it only within its own root.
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
import com.melleria.interior.widget.DashedLineView;

public final class DelegateAccidentCarScheduleReceiptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DashedLineView scheduleNoteLine;

  @NonNull
  public final AppCompatTextView scheduleReceiptContent;

  @NonNull
  public final ConstraintLayout scheduleReceiptLayout;

  /**
   * Typed as plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View scheduleReceiptLine;

  @NonNull
  public final AppCompatTextView scheduleReceiptTitle;

  private DelegateAccidentCarScheduleReceiptBinding(@NonNull ConstraintLayout rootView,
      @NonNull DashedLineView scheduleNoteLine,
      @NonNull AppCompatTextView scheduleReceiptContent,
      @NonNull ConstraintLayout scheduleReceiptLayout, @NonNull View scheduleReceiptLine,
      @NonNull AppCompatTextView scheduleReceiptTitle) {
    this.rootView = rootView;
    this.scheduleNoteLine = scheduleNoteLine;
    this.scheduleReceiptContent = scheduleReceiptContent;
    this.scheduleReceiptLayout = scheduleReceiptLayout;
    this.scheduleReceiptLine = scheduleReceiptLine;
    this.scheduleReceiptTitle = scheduleReceiptTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateAccidentCarScheduleReceiptBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means no container to build layout params from, so the root's layout attributes
    // wait until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateAccidentCarScheduleReceiptBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so it returns the inflated root rather than the parent;
    // attaching happens through addView below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.delegate_accident_car_schedule_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateAccidentCarScheduleReceiptBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the failed lookup, and only that first missing view is reported; later
    // ones are not checked.
    missingId: {
      id = R.id.scheduleNoteLine;
      DashedLineView scheduleNoteLine = ViewBindings.findChildViewById(rootView, id);
      if (scheduleNoteLine == null) {
        break missingId;
      }

      id = R.id.scheduleReceiptContent;
      AppCompatTextView scheduleReceiptContent = ViewBindings.findChildViewById(rootView, id);
      if (scheduleReceiptContent == null) {
        break missingId;
      }

      id = R.id.scheduleReceiptLayout;
      // Found anywhere under rootView, since the search covers nested children; only the root
      // itself is excluded from matching.
      ConstraintLayout scheduleReceiptLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduleReceiptLayout == null) {
        break missingId;
      }

      id = R.id.scheduleReceiptLine;
      View scheduleReceiptLine = ViewBindings.findChildViewById(rootView, id);
      if (scheduleReceiptLine == null) {
        break missingId;
      }

      id = R.id.scheduleReceiptTitle;
      AppCompatTextView scheduleReceiptTitle = ViewBindings.findChildViewById(rootView, id);
      if (scheduleReceiptTitle == null) {
        break missingId;
      }

      // All five lookups pass before the root is cast; a root of another type then throws a
      // ClassCastException instead of the missing-view error.
      return new DelegateAccidentCarScheduleReceiptBinding((ConstraintLayout) rootView,
          scheduleNoteLine, scheduleReceiptContent, scheduleReceiptLayout, scheduleReceiptLine,
          scheduleReceiptTitle);
    }
    // For example, if scheduleReceiptContent and scheduleReceiptTitle are both absent, content is
    // checked second and title last, so the message ends in id/scheduleReceiptContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
