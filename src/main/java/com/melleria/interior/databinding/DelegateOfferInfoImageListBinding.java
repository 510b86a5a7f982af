/*
 * Provides typed access to the delegate_offer_info_image_list layout: an ImageView and a
 * RecyclerView inside a ConstraintLayout root. Inflation goes through inflate, and every inflate
 * path ends in bind. bind requires both children and throws a NullPointerException naming
 * whichever one is missing first.
 */
package com.melleria.interior.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melleria.interior.R;

public final class DelegateOfferInfoImageListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageListLogo;

  @NonNull
  public final RecyclerView imageListRecycler;

  private DelegateOfferInfoImageListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageListLogo, @NonNull RecyclerView imageListRecycler) {
    this.rootView = rootView;
    this.imageListLogo = imageListLogo;
    this.imageListRecycler = imageListRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateOfferInfoImageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateOfferInfoImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delegate_offer_info_image_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateOfferInfoImageListBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides the reported ID. If both children are absent, the error names
    // imageListLogo, because the first break happens there.
    missingId: {
      id = R.id.imageListLogo;
      ImageView imageListLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageListLogo == null) {
        break missingId;
      }

      id = R.id.imageListRecycler;
      RecyclerView imageListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (imageListRecycler == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root must be a ConstraintLayout, or the cast
      // throws ClassCastException.
      return new DelegateOfferInfoImageListBinding((ConstraintLayout) rootView, imageListLogo,
          imageListRecycler);
    }
    // id holds the ID of the failed lookup; getResourceName turns that number into a readable name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
