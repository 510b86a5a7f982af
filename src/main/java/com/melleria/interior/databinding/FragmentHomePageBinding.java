/*
 * Keeps typed references to the views of the fragment_home_page layout: three AppCompatImageViews,
 * a RecyclerView, a SmartRefreshLayout and a MultipleStatusView. Either inflate overload builds
 * the tree and calls bind. bind resolves the six required children by id and constructs the
 * instance only if all of them are present. getRoot then returns that same root view.
 */
package com.melleria.interior.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.classic.common.MultipleStatusView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melleria.interior.R;

public final class FragmentHomePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView homeBanner;

  @NonNull
  public final AppCompatImageView homeLogo;

  @NonNull
  public final AppCompatImageView homeScanning;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final MultipleStatusView statusView;

  private FragmentHomePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView homeBanner, @NonNull AppCompatImageView homeLogo,
      @NonNull AppCompatImageView homeScanning, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull MultipleStatusView statusView) {
    this.rootView = rootView;
    this.homeBanner = homeBanner;
    this.homeLogo = homeLogo;
    this.homeScanning = homeScanning;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_page, parent, false);
    // When attachToParent is true, this line calls parent.addView, so callers passing true must
    // also pass a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePageBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    // A labeled block replaces nested checks: each break skips the remaining lookups and falls
    // through to the throw, with id left on the failed lookup. Lookups run in a fixed order, so if
    // both recyclerView and statusView are missing, only recyclerView is reported.
    missingId: {
      id = R.id.homeBanner;
      AppCompatImageView homeBanner = ViewBindings.findChildViewById(rootView, id);
      if (homeBanner == null) {
        break missingId;
      }

      id = R.id.homeLogo;
      AppCompatImageView homeLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeLogo == null) {
        break missingId;
      }

      id = R.id.homeScanning;
      AppCompatImageView homeScanning = ViewBindings.findChildViewById(rootView, id);
      if (homeScanning == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.statusView;
      MultipleStatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups, and is stored as rootView for getRoot.
      return new FragmentHomePageBinding((ConstraintLayout) rootView, homeBanner, homeLogo,
          homeScanning, recyclerView, smartRefreshLayout, statusView);
    }
    // The error is raised before any binding object exists, so no partly filled binding is ever
    // returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
