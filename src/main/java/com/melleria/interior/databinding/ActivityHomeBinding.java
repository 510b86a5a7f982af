/*
 * Gives typed references to the FragmentContainerView, CommonTabLayout and MultipleStatusView of
 * the activity_home layout, whose root is a ConstraintLayout. inflate builds the tree, and bind
 * resolves the three children by ID. bind creates the holder only when all exist; otherwise it
 * throws NullPointerException naming the first missing one.
 */
package com.melleria.interior.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.classic.common.MultipleStatusView;
import com.flyco.tablayout.CommonTabLayout;
import com.melleria.interior.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView homeFragment;

  @NonNull
  public final CommonTabLayout homeTabLayout;

  @NonNull
  public final MultipleStatusView statusView;

  private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView homeFragment, @NonNull CommonTabLayout homeTabLayout,
      @NonNull MultipleStatusView statusView) {
    this.rootView = rootView;
    this.homeFragment = homeFragment;
    this.homeTabLayout = homeTabLayout;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root is returned, and added to parent only when
    // attachToParent is true. That path throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    // Checks run homeFragment, homeTabLayout, then statusView, and the first null breaks out with
    // id still set to that view's ID. If both the tab layout and the status view are missing, the
    // message names homeTabLayout.
    missingId: {
      id = R.id.homeFragment;
      FragmentContainerView homeFragment = ViewBindings.findChildViewById(rootView, id);
      if (homeFragment == null) {
        break missingId;
      }

      id = R.id.homeTabLayout;
      CommonTabLayout homeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeTabLayout == null) {
        break missingId;
      }

      id = R.id.statusView;
      MultipleStatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      return new ActivityHomeBinding((ConstraintLayout) rootView, homeFragment, homeTabLayout,
          statusView);
    }
    // Numeric ID converted to its package:type/name resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
