/*
 * Binds the delegate_image_action_title layout, a ConstraintLayout root holding one text view
 * exposed as carListImageImageTitle. Instances come only from bind, reached directly or through
 * the inflate overloads, and each instance references views in a single inflated tree.
 */
package com.melleria.interior.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melleria.interior.R;

public final class DelegateImageActionTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView carListImageImageTitle;

  private DelegateImageActionTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView carListImageImageTitle) {
    this.rootView = rootView;
    this.carListImageImageTitle = carListImageImageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateImageActionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateImageActionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delegate_image_action_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateImageActionTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // The title lookup searches the root's descendants by id. A null result breaks out to the
    // exception, so no instance can exist with a missing title.
    missingId: {
      id = R.id.carListImageImageTitle;
      AppCompatTextView carListImageImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (carListImageImageTitle == null) {
        break missingId;
      }

      return new DelegateImageActionTitleBinding((ConstraintLayout) rootView,
          carListImageImageTitle);
    }
    // For a missing title, the message is the fixed prefix followed by the resource name of
    // R.id.carListImageImageTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
