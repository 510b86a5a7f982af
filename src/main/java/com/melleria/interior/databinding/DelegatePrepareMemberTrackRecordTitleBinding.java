/*
 * Holds four children of the delegate_prepare_member_track_record_title layout: three plain views
 * and one text view. inflate creates the layout, optionally adds it to a parent, and hands the
 * root to bind. bind resolves each ID in turn and either returns a fully populated binding or
 * throws on the first ID it cannot find.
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

import com.melleria.interior.R;

public final class DelegatePrepareMemberTrackRecordTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field and the two line fields below are typed as plain View, so any widget at those IDs
   * passes the lookup, but only View methods are available without a cast.
   */
  @NonNull
  public final View trackRecordPoint;

  @NonNull
  public final View trackRecordPointBottomLine;

  @NonNull
  public final View trackRecordPointTopLine;

  @NonNull
  public final AppCompatTextView trackRecordTitle;

  /**
   * Private; instances come only from bind, after every argument has passed its null check.
   */
  private DelegatePrepareMemberTrackRecordTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull View trackRecordPoint, @NonNull View trackRecordPointBottomLine,
      @NonNull View trackRecordPointTopLine, @NonNull AppCompatTextView trackRecordTitle) {
    this.rootView = rootView;
    this.trackRecordPoint = trackRecordPoint;
    this.trackRecordPointBottomLine = trackRecordPointBottomLine;
    this.trackRecordPointTopLine = trackRecordPointTopLine;
    this.trackRecordTitle = trackRecordTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegatePrepareMemberTrackRecordTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegatePrepareMemberTrackRecordTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false keeps the parent's LayoutParams while still returning the
    // inflated root for bind.
    View root = inflater.inflate(R.layout.delegate_prepare_member_track_record_title, parent, false);
    // Reached only when attachToParent is true, and parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegatePrepareMemberTrackRecordTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    // Lookup order is point, bottom line, top line, title, so a layout lacking both lines reports
    // trackRecordPointBottomLine.
    missingId: {
      id = R.id.trackRecordPoint;
      View trackRecordPoint = ViewBindings.findChildViewById(rootView, id);
      if (trackRecordPoint == null) {
        break missingId;
      }

      id = R.id.trackRecordPointBottomLine;
      View trackRecordPointBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (trackRecordPointBottomLine == null) {
        break missingId;
      }

      id = R.id.trackRecordPointTopLine;
      View trackRecordPointTopLine = ViewBindings.findChildViewById(rootView, id);
      if (trackRecordPointTopLine == null) {
        break missingId;
      }

      id = R.id.trackRecordTitle;
      AppCompatTextView trackRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (trackRecordTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DelegatePrepareMemberTrackRecordTitleBinding((ConstraintLayout) rootView,
          trackRecordPoint, trackRecordPointBottomLine, trackRecordPointTopLine, trackRecordTitle);
    }
    // id still holds the ID that failed, and getResourceName turns it into its package:id/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
