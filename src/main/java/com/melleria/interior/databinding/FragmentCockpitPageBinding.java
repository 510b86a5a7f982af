/*
 * Keeps typed references to the views of the fragment_cockpit_page layout so callers reach them
 * without repeated lookups. Both inflate overloads build the view tree and pass it to bind. bind
 * finds the six required children by id, casts the root to ConstraintLayout and constructs the
 * instance. bind can also be called on a tree inflated elsewhere. All references are final, so one
 * binding always points at one tree.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melleria.interior.R;

public final class FragmentCockpitPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView homeBanner;

  @NonNull
  public final AppCompatImageView homeLogo;

  @NonNull
  public final AppCompatImageView homeScanning;

  @NonNull
  public final RecyclerView recyclerViewFunction;

  @NonNull
  public final RecyclerView recyclerViewIndicator;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private FragmentCockpitPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView homeBanner, @NonNull AppCompatImageView homeLogo,
      @NonNull AppCompatImageView homeScanning, @NonNull RecyclerView recyclerViewFunction,
      @NonNull RecyclerView recyclerViewIndicator,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.homeBanner = homeBanner;
    this.homeLogo = homeLogo;
    this.homeScanning = homeScanning;
    this.recyclerViewFunction = recyclerViewFunction;
    this.recyclerViewIndicator = recyclerViewIndicator;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCockpitPageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCockpitPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a given parent only supplies layout params.
    // Attaching happens in the addView below, which runs only when attachToParent is true and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cockpit_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCockpitPageBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this block with id still naming the view that was not
    // found, and the return inside runs only when all six lookups succeed. For example, if
    // homeBanner and homeLogo are found but homeScanning is not, id equals R.id.homeScanning when
    // the throw below runs.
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

      id = R.id.recyclerViewFunction;
      RecyclerView recyclerViewFunction = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFunction == null) {
        break missingId;
      }

      id = R.id.recyclerViewIndicator;
      RecyclerView recyclerViewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewIndicator == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      return new FragmentCockpitPageBinding((ConstraintLayout) rootView, homeBanner, homeLogo,
          homeScanning, recyclerViewFunction, recyclerViewIndicator, smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
