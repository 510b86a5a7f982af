/*
 * Binds the delegate_image_upload_title layout, exposing three TextView children named sort, title
 * and up alongside the ConstraintLayout root. Callers obtain it through inflate or bind. bind
 * finds the three views by id in that order and either builds the binding or throws a
 * NullPointerException naming the first id not found.
 */
package com.melleria.interior.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melleria.interior.R;

public final class DelegateImageUploadTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These fields are typed as TextView rather than AppCompatTextView, so callers see only TextView
   * methods without a cast.
   */
  @NonNull
  public final TextView imageUploadSort;

  @NonNull
  public final TextView imageUploadTitle;

  @NonNull
  public final TextView imageUploadUp;

  private DelegateImageUploadTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView imageUploadSort, @NonNull TextView imageUploadTitle,
      @NonNull TextView imageUploadUp) {
    this.rootView = rootView;
    this.imageUploadSort = imageUploadSort;
    this.imageUploadTitle = imageUploadTitle;
    this.imageUploadUp = imageUploadUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateImageUploadTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateImageUploadTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delegate_image_upload_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateImageUploadTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // Lookups are ordered sort, title, up. For example, with sort present and title absent, the
    // break leaves id as R.id.imageUploadTitle and up is never searched.
    missingId: {
      id = R.id.imageUploadSort;
      TextView imageUploadSort = ViewBindings.findChildViewById(rootView, id);
      if (imageUploadSort == null) {
        break missingId;
      }

      id = R.id.imageUploadTitle;
      TextView imageUploadTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageUploadTitle == null) {
        break missingId;
      }

      id = R.id.imageUploadUp;
      TextView imageUploadUp = ViewBindings.findChildViewById(rootView, id);
      if (imageUploadUp == null) {
        break missingId;
      }

      return new DelegateImageUploadTitleBinding((ConstraintLayout) rootView, imageUploadSort,
          imageUploadTitle, imageUploadUp);
    }
    // getResourceName yields the id's full package:type/entry name, which is appended to the fixed
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
