/*
 * Wraps the delegate_cockpit_indicator_statistics layout, whose root must be a ConstraintLayout,
 * and keeps references to its two AppCompatTextView children, content and title. Both inflate
 * overloads feed bind, which returns an instance only when both children are found and otherwise
 * throws NullPointerException naming the missing one.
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

public final class DelegateCockpitIndicatorStatisticsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView statisticsContent;

  @NonNull
  public final AppCompatTextView statisticsTitle;

  private DelegateCockpitIndicatorStatisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView statisticsContent, @NonNull AppCompatTextView statisticsTitle) {
    this.rootView = rootView;
    this.statisticsContent = statisticsContent;
    this.statisticsTitle = statisticsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateCockpitIndicatorStatisticsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateCockpitIndicatorStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root that bind needs; parent only
    // shapes its LayoutParams.
    View root = inflater.inflate(R.layout.delegate_cockpit_indicator_statistics, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateCockpitIndicatorStatisticsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, whose id is then reported.
    int id;
    missingId: {
      id = R.id.statisticsContent;
      AppCompatTextView statisticsContent = ViewBindings.findChildViewById(rootView, id);
      if (statisticsContent == null) {
        break missingId;
      }

      id = R.id.statisticsTitle;
      AppCompatTextView statisticsTitle = ViewBindings.findChildViewById(rootView, id);
      if (statisticsTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after both lookups pass, so a root of another type
      // throws ClassCastException here.
      return new DelegateCockpitIndicatorStatisticsBinding((ConstraintLayout) rootView,
          statisticsContent, statisticsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
