/*
 * Binds the address selection screen, which has a toolbar, a map view, a location image, two
 * recyclers and a search row with city label and text field. inflate creates the tree from its
 * layout and calls bind, which finds eight children by id in field order. The first one not found
 * ends binding with an exception naming it. The ninth reference, parentLayout, is not looked up at
 * all: it is the root itself. Once all views are found, the binding holds them in final fields for
 * the screen's lifetime.
 */
package com.melleria.interior.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.melleria.interior.R;
import com.melleria.interior.widget.InteriorToolBar;

public final class ActivityMapSelectionAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InteriorToolBar interiorToolBar;

  @NonNull
  public final AppCompatImageView mapLocationImage;

  /**
   * A map view from an external map library; the binding only holds the reference.
   */
  @NonNull
  public final MapView mapMapView;

  @NonNull
  public final RecyclerView mapPioRecycler;

  @NonNull
  public final AppCompatTextView mapSearchCity;

  @NonNull
  public final AppCompatEditText mapSearchEdit;

  @NonNull
  public final ConstraintLayout mapSearchLayout;

  @NonNull
  public final RecyclerView mapSearchResults;

  /**
   * The same object as rootView, reached under a second name; bind fills it from the root rather
   * than a lookup.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  /**
   * Ten references in a fixed order; two pairs share a type (the RecyclerViews and the
   * ConstraintLayouts), so a swapped argument would still compile.
   */
  private ActivityMapSelectionAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull InteriorToolBar interiorToolBar, @NonNull AppCompatImageView mapLocationImage,
      @NonNull MapView mapMapView, @NonNull RecyclerView mapPioRecycler,
      @NonNull AppCompatTextView mapSearchCity, @NonNull AppCompatEditText mapSearchEdit,
      @NonNull ConstraintLayout mapSearchLayout, @NonNull RecyclerView mapSearchResults,
      @NonNull ConstraintLayout parentLayout) {
    this.rootView = rootView;
    this.interiorToolBar = interiorToolBar;
    this.mapLocationImage = mapLocationImage;
    this.mapMapView = mapMapView;
    this.mapPioRecycler = mapPioRecycler;
    this.mapSearchCity = mapSearchCity;
    this.mapSearchEdit = mapSearchEdit;
    this.mapSearchLayout = mapSearchLayout;
    this.mapSearchResults = mapSearchResults;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapSelectionAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapSelectionAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; the inflater never attaches here, and addView below
    // runs only for attachToParent, with a non-null parent.
    View root = inflater.inflate(R.layout.activity_map_selection_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapSelectionAddressBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // Lookups follow field order, so with both the map view and the search text field missing,
    // only the map view is reported.
    missingId: {
      id = R.id.interiorToolBar;
      InteriorToolBar interiorToolBar = ViewBindings.findChildViewById(rootView, id);
      if (interiorToolBar == null) {
        break missingId;
      }

      id = R.id.mapLocationImage;
      AppCompatImageView mapLocationImage = ViewBindings.findChildViewById(rootView, id);
      if (mapLocationImage == null) {
        break missingId;
      }

      // The cast to MapView happens inside findChildViewById; a view with this id of another type
      // throws ClassCastException.
      id = R.id.mapMapView;
      MapView mapMapView = ViewBindings.findChildViewById(rootView, id);
      if (mapMapView == null) {
        break missingId;
      }

      id = R.id.mapPioRecycler;
      RecyclerView mapPioRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mapPioRecycler == null) {
        break missingId;
      }

      id = R.id.mapSearchCity;
      AppCompatTextView mapSearchCity = ViewBindings.findChildViewById(rootView, id);
      if (mapSearchCity == null) {
        break missingId;
      }

      id = R.id.mapSearchEdit;
      AppCompatEditText mapSearchEdit = ViewBindings.findChildViewById(rootView, id);
      if (mapSearchEdit == null) {
        break missingId;
      }

      id = R.id.mapSearchLayout;
      ConstraintLayout mapSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapSearchLayout == null) {
        break missingId;
      }

      id = R.id.mapSearchResults;
      RecyclerView mapSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (mapSearchResults == null) {
        break missingId;
      }

      // Needs no lookup or null check, since the root is the view with the layout's top id and is
      // known to be non-null; this cast fails the same way as the one below if the root is not a
      // ConstraintLayout.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      // rootView is passed twice, once as the root and once as parentLayout, so both fields point
      // at the same view.
      return new ActivityMapSelectionAddressBinding((ConstraintLayout) rootView, interiorToolBar,
          mapLocationImage, mapMapView, mapPioRecycler, mapSearchCity, mapSearchEdit,
          mapSearchLayout, mapSearchResults, parentLayout);
    }
    // id is never R.id.parentLayout here, since parentLayout never takes the break; the message
    // names one of the eight looked-up views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
