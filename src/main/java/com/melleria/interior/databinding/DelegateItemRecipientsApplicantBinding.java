/*
 * Ties one list-item layout to typed fields for an applicant name, a time, a project, a status and
 * a UserRightsButtons widget. Either inflate overload builds the view tree from
 * R.layout.delegate_item_recipients_applicant and passes its root to bind. bind looks up the five
 * children by id and calls the private constructor only when all of them are found; otherwise it
 * throws. The object holds only final references, so it can stay with the row view and be reused
 * without repeating the lookups.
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

/**
 * Instances come only from bind, so every public field refers to a view that was found under the
 * root when the binding was made.
 */
public final class DelegateItemRecipientsApplicantBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the root it is given, so the layout's top-level view
   * must be a ConstraintLayout, or a ClassCastException is thrown before any binding exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemRecipientsApplicantName;

  @NonNull
  public final AppCompatTextView itemRecipientsApplicantTime;

  @NonNull
  public final AppCompatTextView itemRecipientsProject;

  @NonNull
  public final AppCompatTextView itemRecipientsStatus;

  @NonNull
  public final UserRightsButtons itemRecipientsUserRights;

  private DelegateItemRecipientsApplicantBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemRecipientsApplicantName,
      @NonNull AppCompatTextView itemRecipientsApplicantTime,
      @NonNull AppCompatTextView itemRecipientsProject,
      @NonNull AppCompatTextView itemRecipientsStatus,
      @NonNull UserRightsButtons itemRecipientsUserRights) {
    this.rootView = rootView;
    this.itemRecipientsApplicantName = itemRecipientsApplicantName;
    this.itemRecipientsApplicantTime = itemRecipientsApplicantTime;
    this.itemRecipientsProject = itemRecipientsProject;
    this.itemRecipientsStatus = itemRecipientsStatus;
    this.itemRecipientsUserRights = itemRecipientsUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a view with no parent, so layout parameters from a container are not applied
   * during inflation.
   */
  @NonNull
  public static DelegateItemRecipientsApplicantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is then called on it.
   */
  @NonNull
  public static DelegateItemRecipientsApplicantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false and added by hand afterwards, so bind always
    // receives the inflated root itself.
    View root = inflater.inflate(R.layout.delegate_item_recipients_applicant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateItemRecipientsApplicantBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first one missing is reported by its resource name.
    int id;
    // Each break leaves this labeled block, skips the return and reaches the error path, with id
    // still holding the id whose lookup failed.
    missingId: {
      id = R.id.itemRecipientsApplicantName;
      AppCompatTextView itemRecipientsApplicantName = ViewBindings.findChildViewById(rootView, id);
      if (itemRecipientsApplicantName == null) {
        break missingId;
      }

      id = R.id.itemRecipientsApplicantTime;
      AppCompatTextView itemRecipientsApplicantTime = ViewBindings.findChildViewById(rootView, id);
      if (itemRecipientsApplicantTime == null) {
        break missingId;
      }

      id = R.id.itemRecipientsProject;
      AppCompatTextView itemRecipientsProject = ViewBindings.findChildViewById(rootView, id);
      if (itemRecipientsProject == null) {
        break missingId;
      }

      id = R.id.itemRecipientsStatus;
      AppCompatTextView itemRecipientsStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemRecipientsStatus == null) {
        break missingId;
      }

      id = R.id.itemRecipientsUserRights;
      UserRightsButtons itemRecipientsUserRights = ViewBindings.findChildViewById(rootView, id);
      if (itemRecipientsUserRights == null) {
        break missingId;
      }

      // This point is reached only when all five lookups returned views.
      return new DelegateItemRecipientsApplicantBinding((ConstraintLayout) rootView,
          itemRecipientsApplicantName, itemRecipientsApplicantTime, itemRecipientsProject,
          itemRecipientsStatus, itemRecipientsUserRights);
    }
    // Example: if the name and time views are found but the project view is absent, id is
    // R.id.itemRecipientsProject, and the message ends with its full name in the
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
