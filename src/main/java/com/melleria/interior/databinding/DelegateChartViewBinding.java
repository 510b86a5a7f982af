/*
 * Wraps the delegate_chart_view layout and holds its root ConstraintLayout, three
 * AppCompatTextView children and one nested ConstraintLayout child. Callers go through either
 * inflate overload or bind. bind looks up all four children and either returns a fully filled
 * instance or throws NullPointerException naming the first id it could not find.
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

public final class DelegateChartViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView chartViewCount;

  /**
   * A separate ConstraintLayout found by id below the root. It is not the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout chartViewLayout;

  @NonNull
  public final AppCompatTextView chartViewPercent;

  @NonNull
  public final AppCompatTextView chartViewStatus;

  private DelegateChartViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView chartViewCount, @NonNull ConstraintLayout chartViewLayout,
      @NonNull AppCompatTextView chartViewPercent, @NonNull AppCompatTextView chartViewStatus) {
    this.rootView = rootView;
    this.chartViewCount = chartViewCount;
    this.chartViewLayout = chartViewLayout;
    this.chartViewPercent = chartViewPercent;
    this.chartViewStatus = chartViewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateChartViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateChartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root bind expects; parent only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.delegate_chart_view, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order: count, layout, percent, status. The first null stops the block
   * with id still set to that view's id.
   */
  @NonNull
  public static DelegateChartViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, whose id is then reported.
    int id;
    missingId: {
      id = R.id.chartViewCount;
      AppCompatTextView chartViewCount = ViewBindings.findChildViewById(rootView, id);
      if (chartViewCount == null) {
        break missingId;
      }

      id = R.id.chartViewLayout;
      // A child with this id that is some other view type fails with ClassCastException here
      // instead of the missing-view message.
      ConstraintLayout chartViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartViewLayout == null) {
        break missingId;
      }

      id = R.id.chartViewPercent;
      AppCompatTextView chartViewPercent = ViewBindings.findChildViewById(rootView, id);
      if (chartViewPercent == null) {
        break missingId;
      }

      id = R.id.chartViewStatus;
      AppCompatTextView chartViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (chartViewStatus == null) {
        break missingId;
      }

      // rootView is cast only now, so a root of another type is caught only after all four
      // children were found.
      return new DelegateChartViewBinding((ConstraintLayout) rootView, chartViewCount,
          chartViewLayout, chartViewPercent, chartViewStatus);
    }
    // Example: if chartViewPercent and chartViewStatus are both absent, the check for
    // chartViewPercent breaks first, so only chartViewPercent is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
