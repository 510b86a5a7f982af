/*
 * Binds delegate_audit_tender, six text views plus a UserRightsButtons widget, to final fields on
 * a ConstraintLayout root. Both inflate overloads pass the new view tree to bind. bind checks the
 * seven ids one by one in field order: brand number, car number, car type, creating user, status,
 * time, rights. The first failed lookup jumps to a shared error path that throws a
 * NullPointerException naming that id. No binding is built from a partial set of views.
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

public final class DelegateAuditTenderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView receiptsManagerBrandNo;

  @NonNull
  public final AppCompatTextView receiptsManagerCarNo;

  @NonNull
  public final AppCompatTextView receiptsManagerCarType;

  @NonNull
  public final AppCompatTextView receiptsManagerCreateUser;

  @NonNull
  public final AppCompatTextView receiptsManagerStatus;

  @NonNull
  public final AppCompatTextView receiptsManagerTime;

  /**
   * Declared as the project widget. bind fails with ClassCastException if the layout assigns this
   * id to a different view type.
   */
  @NonNull
  public final UserRightsButtons receiptsManagerUserRights;

  /**
   * Private, so callers obtain instances only through inflate or bind, which check all seven
   * children first.
   */
  private DelegateAuditTenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView receiptsManagerBrandNo,
      @NonNull AppCompatTextView receiptsManagerCarNo,
      @NonNull AppCompatTextView receiptsManagerCarType,
      @NonNull AppCompatTextView receiptsManagerCreateUser,
      @NonNull AppCompatTextView receiptsManagerStatus, @NonNull AppCompatTextView receiptsManagerTime,
      @NonNull UserRightsButtons receiptsManagerUserRights) {
    this.rootView = rootView;
    this.receiptsManagerBrandNo = receiptsManagerBrandNo;
    this.receiptsManagerCarNo = receiptsManagerCarNo;
    this.receiptsManagerCarType = receiptsManagerCarType;
    this.receiptsManagerCreateUser = receiptsManagerCreateUser;
    this.receiptsManagerStatus = receiptsManagerStatus;
    this.receiptsManagerTime = receiptsManagerTime;
    this.receiptsManagerUserRights = receiptsManagerUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root cast in bind, which the caller places in a container or hands to a holder.
    return rootView;
  }

  @NonNull
  public static DelegateAuditTenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the root gets layout params only when added to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateAuditTenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but attaching manually lets parent produce layout params while root stays the
    // layout's own view. A true flag with a null parent makes addView fail.
    View root = inflater.inflate(R.layout.delegate_audit_tender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateAuditTenderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Lookups run in field order, so with several ids absent only the earliest is reported; for
      // example, missing car number and time together report receiptsManagerCarNo.
      id = R.id.receiptsManagerBrandNo;
      AppCompatTextView receiptsManagerBrandNo = ViewBindings.findChildViewById(rootView, id);
      if (receiptsManagerBrandNo == null) {
        break missingId;
      }

      id = R.id.receiptsManagerCarNo;
      AppCompatTextView receiptsManagerCarNo = ViewBindings.findChildViewById(rootView, id);
      if (receiptsManagerCarNo == null) {
        break missingId;
      }

      id = R.id.receiptsManagerCarType;
      AppCompatTextView receiptsManagerCarType = ViewBindings.findChildViewById(rootView, id);
      if (receiptsManagerCarType == null) {
        break missingId;
      }

      // Fourth of seven checks. A failure here discards the three views already found.
      id = R.id.receiptsManagerCreateUser;
      AppCompatTextView receiptsManagerCreateUser = ViewBindings.findChildViewById(rootView, id);
      if (receiptsManagerCreateUser == null) {
        break missingId;
      }

      id = R.id.receiptsManagerStatus;
      AppCompatTextView receiptsManagerStatus = ViewBindings.findChildViewById(rootView, id);
      if (receiptsManagerStatus == null) {
        break missingId;
      }

      id = R.id.receiptsManagerTime;
      AppCompatTextView receiptsManagerTime = ViewBindings.findChildViewById(rootView, id);
      if (receiptsManagerTime == null) {
        break missingId;
      }

      // The final lookup. Passing it means all seven constructor arguments below are non-null.
      id = R.id.receiptsManagerUserRights;
      UserRightsButtons receiptsManagerUserRights = ViewBindings.findChildViewById(rootView, id);
      if (receiptsManagerUserRights == null) {
        break missingId;
      }

      // rootView is cast only after every child is confirmed, so a wrong root type surfaces here
      // as ClassCastException.
      return new DelegateAuditTenderBinding((ConstraintLayout) rootView, receiptsManagerBrandNo,
          receiptsManagerCarNo, receiptsManagerCarType, receiptsManagerCreateUser,
          receiptsManagerStatus, receiptsManagerTime, receiptsManagerUserRights);
    }
    // id holds the last value assigned before the break, which is the missing view's id, and
    // getResourceName turns it into the package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
