/*
 * Binds the empty schedule entry layout, which holds a plain view and a DashedLineView under a
 * ConstraintLayout root. Both inflate paths build the tree from the layout resource and hand its
 * root to bind. bind looks up both children by id and throws with the first missing one's resource
 * name if either is absent.
 */
package com.melleria.interior.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melleria.interior.R;
import com.melleria.interior.widget.DashedLineView;

public final class DelegateAccidentCarScheduleEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View scheduleEmptyView;

  @NonNull
  public final DashedLineView scheduleNoteLine;

  private DelegateAccidentCarScheduleEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull View scheduleEmptyView, @NonNull DashedLineView scheduleNoteLine) {
    this.rootView = rootView;
    this.scheduleEmptyView = scheduleEmptyView;
    this.scheduleNoteLine = scheduleNoteLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateAccidentCarScheduleEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout attributes do not become layout params until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateAccidentCarScheduleEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own top view; addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.delegate_accident_car_schedule_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateAccidentCarScheduleEmptyBinding bind(@NonNull View rootView) {
    int id;
    // With only two checks, the error names scheduleEmptyView if it is missing, and
    // scheduleNoteLine only when the first lookup passed.
    missingId: {
      id = R.id.scheduleEmptyView;
      View scheduleEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleEmptyView == null) {
        break missingId;
      }

      id = R.id.scheduleNoteLine;
      DashedLineView scheduleNoteLine = ViewBindings.findChildViewById(rootView, id);
      if (scheduleNoteLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast runs only after both children are found.
      return new DelegateAccidentCarScheduleEmptyBinding((ConstraintLayout) rootView,
          scheduleEmptyView, scheduleNoteLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
