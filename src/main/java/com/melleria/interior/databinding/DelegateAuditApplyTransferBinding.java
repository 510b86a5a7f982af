/*
 * Gives typed access to the four children of the delegate_audit_apply_transfer layout: text views
 * for date, title and type, plus a UserRightsButtons widget stored as trainingUserRights. inflate
 * builds the layout and delegates to bind. bind checks for each child in field order and only
 * constructs the binding when all are present. Otherwise it throws a NullPointerException naming
 * the first missing id, so holders that keep the binding can read every field without null checks.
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
import com.melleria.interior.widget.UserRightsButtons;

public final class DelegateAuditApplyTransferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView applyTransferDate;

  @NonNull
  public final AppCompatTextView applyTransferTitle;

  @NonNull
  public final AppCompatTextView applyTransferType;

  /**
   * Looked up by R.id.trainingUserRights, so the field name matches that id rather than the layout
   * name.
   */
  @NonNull
  public final UserRightsButtons trainingUserRights;

  private DelegateAuditApplyTransferBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView applyTransferDate,
      @NonNull AppCompatTextView applyTransferTitle, @NonNull AppCompatTextView applyTransferType,
      @NonNull UserRightsButtons trainingUserRights) {
    this.rootView = rootView;
    this.applyTransferDate = applyTransferDate;
    this.applyTransferTitle = applyTransferTitle;
    this.applyTransferType = applyTransferType;
    this.trainingUserRights = trainingUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateAuditApplyTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateAuditApplyTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation gets parent only for layout params; the view is attached afterwards, and only if
    // requested. That order returns the inflated root instead of parent, and attaching requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.delegate_audit_apply_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateAuditApplyTransferBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.applyTransferDate;
      // Fails with ClassCastException rather than null if this id belongs to a view that is not an
      // AppCompatTextView.
      AppCompatTextView applyTransferDate = ViewBindings.findChildViewById(rootView, id);
      if (applyTransferDate == null) {
        break missingId;
      }

      id = R.id.applyTransferTitle;
      AppCompatTextView applyTransferTitle = ViewBindings.findChildViewById(rootView, id);
      if (applyTransferTitle == null) {
        break missingId;
      }

      id = R.id.applyTransferType;
      AppCompatTextView applyTransferType = ViewBindings.findChildViewById(rootView, id);
      if (applyTransferType == null) {
        break missingId;
      }

      id = R.id.trainingUserRights;
      // The lookup is typed as UserRightsButtons, so the layout must declare that widget under
      // this id.
      UserRightsButtons trainingUserRights = ViewBindings.findChildViewById(rootView, id);
      if (trainingUserRights == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so changing the layout's top element breaks binding
      // here.
      return new DelegateAuditApplyTransferBinding((ConstraintLayout) rootView, applyTransferDate,
          applyTransferTitle, applyTransferType, trainingUserRights);
    }
    // For example, a layout lacking applyTransferType but having the date and title reports
    // applyTransferType, and trainingUserRights is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
