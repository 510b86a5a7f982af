/*
 * Wraps the delegate_today_task_pending_home_top layout, exposing its single image view as
 * pendingTitle. inflate builds the tree and bind looks up that one child before calling the
 * private constructor, so an instance always holds it non-null. If the id is absent, bind throws a
 * NullPointerException with the resource name of pendingTitle.
 */
package com.melleria.interior.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melleria.interior.R;

public final class DelegateTodayTaskPendingHomeTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView pendingTitle;

  private DelegateTodayTaskPendingHomeTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView pendingTitle) {
    this.rootView = rootView;
    this.pendingTitle = pendingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateTodayTaskPendingHomeTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateTodayTaskPendingHomeTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so it can be returned directly; with attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.delegate_today_task_pending_home_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateTodayTaskPendingHomeTopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required child view when it is missing.
    int id;
    missingId: {
      // With a single lookup, id can only ever be pendingTitle when the block is left.
      id = R.id.pendingTitle;
      AppCompatImageView pendingTitle = ViewBindings.findChildViewById(rootView, id);
      if (pendingTitle == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new DelegateTodayTaskPendingHomeTopBinding((ConstraintLayout) rootView, pendingTitle);
    }
    // getResourceName converts the int id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
