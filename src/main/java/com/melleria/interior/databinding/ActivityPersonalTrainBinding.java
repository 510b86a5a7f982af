/*
 * Builds a typed holder for the personal train layout: a status view, a SlidingTabLayout, a
 * toolbar and a ViewPager2. Both inflate overloads inflate R.layout.activity_personal_train and
 * pass the root to bind. bind finds the four children by ID in that order and either returns a
 * complete instance or throws on the first absent one. The class does not connect the tab layout
 * to the pager; it only holds the references.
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
import com.flyco.tablayout.SlidingTabLayout;
import com.melleria.interior.R;
import com.melleria.interior.widget.InteriorToolBar;

public final class ActivityPersonalTrainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MultipleStatusView trainStatusView;

  @NonNull
  public final SlidingTabLayout trainTabLayout;

  @NonNull
  public final InteriorToolBar trainToolBar;

  @NonNull
  public final ViewPager2 trainViewPager;

  private ActivityPersonalTrainBinding(@NonNull ConstraintLayout rootView,
      @NonNull MultipleStatusView trainStatusView, @NonNull SlidingTabLayout trainTabLayout,
      @NonNull InteriorToolBar trainToolBar, @NonNull ViewPager2 trainViewPager) {
    this.rootView = rootView;
    this.trainStatusView = trainStatusView;
    this.trainTabLayout = trainTabLayout;
    this.trainToolBar = trainToolBar;
    this.trainViewPager = trainViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalTrainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller is responsible for attaching getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params during inflation. Attachment is the separate
    // addView call, which throws NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.activity_personal_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalTrainBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a null lookup breaks out with id still set to the ID that was searched for.
    missingId: {
      id = R.id.trainStatusView;
      MultipleStatusView trainStatusView = ViewBindings.findChildViewById(rootView, id);
      if (trainStatusView == null) {
        break missingId;
      }

      id = R.id.trainTabLayout;
      SlidingTabLayout trainTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (trainTabLayout == null) {
        break missingId;
      }

      id = R.id.trainToolBar;
      InteriorToolBar trainToolBar = ViewBindings.findChildViewById(rootView, id);
      if (trainToolBar == null) {
        break missingId;
      }

      id = R.id.trainViewPager;
      ViewPager2 trainViewPager = ViewBindings.findChildViewById(rootView, id);
      if (trainViewPager == null) {
        break missingId;
      }

      return new ActivityPersonalTrainBinding((ConstraintLayout) rootView, trainStatusView,
          trainTabLayout, trainToolBar, trainViewPager);
    }
    // For example, if trainViewPager is absent, the first three lookups pass, the fourth breaks
    // and the message names trainViewPager. A root that is not a ConstraintLayout fails earlier,
    // at the cast, with ClassCastException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
