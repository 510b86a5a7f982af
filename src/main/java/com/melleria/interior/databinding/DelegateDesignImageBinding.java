/*
 * Binds delegate_design_image, which has two image views, two shapeable image views, a status text
 * view and the root layout. Both inflate overloads end in bind. bind resolves five children by ID
 * in field order and reuses the root as commonImageLayout. The first missing child aborts with an
 * exception naming its ID, so no binding is ever built partly filled.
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

public final class DelegateDesignImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView commonImageCover;

  @NonNull
  public final AppCompatImageView commonImageDel;

  /**
   * ShapeableImageView is the Material components class. The view behind this ID must be one, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView commonImageInfo;

  /**
   * This field is the root itself, cast in bind, and not a separate child view.
   */
  @NonNull
  public final ConstraintLayout commonImageLayout;

  @NonNull
  public final AppCompatTextView commonImageStatus;

  @NonNull
  public final ShapeableImageView commonImageSuccess;

  private DelegateDesignImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView commonImageCover, @NonNull AppCompatImageView commonImageDel,
      @NonNull ShapeableImageView commonImageInfo, @NonNull ConstraintLayout commonImageLayout,
      @NonNull AppCompatTextView commonImageStatus,
      @NonNull ShapeableImageView commonImageSuccess) {
    this.rootView = rootView;
    this.commonImageCover = commonImageCover;
    this.commonImageDel = commonImageDel;
    this.commonImageInfo = commonImageInfo;
    this.commonImageLayout = commonImageLayout;
    this.commonImageStatus = commonImageStatus;
    this.commonImageSuccess = commonImageSuccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateDesignImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateDesignImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so attaching happens only through addView below. attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.delegate_design_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateDesignImageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its ID.
    int id;
    // id is reassigned before each lookup, so when a break leaves the block it holds exactly the
    // ID that failed.
    missingId: {
      id = R.id.commonImageCover;
      AppCompatImageView commonImageCover = ViewBindings.findChildViewById(rootView, id);
      if (commonImageCover == null) {
        break missingId;
      }

      id = R.id.commonImageDel;
      AppCompatImageView commonImageDel = ViewBindings.findChildViewById(rootView, id);
      if (commonImageDel == null) {
        break missingId;
      }

      id = R.id.commonImageInfo;
      ShapeableImageView commonImageInfo = ViewBindings.findChildViewById(rootView, id);
      if (commonImageInfo == null) {
        break missingId;
      }

      // Here the cast sits between lookups. A non-ConstraintLayout root passes the cover, del and
      // info checks, then throws ClassCastException before status and success are looked up.
      ConstraintLayout commonImageLayout = (ConstraintLayout) rootView;

      id = R.id.commonImageStatus;
      AppCompatTextView commonImageStatus = ViewBindings.findChildViewById(rootView, id);
      if (commonImageStatus == null) {
        break missingId;
      }

      id = R.id.commonImageSuccess;
      ShapeableImageView commonImageSuccess = ViewBindings.findChildViewById(rootView, id);
      if (commonImageSuccess == null) {
        break missingId;
      }

      return new DelegateDesignImageBinding((ConstraintLayout) rootView, commonImageCover,
          commonImageDel, commonImageInfo, commonImageLayout, commonImageStatus, commonImageSuccess);
    }
    // This is reached only by a break, which turns the failing numeric ID into a resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
