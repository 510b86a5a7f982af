/*
 * Wraps the delegate_today_task_pending_title layout, exposing a tag image, a title text and the
 * root again as pendingTitleParentLayout. The inflate overloads build the tree and hand it to
 * bind, which checks both children in order and is the only caller of the private constructor.
 * Every instance holds non-null views. A missing id makes bind throw a NullPointerException naming
 * the first child it could not find.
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

public final class DelegateTodayTaskPendingTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout pendingTitleParentLayout;

  @NonNull
  public final AppCompatImageView pendingTitleTag;

  @NonNull
  public final AppCompatTextView pendingTitleText;

  /**
   * When built by bind, pendingTitleParentLayout and rootView refer to the same root.
   */
  private DelegateTodayTaskPendingTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout pendingTitleParentLayout,
      @NonNull AppCompatImageView pendingTitleTag, @NonNull AppCompatTextView pendingTitleText) {
    this.rootView = rootView;
    this.pendingTitleParentLayout = pendingTitleParentLayout;
    this.pendingTitleTag = pendingTitleTag;
    this.pendingTitleText = pendingTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateTodayTaskPendingTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateTodayTaskPendingTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root itself is returned; attaching is done separately and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.delegate_today_task_pending_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateTodayTaskPendingTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The root is cast before any id is set, so a root of another type throws ClassCastException
      // before either lookup runs.
      ConstraintLayout pendingTitleParentLayout = (ConstraintLayout) rootView;

      // id is assigned before each lookup so a break leaves the id of the failing view.
      id = R.id.pendingTitleTag;
      AppCompatImageView pendingTitleTag = ViewBindings.findChildViewById(rootView, id);
      if (pendingTitleTag == null) {
        break missingId;
      }

      id = R.id.pendingTitleText;
      AppCompatTextView pendingTitleText = ViewBindings.findChildViewById(rootView, id);
      if (pendingTitleText == null) {
        break missingId;
      }

      // rootView and pendingTitleParentLayout receive the same reference.
      return new DelegateTodayTaskPendingTitleBinding((ConstraintLayout) rootView,
          pendingTitleParentLayout, pendingTitleTag, pendingTitleText);
    }
    // If both children are absent, only pendingTitleTag is named, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
