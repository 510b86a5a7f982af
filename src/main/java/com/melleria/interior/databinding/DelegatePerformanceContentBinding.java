/*
 * Binds the three child views of the delegate_performance_content layout to typed fields, so
 * callers reach them without repeated lookups. Both inflate overloads end in bind. bind checks
 * each required view and either builds the binding or throws an error naming the first view it
 * could not find. The private constructor is reached only through bind.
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

public final class DelegatePerformanceContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView performanceArrow;

  @NonNull
  public final AppCompatTextView performanceContentName;

  @NonNull
  public final View performanceLine;

  private DelegatePerformanceContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView performanceArrow,
      @NonNull AppCompatTextView performanceContentName, @NonNull View performanceLine) {
    this.rootView = rootView;
    this.performanceArrow = performanceArrow;
    this.performanceContentName = performanceContentName;
    this.performanceLine = performanceLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegatePerformanceContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegatePerformanceContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params. Attaching is
    // left to the next step, so the root is added at most once.
    View root = inflater.inflate(R.layout.delegate_performance_content, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a caller passing true must also pass a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegatePerformanceContentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.performanceArrow;
      AppCompatImageView performanceArrow = ViewBindings.findChildViewById(rootView, id);
      if (performanceArrow == null) {
        break missingId;
      }

      id = R.id.performanceContentName;
      AppCompatTextView performanceContentName = ViewBindings.findChildViewById(rootView, id);
      if (performanceContentName == null) {
        break missingId;
      }

      id = R.id.performanceLine;
      View performanceLine = ViewBindings.findChildViewById(rootView, id);
      if (performanceLine == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException rather than the missing-view error.
      return new DelegatePerformanceContentBinding((ConstraintLayout) rootView, performanceArrow,
          performanceContentName, performanceLine);
    }
    // Lookups run arrow, name, line in that order. If both the arrow and the line are absent, the
    // first break leaves id on performanceArrow, so only that view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
