/*
 * Exposes the SlidingTabLayout, ViewPager2 and toolbar of the activity_exclusive_qr_code layout as
 * final fields of one holder. inflate creates the view tree, and bind resolves the three required
 * children by ID. The holder therefore exists only when all three are present; otherwise bind
 * throws NullPointerException naming the missing resource. The tab layout and pager are only
 * stored here, and nothing in this class connects them.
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

public final class ActivityExclusiveQrCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SlidingTabLayout exclusiveTabLayout;

  @NonNull
  public final ViewPager2 exclusiveViewPager;

  @NonNull
  public final InteriorToolBar interiorToolBar;

  private ActivityExclusiveQrCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SlidingTabLayout exclusiveTabLayout, @NonNull ViewPager2 exclusiveViewPager,
      @NonNull InteriorToolBar interiorToolBar) {
    this.rootView = rootView;
    this.exclusiveTabLayout = exclusiveTabLayout;
    this.exclusiveViewPager = exclusiveViewPager;
    this.interiorToolBar = interiorToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExclusiveQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExclusiveQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root is returned, then added to parent only on request.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_exclusive_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExclusiveQrCodeBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is alphabetical by field. The first null breaks out with id still holding that
    // view's ID, for example R.id.exclusiveViewPager when the pager is absent.
    missingId: {
      id = R.id.exclusiveTabLayout;
      SlidingTabLayout exclusiveTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveTabLayout == null) {
        break missingId;
      }

      id = R.id.exclusiveViewPager;
      ViewPager2 exclusiveViewPager = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveViewPager == null) {
        break missingId;
      }

      id = R.id.interiorToolBar;
      InteriorToolBar interiorToolBar = ViewBindings.findChildViewById(rootView, id);
      if (interiorToolBar == null) {
        break missingId;
      }

      return new ActivityExclusiveQrCodeBinding((ConstraintLayout) rootView, exclusiveTabLayout,
          exclusiveViewPager, interiorToolBar);
    }
    // Resource name in package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
