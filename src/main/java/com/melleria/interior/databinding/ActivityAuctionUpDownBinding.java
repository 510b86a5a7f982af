/*
 * Binds the auction up/down layout: a bottom bar, up, down and reset text views, a RecyclerView, a
 * search text view, two edit fields, a search container and the toolbar, all under a
 * ConstraintLayout root. inflate delegates to bind. bind checks the ten child IDs in a fixed order
 * and either builds the binding or throws, naming the first missing ID.
 */
package com.melleria.interior.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melleria.interior.R;
import com.melleria.interior.widget.InteriorToolBar;

public final class ActivityAuctionUpDownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout auctionBottomLayout;

  @NonNull
  public final AppCompatTextView auctionCarDown;

  @NonNull
  public final RecyclerView auctionCarRecycler;

  @NonNull
  public final AppCompatTextView auctionCarReset;

  @NonNull
  public final AppCompatTextView auctionCarSearch;

  @NonNull
  public final AppCompatEditText auctionCarSearchIdEdit;

  @NonNull
  public final ConstraintLayout auctionCarSearchLayout;

  @NonNull
  public final AppCompatEditText auctionCarSearchNoEdit;

  @NonNull
  public final AppCompatTextView auctionCarUp;

  @NonNull
  public final InteriorToolBar interiorToolBar;

  /**
   * Private, so every instance has passed the null checks in bind.
   */
  private ActivityAuctionUpDownBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout auctionBottomLayout, @NonNull AppCompatTextView auctionCarDown,
      @NonNull RecyclerView auctionCarRecycler, @NonNull AppCompatTextView auctionCarReset,
      @NonNull AppCompatTextView auctionCarSearch,
      @NonNull AppCompatEditText auctionCarSearchIdEdit,
      @NonNull ConstraintLayout auctionCarSearchLayout,
      @NonNull AppCompatEditText auctionCarSearchNoEdit, @NonNull AppCompatTextView auctionCarUp,
      @NonNull InteriorToolBar interiorToolBar) {
    this.rootView = rootView;
    this.auctionBottomLayout = auctionBottomLayout;
    this.auctionCarDown = auctionCarDown;
    this.auctionCarRecycler = auctionCarRecycler;
    this.auctionCarReset = auctionCarReset;
    this.auctionCarSearch = auctionCarSearch;
    this.auctionCarSearchIdEdit = auctionCarSearchIdEdit;
    this.auctionCarSearchLayout = auctionCarSearchLayout;
    this.auctionCarSearchNoEdit = auctionCarSearchNoEdit;
    this.auctionCarUp = auctionCarUp;
    this.interiorToolBar = interiorToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuctionUpDownBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuctionUpDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from it without
    // adding the root. Adding is left to the next step.
    View root = inflater.inflate(R.layout.activity_auction_up_down, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuctionUpDownBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all ten lookups one failure exit. id is set before each search, so
    // after a break it holds the missing view's ID. For example, a layout without
    // auctionCarSearchNoEdit breaks here with id equal to R.id.auctionCarSearchNoEdit. Only that
    // first gap is reported, even if later views are also absent.
    missingId: {
      id = R.id.auctionBottomLayout;
      ConstraintLayout auctionBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (auctionBottomLayout == null) {
        break missingId;
      }

      id = R.id.auctionCarDown;
      AppCompatTextView auctionCarDown = ViewBindings.findChildViewById(rootView, id);
      if (auctionCarDown == null) {
        break missingId;
      }

      id = R.id.auctionCarRecycler;
      RecyclerView auctionCarRecycler = ViewBindings.findChildViewById(rootView, id);
      if (auctionCarRecycler == null) {
        break missingId;
      }

      id = R.id.auctionCarReset;
      AppCompatTextView auctionCarReset = ViewBindings.findChildViewById(rootView, id);
      if (auctionCarReset == null) {
        break missingId;
      }

      id = R.id.auctionCarSearch;
      AppCompatTextView auctionCarSearch = ViewBindings.findChildViewById(rootView, id);
      if (auctionCarSearch == null) {
        break missingId;
      }

      // The two edit fields are looked up by separate IDs, so both must be present in the layout.
      id = R.id.auctionCarSearchIdEdit;
      AppCompatEditText auctionCarSearchIdEdit = ViewBindings.findChildViewById(rootView, id);
      if (auctionCarSearchIdEdit == null) {
        break missingId;
      }

      id = R.id.auctionCarSearchLayout;
      ConstraintLayout auctionCarSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (auctionCarSearchLayout == null) {
        break missingId;
      }

      id = R.id.auctionCarSearchNoEdit;
      AppCompatEditText auctionCarSearchNoEdit = ViewBindings.findChildViewById(rootView, id);
      if (auctionCarSearchNoEdit == null) {
        break missingId;
      }

      id = R.id.auctionCarUp;
      AppCompatTextView auctionCarUp = ViewBindings.findChildViewById(rootView, id);
      if (auctionCarUp == null) {
        break missingId;
      }

      id = R.id.interiorToolBar;
      InteriorToolBar interiorToolBar = ViewBindings.findChildViewById(rootView, id);
      if (interiorToolBar == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a root of another type fails here with
      // ClassCastException.
      return new ActivityAuctionUpDownBinding((ConstraintLayout) rootView, auctionBottomLayout,
          auctionCarDown, auctionCarRecycler, auctionCarReset, auctionCarSearch,
          auctionCarSearchIdEdit, auctionCarSearchLayout, auctionCarSearchNoEdit, auctionCarUp,
          interiorToolBar);
    }
    // Converts the numeric id to its resource name so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
