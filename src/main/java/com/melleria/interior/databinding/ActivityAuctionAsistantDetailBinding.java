/*
 * Binds the auction assistant detail layout: a tab strip and ViewPager2, a toolbar, a bottom bar
 * with two text views, and a MultipleStatusView. All of them sit under a ConstraintLayout root,
 * which is also exposed as parentLayout. inflate delegates to bind. bind checks seven child IDs
 * one after another and throws on the first one that is missing.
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
import androidx.viewpager2.widget.ViewPager2;

import com.classic.common.MultipleStatusView;
import com.flyco.tablayout.SlidingTabLayout;
import com.melleria.interior.R;
import com.melleria.interior.widget.InteriorToolBar;

public final class ActivityAuctionAsistantDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SlidingTabLayout carDetailTabLayout;

  @NonNull
  public final ViewPager2 carDetailViewPager;

  @NonNull
  public final InteriorToolBar interiorToolBar;

  /**
   * Refers to the same object as rootView, because bind casts the root instead of searching for
   * it.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final ConstraintLayout receiptsEditBottomLayout;

  @NonNull
  public final AppCompatTextView receiptsEditHold;

  @NonNull
  public final AppCompatTextView receiptsEditSubmit;

  @NonNull
  public final MultipleStatusView statusView;

  /**
   * Private, so instances exist only after bind has null-checked every looked-up view.
   */
  private ActivityAuctionAsistantDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull SlidingTabLayout carDetailTabLayout, @NonNull ViewPager2 carDetailViewPager,
      @NonNull InteriorToolBar interiorToolBar, @NonNull ConstraintLayout parentLayout,
      @NonNull ConstraintLayout receiptsEditBottomLayout,
      @NonNull AppCompatTextView receiptsEditHold, @NonNull AppCompatTextView receiptsEditSubmit,
      @NonNull MultipleStatusView statusView) {
    this.rootView = rootView;
    this.carDetailTabLayout = carDetailTabLayout;
    this.carDetailViewPager = carDetailViewPager;
    this.interiorToolBar = interiorToolBar;
    this.parentLayout = parentLayout;
    this.receiptsEditBottomLayout = receiptsEditBottomLayout;
    this.receiptsEditHold = receiptsEditHold;
    this.receiptsEditSubmit = receiptsEditSubmit;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuctionAsistantDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuctionAsistantDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can supply layout params. The root is added
    // to the parent below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_auction_asistant_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuctionAsistantDetailBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the latest lookup, so a break leaves the missing view's ID in it.
    // For example, if receiptsEditHold is absent, id is R.id.receiptsEditHold when control leaves
    // the block. The order of the checks decides which ID gets reported when several are absent.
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

      // Comes from rootView by cast, not by ID lookup, so it can never trigger the missing-view
      // exception. A root of another type throws ClassCastException here instead.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.receiptsEditBottomLayout;
      ConstraintLayout receiptsEditBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiptsEditBottomLayout == null) {
        break missingId;
      }

      id = R.id.receiptsEditHold;
      AppCompatTextView receiptsEditHold = ViewBindings.findChildViewById(rootView, id);
      if (receiptsEditHold == null) {
        break missingId;
      }

      id = R.id.receiptsEditSubmit;
      AppCompatTextView receiptsEditSubmit = ViewBindings.findChildViewById(rootView, id);
      if (receiptsEditSubmit == null) {
        break missingId;
      }

      id = R.id.statusView;
      MultipleStatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      return new ActivityAuctionAsistantDetailBinding((ConstraintLayout) rootView,
          carDetailTabLayout, carDetailViewPager, interiorToolBar, parentLayout,
          receiptsEditBottomLayout, receiptsEditHold, receiptsEditSubmit, statusView);
    }
    // A missing required view surfaces as a NullPointerException with the resource name of the ID,
    // never as a null field on the binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
