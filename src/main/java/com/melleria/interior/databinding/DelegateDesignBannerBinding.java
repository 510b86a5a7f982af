/*
 * Binds the delegate_design_banner layout: a BannerViewPager and a FigureIndicatorView inside a
 * ConstraintLayout root that is also exposed as bannerLayout. bind searches only for the pager and
 * the indicator, creating the object once both are found. If either is absent, bind throws a
 * NullPointerException naming it.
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

import com.melleria.interior.R;
import com.melleria.interior.widget.indicator.FigureIndicatorView;
import com.zhpan.bannerview.BannerViewPager;

public final class DelegateDesignBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same view as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final ConstraintLayout bannerLayout;

  @NonNull
  public final BannerViewPager bannerViewPager;

  @NonNull
  public final FigureIndicatorView figureIndicator;

  private DelegateDesignBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bannerLayout, @NonNull BannerViewPager bannerViewPager,
      @NonNull FigureIndicatorView figureIndicator) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.bannerViewPager = bannerViewPager;
    this.figureIndicator = figureIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateDesignBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateDesignBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so that root is the layout itself. A true attachToParent then adds it
    // manually and needs a non-null parent.
    View root = inflater.inflate(R.layout.delegate_design_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateDesignBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken from the root before id is first set; this step has no break, so the throw below
      // always sees an assigned id.
      ConstraintLayout bannerLayout = (ConstraintLayout) rootView;

      id = R.id.bannerViewPager;
      // Searched first, so if both views are missing, the pager is the one reported.
      BannerViewPager bannerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewPager == null) {
        break missingId;
      }

      id = R.id.figureIndicator;
      FigureIndicatorView figureIndicator = ViewBindings.findChildViewById(rootView, id);
      if (figureIndicator == null) {
        break missingId;
      }

      return new DelegateDesignBannerBinding((ConstraintLayout) rootView, bannerLayout,
          bannerViewPager, figureIndicator);
    }
    // For example, a missing indicator yields a message ending in
    // "com.melleria.interior:id/figureIndicator".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
