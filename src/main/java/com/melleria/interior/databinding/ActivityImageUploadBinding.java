/*
 * Maps the image upload layout onto typed fields for its recycler, status view and toolbar. The
 * one-argument inflate passes no parent to the full inflate, which inflates the layout, optionally
 * attaches it, and calls bind. bind looks up the three children in field order. If any one is
 * absent, it throws an exception carrying that view's resource name. Otherwise it builds an
 * immutable holder around them.
 */
package com.melleria.interior.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.classic.common.MultipleStatusView;
import com.melleria.interior.R;
import com.melleria.interior.widget.InteriorToolBar;

public final class ActivityImageUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView imageUploadRecycler;

  @NonNull
  public final MultipleStatusView imageUploadStatusView;

  @NonNull
  public final InteriorToolBar imageUploadToolBar;

  /**
   * Private constructor; bind is the only caller and passes only views it has already found, so
   * none of the fields is ever null.
   */
  private ActivityImageUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView imageUploadRecycler,
      @NonNull MultipleStatusView imageUploadStatusView,
      @NonNull InteriorToolBar imageUploadToolBar) {
    this.rootView = rootView;
    this.imageUploadRecycler = imageUploadRecycler;
    this.imageUploadStatusView = imageUploadStatusView;
    this.imageUploadToolBar = imageUploadToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent decides only whether addView runs below; the inflater itself never attaches,
    // so the root is not added twice.
    View root = inflater.inflate(R.layout.activity_image_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageUploadBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // Ordered recycler, status view, toolbar; binding stops at the first missing one in this
    // order.
    missingId: {
      id = R.id.imageUploadRecycler;
      RecyclerView imageUploadRecycler = ViewBindings.findChildViewById(rootView, id);
      if (imageUploadRecycler == null) {
        break missingId;
      }

      id = R.id.imageUploadStatusView;
      // MultipleStatusView is a library type; findChildViewById casts its result to it, so a view
      // with this id of another type would fail with ClassCastException.
      MultipleStatusView imageUploadStatusView = ViewBindings.findChildViewById(rootView, id);
      if (imageUploadStatusView == null) {
        break missingId;
      }

      id = R.id.imageUploadToolBar;
      InteriorToolBar imageUploadToolBar = ViewBindings.findChildViewById(rootView, id);
      if (imageUploadToolBar == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; a root that is not a ConstraintLayout makes
      // the cast throw.
      return new ActivityImageUploadBinding((ConstraintLayout) rootView, imageUploadRecycler,
          imageUploadStatusView, imageUploadToolBar);
    }
    // For a missing status view, id is R.id.imageUploadStatusView and the message ends with
    // :id/imageUploadStatusView after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
