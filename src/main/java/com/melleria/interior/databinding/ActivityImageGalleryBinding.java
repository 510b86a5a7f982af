/*
 * Binds the image gallery layout to typed fields for its recycler and toolbar. inflate builds the
 * tree from the layout resource and passes the root to bind, which finds both children by id. If
 * one is missing, it throws; otherwise it returns a binding whose root is the layout's top
 * ConstraintLayout.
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

import com.melleria.interior.R;
import com.melleria.interior.widget.InteriorToolBar;

public final class ActivityImageGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView imageGalleryRecycler;

  @NonNull
  public final InteriorToolBar interiorToolBar;

  private ActivityImageGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView imageGalleryRecycler, @NonNull InteriorToolBar interiorToolBar) {
    this.rootView = rootView;
    this.imageGalleryRecycler = imageGalleryRecycler;
    this.interiorToolBar = interiorToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; attaching is done below, so a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_image_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageGalleryBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // The recycler is checked before the toolbar, so if both are missing the error names the
    // recycler.
    missingId: {
      id = R.id.imageGalleryRecycler;
      RecyclerView imageGalleryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (imageGalleryRecycler == null) {
        break missingId;
      }

      id = R.id.interiorToolBar;
      InteriorToolBar interiorToolBar = ViewBindings.findChildViewById(rootView, id);
      if (interiorToolBar == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ActivityImageGalleryBinding((ConstraintLayout) rootView, imageGalleryRecycler,
          interiorToolBar);
    }
    // Only reached through a break, so id holds the first absent view's id; getResourceName
    // expands it to a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
