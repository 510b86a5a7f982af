/*
 * Binds delegate_design_image_check, a ConstraintLayout root holding one image view. The binding
 * is created either by inflate or by calling bind directly on an existing view. bind throws if the
 * image view's ID is not found under the root.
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

public final class DelegateDesignImageCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the only child field. bind fills it, and it can never be null in a returned binding.
   */
  @NonNull
  public final AppCompatImageView checkImage;

  private DelegateDesignImageCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView checkImage) {
    this.rootView = rootView;
    this.checkImage = checkImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateDesignImageCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller owns placement of getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateDesignImageCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching waits for addView. A null parent
    // with attachToParent true throws there.
    View root = inflater.inflate(R.layout.delegate_design_image_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateDesignImageCheckBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its ID.
    int id;
    // A single lookup means any break names checkImage in the error.
    missingId: {
      id = R.id.checkImage;
      AppCompatImageView checkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      // The root cast comes after the lookup. A root of another class throws ClassCastException
      // here.
      return new DelegateDesignImageCheckBinding((ConstraintLayout) rootView, checkImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
