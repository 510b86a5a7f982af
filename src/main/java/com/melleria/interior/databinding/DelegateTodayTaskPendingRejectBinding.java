/*
 * Wraps the delegate_today_task_pending_reject layout, exposing an arrow image, count and name
 * texts and the root again as parentLayout. The inflate overloads build the tree and pass it to
 * bind, which checks the three children in order and is the only caller of the private
 * constructor. Each instance therefore holds non-null views. A missing id makes bind throw a
 * NullPointerException naming the first absent child.
 */
package com.melleria.interior.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melleria.interior.R;

public final class DelegateTodayTaskPendingRejectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final AppCompatImageView pendingArrow;

  @NonNull
  public final AppCompatTextView pendingCount;

  @NonNull
  public final AppCompatTextView pendingName;

  /**
   * When built by bind, parentLayout and rootView are the same object.
   */
  private DelegateTodayTaskPendingRejectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout parentLayout, @NonNull AppCompatImageView pendingArrow,
      @NonNull AppCompatTextView pendingCount, @NonNull AppCompatTextView pendingName) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.pendingArrow = pendingArrow;
    this.pendingCount = pendingCount;
    this.pendingName = pendingName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateTodayTaskPendingRejectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateTodayTaskPendingRejectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the root is returned; when attachToParent is true,
    // parent must be non-null since addView is called on it.
    View root = inflater.inflate(R.layout.delegate_today_task_pending_reject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateTodayTaskPendingRejectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The root is cast before any id is set, so a root that is not a ConstraintLayout throws
      // ClassCastException before any lookup.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      // Each id is stored before its lookup so that a break leaves the failing id behind for the
      // message.
      id = R.id.pendingArrow;
      AppCompatImageView pendingArrow = ViewBindings.findChildViewById(rootView, id);
      if (pendingArrow == null) {
        break missingId;
      }

      id = R.id.pendingCount;
      AppCompatTextView pendingCount = ViewBindings.findChildViewById(rootView, id);
      if (pendingCount == null) {
        break missingId;
      }

      id = R.id.pendingName;
      AppCompatTextView pendingName = ViewBindings.findChildViewById(rootView, id);
      if (pendingName == null) {
        break missingId;
      }

      // rootView and parentLayout receive the same reference.
      return new DelegateTodayTaskPendingRejectBinding((ConstraintLayout) rootView, parentLayout,
          pendingArrow, pendingCount, pendingName);
    }
    // Only the first missing child in lookup order is named; with pendingArrow and pendingName
    // both absent, the message names pendingArrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
