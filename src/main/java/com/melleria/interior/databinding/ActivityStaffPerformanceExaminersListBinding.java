/*
 * Binds the activity_staff_performance_examiners_list layout to typed fields for its toolbar,
 * status view and ViewPager2, and exposes the root a second time as parentLayout. Both inflate
 * overloads end in bind, which finds the three children in order and throws a NullPointerException
 * naming the first one missing.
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
import androidx.viewpager2.widget.ViewPager2;

import com.classic.common.MultipleStatusView;
import com.melleria.interior.R;
import com.melleria.interior.widget.InteriorToolBar;

public final class ActivityStaffPerformanceExaminersListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InteriorToolBar interiorToolBar;

  /**
   * Holds the same object as rootView, so parentLayout and getRoot() always return the same view.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final MultipleStatusView statusView;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityStaffPerformanceExaminersListBinding(@NonNull ConstraintLayout rootView,
      @NonNull InteriorToolBar interiorToolBar, @NonNull ConstraintLayout parentLayout,
      @NonNull MultipleStatusView statusView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.interiorToolBar = interiorToolBar;
    this.parentLayout = parentLayout;
    this.statusView = statusView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStaffPerformanceExaminersListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStaffPerformanceExaminersListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root for bind. Attaching, when
    // asked for, needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_staff_performance_examiners_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStaffPerformanceExaminersListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.interiorToolBar;
      InteriorToolBar interiorToolBar = ViewBindings.findChildViewById(rootView, id);
      if (interiorToolBar == null) {
        break missingId;
      }

      // Not searched for: it is the root itself cast to ConstraintLayout, so it needs no null
      // check and leaves id unchanged. A root of any other type throws ClassCastException here,
      // before the remaining lookups run.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.statusView;
      MultipleStatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // Checked last, so with both statusView and viewPager absent the error names statusView.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as parentLayout.
      return new ActivityStaffPerformanceExaminersListBinding((ConstraintLayout) rootView,
          interiorToolBar, parentLayout, statusView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
