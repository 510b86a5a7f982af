/*
 * Wraps the delegate_today_task_pending_task_type layout, exposing its image view and the root
 * again as pendingParentLayout. inflate builds the view tree and bind finds the one required child
 * before calling the private constructor, so an instance never holds a null view. If the image
 * view id is absent, bind throws a NullPointerException naming it.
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

public final class DelegateTodayTaskPendingTaskTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView pendingImageView;

  @NonNull
  public final ConstraintLayout pendingParentLayout;

  /**
   * pendingParentLayout and rootView are the same object when built by bind.
   */
  private DelegateTodayTaskPendingTaskTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView pendingImageView,
      @NonNull ConstraintLayout pendingParentLayout) {
    this.rootView = rootView;
    this.pendingImageView = pendingImageView;
    this.pendingParentLayout = pendingParentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateTodayTaskPendingTaskTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateTodayTaskPendingTaskTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.delegate_today_task_pending_task_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateTodayTaskPendingTaskTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required child view when it is missing.
    int id;
    missingId: {
      // With one lookup, a break can only leave pendingImageView in id.
      id = R.id.pendingImageView;
      AppCompatImageView pendingImageView = ViewBindings.findChildViewById(rootView, id);
      if (pendingImageView == null) {
        break missingId;
      }

      // The root carries this id itself, so it is taken by a cast, not a search; the cast runs
      // only after the image view was found, so a missing child is reported before a wrong root
      // type is.
      ConstraintLayout pendingParentLayout = (ConstraintLayout) rootView;

      // Casts the root a second time for the rootView field; a non-ConstraintLayout root would
      // already have thrown above.
      return new DelegateTodayTaskPendingTaskTypeBinding((ConstraintLayout) rootView,
          pendingImageView, pendingParentLayout);
    }
    // getResourceName turns the int id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
