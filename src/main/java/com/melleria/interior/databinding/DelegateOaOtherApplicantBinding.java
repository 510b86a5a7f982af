/*
 * Wraps the delegate_oa_other_applicant layout, exposing its ConstraintLayout root, four
 * AppCompatTextView children and one UserRightsButtons child as final fields. A binding comes from
 * inflating the layout or from binding a root that already exists. Every inflate call funnels into
 * bind, which finds the five children in a fixed order and refuses to build a partial object. Once
 * constructed, the binding is a plain holder of those views and the root returned by getRoot.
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

public final class DelegateOaOtherApplicantBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot, which returns this exact instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView otherApplicantApplicantName;

  @NonNull
  public final AppCompatTextView otherApplicantApplicantTime;

  @NonNull
  public final AppCompatTextView otherApplicantProject;

  @NonNull
  public final AppCompatTextView otherApplicantStatus;

  @NonNull
  public final UserRightsButtons otherApplicantUserRights;

  private DelegateOaOtherApplicantBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView otherApplicantApplicantName,
      @NonNull AppCompatTextView otherApplicantApplicantTime,
      @NonNull AppCompatTextView otherApplicantProject,
      @NonNull AppCompatTextView otherApplicantStatus,
      @NonNull UserRightsButtons otherApplicantUserRights) {
    this.rootView = rootView;
    this.otherApplicantApplicantName = otherApplicantApplicantName;
    this.otherApplicantApplicantTime = otherApplicantApplicantTime;
    this.otherApplicantProject = otherApplicantProject;
    this.otherApplicantStatus = otherApplicantStatus;
    this.otherApplicantUserRights = otherApplicantUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateOaOtherApplicantBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateOaOtherApplicantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching. A non-null parent still lets the root
    // receive matching layout params before the explicit addView when attachToParent is true.
    View root = inflater.inflate(R.layout.delegate_oa_other_applicant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateOaOtherApplicantBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a shared exit: the first null result breaks out, and id then
    // identifies that view. Reaching the return inside means all five were present.
    missingId: {
      id = R.id.otherApplicantApplicantName;
      AppCompatTextView otherApplicantApplicantName = ViewBindings.findChildViewById(rootView, id);
      if (otherApplicantApplicantName == null) {
        break missingId;
      }

      id = R.id.otherApplicantApplicantTime;
      AppCompatTextView otherApplicantApplicantTime = ViewBindings.findChildViewById(rootView, id);
      if (otherApplicantApplicantTime == null) {
        break missingId;
      }

      id = R.id.otherApplicantProject;
      AppCompatTextView otherApplicantProject = ViewBindings.findChildViewById(rootView, id);
      if (otherApplicantProject == null) {
        break missingId;
      }

      id = R.id.otherApplicantStatus;
      AppCompatTextView otherApplicantStatus = ViewBindings.findChildViewById(rootView, id);
      if (otherApplicantStatus == null) {
        break missingId;
      }

      id = R.id.otherApplicantUserRights;
      UserRightsButtons otherApplicantUserRights = ViewBindings.findChildViewById(rootView, id);
      if (otherApplicantUserRights == null) {
        break missingId;
      }

      // The unchecked cast requires the bound root to be a ConstraintLayout; any other type fails
      // here with ClassCastException.
      return new DelegateOaOtherApplicantBinding((ConstraintLayout) rootView,
          otherApplicantApplicantName, otherApplicantApplicantTime, otherApplicantProject,
          otherApplicantStatus, otherApplicantUserRights);
    }
    // For example, if only otherApplicantStatus is missing, three lookups pass, the fourth breaks,
    // and the message reports the resource name of R.id.otherApplicantStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
