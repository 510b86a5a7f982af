/*
 * Holds typed references to the four children of the delegate_social_security_applicant layout:
 * three text views and a UserRightsButtons widget under a ConstraintLayout root. Both inflate
 * overloads funnel into bind, which can also be called on its own with a root inflated elsewhere.
 * The fields are assigned once in the private constructor, which is reached only from bind after
 * every lookup has succeeded, so callers can read them without null checks.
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

public final class DelegateSocialSecurityApplicantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView socialSecurityApplicantTime;

  @NonNull
  public final AppCompatTextView socialSecurityProject;

  @NonNull
  public final AppCompatTextView socialSecurityStatus;

  @NonNull
  public final UserRightsButtons socialSecurityUserRights;

  private DelegateSocialSecurityApplicantBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView socialSecurityApplicantTime,
      @NonNull AppCompatTextView socialSecurityProject,
      @NonNull AppCompatTextView socialSecurityStatus,
      @NonNull UserRightsButtons socialSecurityUserRights) {
    this.rootView = rootView;
    this.socialSecurityApplicantTime = socialSecurityApplicantTime;
    this.socialSecurityProject = socialSecurityProject;
    this.socialSecurityStatus = socialSecurityStatus;
    this.socialSecurityUserRights = socialSecurityUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateSocialSecurityApplicantBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, and the
    // returned view is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateSocialSecurityApplicantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delegate_social_security_applicant, parent, false);
    // attachToParent requires a non-null parent. The view is added only after inflation, so bind
    // runs on the same root either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateSocialSecurityApplicantBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id whose lookup failed.
    int id;
    // Each break leaves the labeled block and falls to the throw below; the only normal exit is
    // the return at its end.
    missingId: {
      id = R.id.socialSecurityApplicantTime;
      AppCompatTextView socialSecurityApplicantTime = ViewBindings.findChildViewById(rootView, id);
      if (socialSecurityApplicantTime == null) {
        break missingId;
      }

      id = R.id.socialSecurityProject;
      AppCompatTextView socialSecurityProject = ViewBindings.findChildViewById(rootView, id);
      if (socialSecurityProject == null) {
        break missingId;
      }

      id = R.id.socialSecurityStatus;
      AppCompatTextView socialSecurityStatus = ViewBindings.findChildViewById(rootView, id);
      if (socialSecurityStatus == null) {
        break missingId;
      }

      id = R.id.socialSecurityUserRights;
      // findChildViewById is generic, so if the view under this id is not a UserRightsButtons, the
      // assignment fails with ClassCastException rather than returning null.
      UserRightsButtons socialSecurityUserRights = ViewBindings.findChildViewById(rootView, id);
      if (socialSecurityUserRights == null) {
        break missingId;
      }

      return new DelegateSocialSecurityApplicantBinding((ConstraintLayout) rootView,
          socialSecurityApplicantTime, socialSecurityProject, socialSecurityStatus,
          socialSecurityUserRights);
    }
    // getResourceName turns the failed numeric id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
