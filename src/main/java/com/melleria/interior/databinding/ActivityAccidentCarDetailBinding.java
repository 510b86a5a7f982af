/*
 * Binds the accident car detail layout to typed fields: a SlidingTabLayout, a ViewPager2 and an
 * InteriorToolBar under a ConstraintLayout root. Both inflate overloads end in bind. bind looks up
 * each child by ID in a fixed order, then either builds the instance or throws, naming the first
 * ID it could not find.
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

import com.flyco.tablayout.SlidingTabLayout;
import com.melleria.interior.R;
import com.melleria.interior.widget.InteriorToolBar;

public final class ActivityAccidentCarDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SlidingTabLayout carDetailTabLayout;

  @NonNull
  public final ViewPager2 carDetailViewPager;

  @NonNull
  public final InteriorToolBar interiorToolBar;

  private ActivityAccidentCarDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull SlidingTabLayout carDetailTabLayout, @NonNull ViewPager2 carDetailViewPager,
      @NonNull InteriorToolBar interiorToolBar) {
    this.rootView = rootView;
    this.carDetailTabLayout = carDetailTabLayout;
    this.carDetailViewPager = carDetailViewPager;
    this.interiorToolBar = interiorToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccidentCarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccidentCarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false, so the root's layout params can
    // come from the parent without the root being added to it. Adding happens below, and only when
    // the caller asks for it.
    View root = inflater.inflate(R.layout.activity_accident_car_detail, parent, false);
    // A caller that passes attachToParent true must also pass a non-null parent, because addView
    // is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccidentCarDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every missing view one shared exit. Each failed lookup breaks out
    // while id still holds that view's ID. For example, a layout that lacks only
    // carDetailViewPager leaves id equal to R.id.carDetailViewPager.
    missingId: {
      id = R.id.carDetailTabLayout;
      SlidingTabLayout carDetailTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (carDetailTabLayout == null) {
        break missingId;
      }

      id = R.id.carDetailViewPager;
      ViewPager2 carDetailViewPager = ViewBindings.findChildViewById(rootView, id);
      if (carDetailViewPager == null) {
        break missingId;
      }

      id = R.id.interiorToolBar;
      InteriorToolBar interiorToolBar = ViewBindings.findChildViewById(rootView, id);
      if (interiorToolBar == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityAccidentCarDetailBinding((ConstraintLayout) rootView, carDetailTabLayout,
          carDetailViewPager, interiorToolBar);
    }
    // Turns the numeric id into its resource name so that the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
