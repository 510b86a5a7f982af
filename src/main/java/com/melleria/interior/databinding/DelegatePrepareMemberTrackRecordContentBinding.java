/*
 * Wraps the inflated delegate_prepare_member_track_record_content layout and keeps typed
 * references to five of its child views. Both inflate overloads create the view tree and pass its
 * root to bind; a caller that already has the view can call bind directly. bind looks up each
 * required ID in a fixed order. It either builds the binding or throws an exception naming the
 * first ID it could not find, so a constructed instance never holds a null view.
 */
package com.melleria.interior.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melleria.interior.R;

public final class DelegatePrepareMemberTrackRecordContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView trackRecordContentInfo;

  @NonNull
  public final ConstraintLayout trackRecordContentLayout;

  @NonNull
  public final View trackRecordContentLine;

  /**
   * Only the reference is kept here; setting an adapter or layout manager is up to the code that
   * uses the binding.
   */
  @NonNull
  public final RecyclerView trackRecordContentRecycler;

  @NonNull
  public final AppCompatTextView trackRecordContentTrackPeople;

  /**
   * Private, so bind is the only way to create an instance, and it passes views it has already
   * checked for null.
   */
  private DelegatePrepareMemberTrackRecordContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView trackRecordContentInfo,
      @NonNull ConstraintLayout trackRecordContentLayout, @NonNull View trackRecordContentLine,
      @NonNull RecyclerView trackRecordContentRecycler,
      @NonNull AppCompatTextView trackRecordContentTrackPeople) {
    this.rootView = rootView;
    this.trackRecordContentInfo = trackRecordContentInfo;
    this.trackRecordContentLayout = trackRecordContentLayout;
    this.trackRecordContentLine = trackRecordContentLine;
    this.trackRecordContentRecycler = trackRecordContentRecycler;
    this.trackRecordContentTrackPeople = trackRecordContentTrackPeople;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegatePrepareMemberTrackRecordContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no LayoutParams from a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegatePrepareMemberTrackRecordContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply LayoutParams. With attach false, inflate returns
    // the inflated root itself, which bind needs; attaching through inflate would return the
    // parent instead.
    View root = inflater.inflate(R.layout.delegate_prepare_member_track_record_content, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegatePrepareMemberTrackRecordContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    // IDs are checked in this order, so if trackRecordContentLayout and trackRecordContentRecycler
    // are both absent, only trackRecordContentLayout is reported.
    missingId: {
      id = R.id.trackRecordContentInfo;
      AppCompatTextView trackRecordContentInfo = ViewBindings.findChildViewById(rootView, id);
      if (trackRecordContentInfo == null) {
        break missingId;
      }

      id = R.id.trackRecordContentLayout;
      ConstraintLayout trackRecordContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (trackRecordContentLayout == null) {
        break missingId;
      }

      id = R.id.trackRecordContentLine;
      View trackRecordContentLine = ViewBindings.findChildViewById(rootView, id);
      if (trackRecordContentLine == null) {
        break missingId;
      }

      id = R.id.trackRecordContentRecycler;
      RecyclerView trackRecordContentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (trackRecordContentRecycler == null) {
        break missingId;
      }

      id = R.id.trackRecordContentTrackPeople;
      AppCompatTextView trackRecordContentTrackPeople = ViewBindings.findChildViewById(rootView, id);
      if (trackRecordContentTrackPeople == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DelegatePrepareMemberTrackRecordContentBinding((ConstraintLayout) rootView,
          trackRecordContentInfo, trackRecordContentLayout, trackRecordContentLine,
          trackRecordContentRecycler, trackRecordContentTrackPeople);
    }
    // getResourceName returns the full package:type/entry form, so a missing info view shows up as
    // package:id/trackRecordContentInfo in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
