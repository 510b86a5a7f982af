/*
 * Builds a typed holder for the performance layout: a toolbar, a recycler and a status view. Both
 * inflate overloads inflate R.layout.activity_performance and pass the root to bind. bind finds
 * the three children by ID in that order and either returns an instance with every field set or
 * throws on the first absent ID.
 */
package com.melleria.interior.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.classic.common.MultipleStatusView;
import com.melleria.interior.R;
import com.melleria.interior.widget.InteriorToolBar;

public final class ActivityPerformanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InteriorToolBar interiorToolBar;

  @NonNull
  public final RecyclerView performanceRecycler;

  @NonNull
  public final MultipleStatusView performanceStatusView;

  private ActivityPerformanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull InteriorToolBar interiorToolBar, @NonNull RecyclerView performanceRecycler,
      @NonNull MultipleStatusView performanceStatusView) {
    this.rootView = rootView;
    this.interiorToolBar = interiorToolBar;
    this.performanceRecycler = performanceRecycler;
    this.performanceStatusView = performanceStatusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given parent layout params; the caller
    // adds getRoot() where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. Attaching is a separate addView
    // step, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_performance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPerformanceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so a break out of this block leaves the missing
    // view's ID for the message below.
    missingId: {
      id = R.id.interiorToolBar;
      InteriorToolBar interiorToolBar = ViewBindings.findChildViewById(rootView, id);
      if (interiorToolBar == null) {
        break missingId;
      }

      id = R.id.performanceRecycler;
      RecyclerView performanceRecycler = ViewBindings.findChildViewById(rootView, id);
      if (performanceRecycler == null) {
        break missingId;
      }

      id = R.id.performanceStatusView;
      MultipleStatusView performanceStatusView = ViewBindings.findChildViewById(rootView, id);
      if (performanceStatusView == null) {
        break missingId;
      }

      return new ActivityPerformanceBinding((ConstraintLayout) rootView, interiorToolBar,
          performanceRecycler, performanceStatusView);
    }
    // For example, a layout lacking performanceStatusView passes two lookups, breaks on the third,
    // and the exception names performanceStatusView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
