/*
 * Wraps the delegate_today_task_pending_home_title layout, exposing its title text and its more
 * text as final fields. inflate builds the view tree and bind resolves both children before
 * calling the private constructor, so an instance never holds a null view. A layout missing either
 * id makes bind throw a NullPointerException naming the first one it could not find.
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

public final class DelegateTodayTaskPendingHomeTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView pendingHomeMore;

  @NonNull
  public final AppCompatTextView pendingHomeTitle;

  /**
   * Private, so the only way to obtain an instance is through bind with both views already found.
   */
  private DelegateTodayTaskPendingHomeTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView pendingHomeMore, @NonNull AppCompatTextView pendingHomeTitle) {
    this.rootView = rootView;
    this.pendingHomeMore = pendingHomeMore;
    this.pendingHomeTitle = pendingHomeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateTodayTaskPendingHomeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateTodayTaskPendingHomeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; parent is only used for layout params
    // unless attachToParent is true, and then it must be non-null.
    View root = inflater.inflate(R.layout.delegate_today_task_pending_home_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateTodayTaskPendingHomeTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so that, on break, it names the view that failed.
      id = R.id.pendingHomeMore;
      AppCompatTextView pendingHomeMore = ViewBindings.findChildViewById(rootView, id);
      if (pendingHomeMore == null) {
        break missingId;
      }

      id = R.id.pendingHomeTitle;
      AppCompatTextView pendingHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (pendingHomeTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DelegateTodayTaskPendingHomeTitleBinding((ConstraintLayout) rootView,
          pendingHomeMore, pendingHomeTitle);
    }
    // If both children are absent, only pendingHomeMore is reported, since it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
