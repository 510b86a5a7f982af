/*
 * Binds delegate_audit_personage_information_list: three text views and a UserRightsButtons widget
 * under a ConstraintLayout root. inflate produces the view tree, and bind resolves the children in
 * the order marital, name, phone, rights. Any absent child stops the lookups and raises a
 * NullPointerException with that child's resource name. The resulting object is immutable and
 * holds only view references.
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

public final class DelegateAuditPersonageInformationListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView staffMarital;

  @NonNull
  public final AppCompatTextView staffName;

  @NonNull
  public final AppCompatTextView staffPhone;

  /**
   * Typed lookup: an id used by a view of another class makes bind throw ClassCastException
   * instead of the missing-view error.
   */
  @NonNull
  public final UserRightsButtons staffUserRights;

  private DelegateAuditPersonageInformationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView staffMarital, @NonNull AppCompatTextView staffName,
      @NonNull AppCompatTextView staffPhone, @NonNull UserRightsButtons staffUserRights) {
    this.rootView = rootView;
    this.staffMarital = staffMarital;
    this.staffName = staffName;
    this.staffPhone = staffPhone;
    this.staffUserRights = staffUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateAuditPersonageInformationListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the root's own layout params come only from whichever container later adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateAuditPersonageInformationListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below so that the return value is the inflated root and not
    // parent. That step needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.delegate_audit_personage_information_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateAuditPersonageInformationListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Marital is checked first, so if it is absent the message names staffMarital even when
      // later views are missing too.
      id = R.id.staffMarital;
      AppCompatTextView staffMarital = ViewBindings.findChildViewById(rootView, id);
      if (staffMarital == null) {
        break missingId;
      }

      id = R.id.staffName;
      AppCompatTextView staffName = ViewBindings.findChildViewById(rootView, id);
      if (staffName == null) {
        break missingId;
      }

      id = R.id.staffPhone;
      AppCompatTextView staffPhone = ViewBindings.findChildViewById(rootView, id);
      if (staffPhone == null) {
        break missingId;
      }

      // Reaching this lookup means the three text views all exist. A failure here reports
      // staffUserRights.
      id = R.id.staffUserRights;
      UserRightsButtons staffUserRights = ViewBindings.findChildViewById(rootView, id);
      if (staffUserRights == null) {
        break missingId;
      }

      // Each argument has passed its null check, and the cast of rootView can still throw if the
      // layout root changes type.
      return new DelegateAuditPersonageInformationListBinding((ConstraintLayout) rootView,
          staffMarital, staffName, staffPhone, staffUserRights);
    }
    // For example, a missing staffPhone produces a message ending in ":id/staffPhone", preceded by
    // the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
