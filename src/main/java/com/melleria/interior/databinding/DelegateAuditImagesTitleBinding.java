/*
 * Inflates delegate_audit_images_title and exposes its two text views as final fields. Both
 * inflate overloads end in bind, which looks the views up in a fixed order, status then title. It
 * throws a NullPointerException naming the first id it cannot find, so a partly built binding is
 * never returned. The root must be a ConstraintLayout because bind casts it.
 */
package com.melleria.interior.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melleria.interior.R;

public final class DelegateAuditImagesTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView imageAuditStatus;

  @NonNull
  public final TextView imageAuditTitle;

  private DelegateAuditImagesTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView imageAuditStatus, @NonNull TextView imageAuditTitle) {
    this.rootView = rootView;
    this.imageAuditStatus = imageAuditStatus;
    this.imageAuditTitle = imageAuditTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateAuditImagesTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, for a caller that adds the root to a container itself later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateAuditImagesTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets parent shape the layout params while the method still
    // returns the layout's own root. A true attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.delegate_audit_images_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateAuditImagesTitleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Status is checked before title, so when both are missing the exception names
      // imageAuditStatus.
      id = R.id.imageAuditStatus;
      TextView imageAuditStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageAuditStatus == null) {
        break missingId;
      }

      id = R.id.imageAuditTitle;
      TextView imageAuditTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageAuditTitle == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a wrong root type shows up here as
      // ClassCastException and not as a missing-view error.
      return new DelegateAuditImagesTitleBinding((ConstraintLayout) rootView, imageAuditStatus,
          imageAuditTitle);
    }
    // Reached only through break, at which point id holds the id that was just tried and not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
