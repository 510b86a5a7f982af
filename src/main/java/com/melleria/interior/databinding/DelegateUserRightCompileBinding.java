/*
 * Wraps the delegate_user_right_compile layout: two image views and one text view under a
 * ConstraintLayout root. inflate builds the tree and passes it to bind, which finds the three
 * children by ID and constructs the binding, or throws naming the first ID not found.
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

public final class DelegateUserRightCompileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both image fields are filled by assignments that cast to AppCompatImageView, so the views
   * under these IDs must be of that class or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView homeFunctionBadge;

  @NonNull
  public final AppCompatImageView homeFunctionImage;

  @NonNull
  public final AppCompatTextView homeFunctionText;

  private DelegateUserRightCompileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView homeFunctionBadge,
      @NonNull AppCompatImageView homeFunctionImage, @NonNull AppCompatTextView homeFunctionText) {
    this.rootView = rootView;
    this.homeFunctionBadge = homeFunctionBadge;
    this.homeFunctionImage = homeFunctionImage;
    this.homeFunctionText = homeFunctionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateUserRightCompileBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateUserRightCompileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since the add below calls it directly.
    View root = inflater.inflate(R.layout.delegate_user_right_compile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateUserRightCompileBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.homeFunctionBadge;
      AppCompatImageView homeFunctionBadge = ViewBindings.findChildViewById(rootView, id);
      if (homeFunctionBadge == null) {
        break missingId;
      }

      id = R.id.homeFunctionImage;
      AppCompatImageView homeFunctionImage = ViewBindings.findChildViewById(rootView, id);
      if (homeFunctionImage == null) {
        break missingId;
      }

      id = R.id.homeFunctionText;
      AppCompatTextView homeFunctionText = ViewBindings.findChildViewById(rootView, id);
      if (homeFunctionText == null) {
        break missingId;
      }

      // Only reached when all three lookups succeed; the cast needs the root to be a
      // ConstraintLayout.
      return new DelegateUserRightCompileBinding((ConstraintLayout) rootView, homeFunctionBadge,
          homeFunctionImage, homeFunctionText);
    }
    // If homeFunctionBadge is present and homeFunctionImage is not, id is R.id.homeFunctionImage
    // and the text view is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
