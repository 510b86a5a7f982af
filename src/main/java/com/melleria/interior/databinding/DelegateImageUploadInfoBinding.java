/*
 * Binds the delegate_image_upload_info layout, exposing a delete image, a ShapeableImageView,
 * status text, a success image and a video cover image. The root is exposed a second time under
 * the name imageUploadInfoLayout. bind resolves five children by id in a fixed order and stops at
 * the first one that is missing, throwing with its resource name; the inflate methods only create
 * the tree and then call bind. A finished instance holds non-null references in every field.
 */
package com.melleria.interior.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.melleria.interior.R;

public final class DelegateImageUploadInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageUploadDel;

  @NonNull
  public final ShapeableImageView imageUploadInfo;

  /**
   * This is the same object as rootView, because bind assigns the cast root to this field instead
   * of searching for it.
   */
  @NonNull
  public final ConstraintLayout imageUploadInfoLayout;

  @NonNull
  public final AppCompatTextView imageUploadStatus;

  @NonNull
  public final AppCompatImageView imageUploadSuccess;

  @NonNull
  public final AppCompatImageView imageUploadVideoCover;

  private DelegateImageUploadInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageUploadDel, @NonNull ShapeableImageView imageUploadInfo,
      @NonNull ConstraintLayout imageUploadInfoLayout,
      @NonNull AppCompatTextView imageUploadStatus,
      @NonNull AppCompatImageView imageUploadSuccess,
      @NonNull AppCompatImageView imageUploadVideoCover) {
    this.rootView = rootView;
    this.imageUploadDel = imageUploadDel;
    this.imageUploadInfo = imageUploadInfo;
    this.imageUploadInfoLayout = imageUploadInfoLayout;
    this.imageUploadStatus = imageUploadStatus;
    this.imageUploadSuccess = imageUploadSuccess;
    this.imageUploadVideoCover = imageUploadVideoCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateImageUploadInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateImageUploadInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated view, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.delegate_image_upload_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateImageUploadInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.imageUploadDel;
      AppCompatImageView imageUploadDel = ViewBindings.findChildViewById(rootView, id);
      if (imageUploadDel == null) {
        break missingId;
      }

      id = R.id.imageUploadInfo;
      ShapeableImageView imageUploadInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageUploadInfo == null) {
        break missingId;
      }

      // There is no lookup or id update here: the root view itself fills this field, so there is
      // nothing to find and no failure that would need an id.
      ConstraintLayout imageUploadInfoLayout = (ConstraintLayout) rootView;

      id = R.id.imageUploadStatus;
      AppCompatTextView imageUploadStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageUploadStatus == null) {
        break missingId;
      }

      id = R.id.imageUploadSuccess;
      AppCompatImageView imageUploadSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imageUploadSuccess == null) {
        break missingId;
      }

      // This is the last lookup. If the video cover is missing after the other four were found,
      // the exception names R.id.imageUploadVideoCover.
      id = R.id.imageUploadVideoCover;
      AppCompatImageView imageUploadVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (imageUploadVideoCover == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as imageUploadInfoLayout, so both fields and
      // getRoot refer to the same ConstraintLayout.
      return new DelegateImageUploadInfoBinding((ConstraintLayout) rootView, imageUploadDel,
          imageUploadInfo, imageUploadInfoLayout, imageUploadStatus, imageUploadSuccess,
          imageUploadVideoCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
