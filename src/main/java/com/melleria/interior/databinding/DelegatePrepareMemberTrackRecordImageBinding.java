/*
 * Binds the delegate_prepare_member_track_record_image layout to a holder whose only required
 * child is trackRecordImage. Both inflate overloads pass the freshly inflated root to bind. bind
 * either finds that single ID and returns the binding, or throws an exception that names it.
 */
package com.melleria.interior.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melleria.interior.R;

public final class DelegatePrepareMemberTrackRecordImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView trackRecordImage;

  private DelegatePrepareMemberTrackRecordImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView trackRecordImage) {
    this.rootView = rootView;
    this.trackRecordImage = trackRecordImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegatePrepareMemberTrackRecordImageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root view is created with no container LayoutParams and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegatePrepareMemberTrackRecordImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that inflate returns the inflated root rather than parent. The view is
    // added below only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.delegate_prepare_member_track_record_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegatePrepareMemberTrackRecordImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = R.id.trackRecordImage;
      AppCompatImageView trackRecordImage = ViewBindings.findChildViewById(rootView, id);
      if (trackRecordImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DelegatePrepareMemberTrackRecordImageBinding((ConstraintLayout) rootView,
          trackRecordImage);
    }
    // With a single lookup, id can only hold R.id.trackRecordImage when this line is reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
