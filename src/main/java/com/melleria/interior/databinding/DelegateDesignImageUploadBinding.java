/*
 * Binds delegate_design_image_upload, which has one image view and one text view under a
 * ConstraintLayout root. inflate creates the views and passes the root to bind. bind looks up the
 * image first and the text second, and stops at the first ID not found with an exception naming
 * it, so a returned binding has both fields set.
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

import com.melleria.interior.R;

public final class DelegateDesignImageUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The type comes from the assignment in bind. A view with this ID of another class causes
   * ClassCastException there.
   */
  @NonNull
  public final AppCompatImageView imageUploadImageView;

  @NonNull
  public final AppCompatTextView imageUploadTextView;

  private DelegateDesignImageUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageUploadImageView,
      @NonNull AppCompatTextView imageUploadTextView) {
    this.rootView = rootView;
    this.imageUploadImageView = imageUploadImageView;
    this.imageUploadTextView = imageUploadTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateDesignImageUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, so no parent layout params, and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateDesignImageUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView on request keeps sizing from parent
    // while letting the caller choose attachment. attachToParent true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.delegate_design_image_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateDesignImageUploadBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its ID.
    int id;
    // Order matters for the message: if both children are missing, the break happens at
    // imageUploadImageView, so that is the ID reported.
    missingId: {
      id = R.id.imageUploadImageView;
      AppCompatImageView imageUploadImageView = ViewBindings.findChildViewById(rootView, id);
      if (imageUploadImageView == null) {
        break missingId;
      }

      id = R.id.imageUploadTextView;
      AppCompatTextView imageUploadTextView = ViewBindings.findChildViewById(rootView, id);
      if (imageUploadTextView == null) {
        break missingId;
      }

      // Both lookups have passed by this point. The root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new DelegateDesignImageUploadBinding((ConstraintLayout) rootView, imageUploadImageView,
          imageUploadTextView);
    }
    // Only a break reaches this line, so id names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
