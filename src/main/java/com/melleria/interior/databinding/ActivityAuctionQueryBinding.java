/*
 * Binds the auction query layout: a RecyclerView, a search text view, an edit field, a search
 * container and the toolbar, all under a ConstraintLayout root. Both inflate overloads funnel into
 * bind. bind looks the five children up by ID in order, and either builds the binding or throws a
 * NullPointerException naming the first ID that is absent.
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

public final class ActivityAuctionQueryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView auctionQueryRecycler;

  @NonNull
  public final AppCompatTextView auctionQuerySearch;

  @NonNull
  public final AppCompatEditText auctionQuerySearchIdEdit;

  @NonNull
  public final ConstraintLayout auctionQuerySearchLayout;

  @NonNull
  public final InteriorToolBar interiorToolBar;

  /**
   * Private, so callers obtain an instance only through bind, which has already null-checked each
   * view.
   */
  private ActivityAuctionQueryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView auctionQueryRecycler, @NonNull AppCompatTextView auctionQuerySearch,
      @NonNull AppCompatEditText auctionQuerySearchIdEdit,
      @NonNull ConstraintLayout auctionQuerySearchLayout, @NonNull InteriorToolBar interiorToolBar) {
    this.rootView = rootView;
    this.auctionQueryRecycler = auctionQueryRecycler;
    this.auctionQuerySearch = auctionQuerySearch;
    this.auctionQuerySearchIdEdit = auctionQuerySearchIdEdit;
    this.auctionQuerySearchLayout = auctionQuerySearchLayout;
    this.interiorToolBar = interiorToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuctionQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuctionQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false: it supplies the root's layout params, but the
    // root is not added to it by this call.
    View root = inflater.inflate(R.layout.activity_auction_query, parent, false);
    // Attachment is a separate step. With true, parent must be non-null or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuctionQueryBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its ID in id before searching, so a break leaves id naming the view that
    // was not found. For example, if auctionQuerySearchIdEdit is missing, the exception carries
    // the resource name of R.id.auctionQuerySearchIdEdit. Later lookups are not attempted.
    missingId: {
      id = R.id.auctionQueryRecycler;
      RecyclerView auctionQueryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (auctionQueryRecycler == null) {
        break missingId;
      }

      id = R.id.auctionQuerySearch;
      AppCompatTextView auctionQuerySearch = ViewBindings.findChildViewById(rootView, id);
      if (auctionQuerySearch == null) {
        break missingId;
      }

      id = R.id.auctionQuerySearchIdEdit;
      AppCompatEditText auctionQuerySearchIdEdit = ViewBindings.findChildViewById(rootView, id);
      if (auctionQuerySearchIdEdit == null) {
        break missingId;
      }

      id = R.id.auctionQuerySearchLayout;
      ConstraintLayout auctionQuerySearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (auctionQuerySearchLayout == null) {
        break missingId;
      }

      id = R.id.interiorToolBar;
      InteriorToolBar interiorToolBar = ViewBindings.findChildViewById(rootView, id);
      if (interiorToolBar == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another view type throws ClassCastException
      // here.
      return new ActivityAuctionQueryBinding((ConstraintLayout) rootView, auctionQueryRecycler,
          auctionQuerySearch, auctionQuerySearchIdEdit, auctionQuerySearchLayout, interiorToolBar);
    }
    // getResourceName turns the numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
