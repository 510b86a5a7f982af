/*
 * Wraps an inflated delegate_home_function layout and exposes its badge text, image and text views
 * as typed fields. Callers get an instance from one of the inflate methods, which inflate the
 * layout and pass the root to bind, or they call bind directly on a view that already holds that
 * layout. bind resolves each child by id and builds the object, so a finished instance holds
 * non-null references to all three children.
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

public final class DelegateHomeFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView homeFunctionBadge;

  @NonNull
  public final AppCompatImageView homeFunctionImage;

  @NonNull
  public final AppCompatTextView homeFunctionText;

  private DelegateHomeFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView homeFunctionBadge, @NonNull AppCompatImageView homeFunctionImage,
      @NonNull AppCompatTextView homeFunctionText) {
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
  public static DelegateHomeFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateHomeFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes attachToRoot as false, so the parent only supplies layout parameters and
    // the inflater returns the inflated view rather than the parent; the attach step below is then
    // done by hand.
    View root = inflater.inflate(R.layout.delegate_home_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateHomeFunctionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // The labeled block lets any failed lookup jump past the return to the exception. Lookups run
    // in field order, so with the badge found and the image missing, id holds
    // R.id.homeFunctionImage when the break happens and the text view is never searched.
    missingId: {
      id = R.id.homeFunctionBadge;
      AppCompatTextView homeFunctionBadge = ViewBindings.findChildViewById(rootView, id);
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

      return new DelegateHomeFunctionBinding((ConstraintLayout) rootView, homeFunctionBadge,
          homeFunctionImage, homeFunctionText);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
