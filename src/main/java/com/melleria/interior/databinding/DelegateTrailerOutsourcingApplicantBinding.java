/*
 * Inflates or wraps the delegate_trailer_outsourcing_applicant row and exposes its root plus four
 * text views and a UserRightsButtons as final fields. Both inflate overloads end in bind, which
 * finds each child by id under the given root, and the private constructor is reached only from
 * bind. Callers either inflate a fresh row or pass an already inflated view to bind, then place
 * getRoot in their parent.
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
 * Holds the views of the delegate_trailer_outsourcing_applicant layout. Every field is set once,
 * and bind returns an instance only after all five views are found, so none is ever null.
 */
public final class DelegateTrailerOutsourcingApplicantBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; getRoot is the only way out, and bind's cast fixes
   * this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView trailerApplicantName;

  @NonNull
  public final AppCompatTextView trailerApplicantTime;

  @NonNull
  public final AppCompatTextView trailerCarNo;

  @NonNull
  public final AppCompatTextView trailerStatus;

  @NonNull
  public final UserRightsButtons trailerUserRights;

  private DelegateTrailerOutsourcingApplicantBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView trailerApplicantName,
      @NonNull AppCompatTextView trailerApplicantTime,
      @NonNull AppCompatTextView trailerCarNo,
      @NonNull AppCompatTextView trailerStatus,
      @NonNull UserRightsButtons trailerUserRights) {
    this.rootView = rootView;
    this.trailerApplicantName = trailerApplicantName;
    this.trailerApplicantTime = trailerApplicantTime;
    this.trailerCarNo = trailerCarNo;
    this.trailerStatus = trailerStatus;
    this.trailerUserRights = trailerUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateTrailerOutsourcingApplicantBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the view is inflated without a parent to resolve its layout params and is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateTrailerOutsourcingApplicantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only supplies layout params, and attaching is done by
    // hand below. If attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.delegate_trailer_outsourcing_applicant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateTrailerOutsourcingApplicantBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first one missing is reported by its resource name.
    int id;
    // Every break leaves this block past the return and reaches the throw, with id still holding
    // the id that failed; if trailerCarNo is absent, id is R.id.trailerCarNo.
    missingId: {
      id = R.id.trailerApplicantName;
      AppCompatTextView trailerApplicantName = ViewBindings.findChildViewById(rootView, id);
      if (trailerApplicantName == null) {
        break missingId;
      }

      id = R.id.trailerApplicantTime;
      AppCompatTextView trailerApplicantTime = ViewBindings.findChildViewById(rootView, id);
      if (trailerApplicantTime == null) {
        break missingId;
      }

      id = R.id.trailerCarNo;
      AppCompatTextView trailerCarNo = ViewBindings.findChildViewById(rootView, id);
      if (trailerCarNo == null) {
        break missingId;
      }

      id = R.id.trailerStatus;
      AppCompatTextView trailerStatus = ViewBindings.findChildViewById(rootView, id);
      if (trailerStatus == null) {
        break missingId;
      }

      id = R.id.trailerUserRights;
      UserRightsButtons trailerUserRights = ViewBindings.findChildViewById(rootView, id);
      if (trailerUserRights == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new DelegateTrailerOutsourcingApplicantBinding((ConstraintLayout) rootView,
          trailerApplicantName, trailerApplicantTime, trailerCarNo,
          trailerStatus, trailerUserRights);
    }
    // getResourceName gives the package:type/entry form, so the message reads "Missing required
    // view with ID: com.melleria.interior:id/trailerCarNo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
