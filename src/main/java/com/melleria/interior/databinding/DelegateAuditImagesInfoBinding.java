/*
 * Inflates the delegate_audit_images_info layout and returns typed references to its views, where
 * the root also serves as imageAuditInfoLayout. Both inflate overloads end in bind. bind looks up
 * the image child by id and throws a NullPointerException naming that id if the child is absent.
 * All fields are final, so a binding never changes after it is built.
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

public final class DelegateAuditImagesInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the root by R.id.imageAuditInfo, and bind builds no binding without it.
   */
  @NonNull
  public final AppCompatImageView imageAuditInfo;

  /**
   * Holds the same object that getRoot returns, because bind casts the root instead of searching
   * for a child.
   */
  @NonNull
  public final ConstraintLayout imageAuditInfoLayout;

  private DelegateAuditImagesInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageAuditInfo,
      @NonNull ConstraintLayout imageAuditInfoLayout) {
    this.rootView = rootView;
    this.imageAuditInfo = imageAuditInfo;
    this.imageAuditInfoLayout = imageAuditInfoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_* attributes on the root produce no layout params until
   * the view is added somewhere.
   */
  @NonNull
  public static DelegateAuditImagesInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateAuditImagesInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and adding the view afterwards makes root the inflated view
    // instead of the parent, while parent still supplies the layout params. parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.delegate_audit_images_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateAuditImagesInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.imageAuditInfo;
      AppCompatImageView imageAuditInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageAuditInfo == null) {
        break missingId;
      }

      // The root is used as this field. The cast throws ClassCastException if the layout's root is
      // not a ConstraintLayout.
      ConstraintLayout imageAuditInfoLayout = (ConstraintLayout) rootView;

      return new DelegateAuditImagesInfoBinding((ConstraintLayout) rootView, imageAuditInfo,
          imageAuditInfoLayout);
    }
    // getResourceName returns the full package:id/entry form, so a layout without the image
    // reports an id ending in id/imageAuditInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
