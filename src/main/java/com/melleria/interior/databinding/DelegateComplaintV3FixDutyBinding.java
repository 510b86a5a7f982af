/*
 * Holds typed references to the views of the delegate_complaint_v3_fix_duty layout: eight text
 * views and one UserRightsButtons under a ConstraintLayout root. Both inflate methods end in bind,
 * and a view inflated elsewhere can be passed straight to bind. bind looks up each child by id in
 * a fixed order and creates the object only when all nine are found, so every public field is
 * non-null once an instance exists. No other state is kept, and getRoot returns the same view that
 * bind received.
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

public final class DelegateComplaintV3FixDutyBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; all child lookups were made under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView fixDutyCarNo;

  @NonNull
  public final AppCompatTextView fixDutyComplaintPerson;

  @NonNull
  public final AppCompatTextView fixDutyComplaintReason;

  @NonNull
  public final AppCompatTextView fixDutyComplaintTime;

  @NonNull
  public final AppCompatTextView fixDutyPersonResponsible;

  @NonNull
  public final AppCompatTextView fixDutyStatus;

  @NonNull
  public final AppCompatTextView fixDutyTitle;

  @NonNull
  public final AppCompatTextView fixDutyUndertakingAmount;

  @NonNull
  public final UserRightsButtons fixDutyUserRights;

  /**
   * Private, so instances come only from bind, after every argument has been found.
   */
  private DelegateComplaintV3FixDutyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView fixDutyCarNo, @NonNull AppCompatTextView fixDutyComplaintPerson,
      @NonNull AppCompatTextView fixDutyComplaintReason,
      @NonNull AppCompatTextView fixDutyComplaintTime,
      @NonNull AppCompatTextView fixDutyPersonResponsible,
      @NonNull AppCompatTextView fixDutyStatus, @NonNull AppCompatTextView fixDutyTitle,
      @NonNull AppCompatTextView fixDutyUndertakingAmount,
      @NonNull UserRightsButtons fixDutyUserRights) {
    this.rootView = rootView;
    this.fixDutyCarNo = fixDutyCarNo;
    this.fixDutyComplaintPerson = fixDutyComplaintPerson;
    this.fixDutyComplaintReason = fixDutyComplaintReason;
    this.fixDutyComplaintTime = fixDutyComplaintTime;
    this.fixDutyPersonResponsible = fixDutyPersonResponsible;
    this.fixDutyStatus = fixDutyStatus;
    this.fixDutyTitle = fixDutyTitle;
    this.fixDutyUndertakingAmount = fixDutyUndertakingAmount;
    this.fixDutyUserRights = fixDutyUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateComplaintV3FixDutyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout params declared on the XML root are not applied;
    // inside a list or other container, use the three-argument form instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateComplaintV3FixDutyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while attach stays false.
    // Attaching here would make inflate return the parent rather than the layout root, and bind
    // needs the layout root.
    View root = inflater.inflate(R.layout.delegate_complaint_v3_fix_duty, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateComplaintV3FixDutyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching. A break therefore leaves id naming the first
    // missing view, and later views are not searched.
    missingId: {
      id = R.id.fixDutyCarNo;
      AppCompatTextView fixDutyCarNo = ViewBindings.findChildViewById(rootView, id);
      if (fixDutyCarNo == null) {
        break missingId;
      }

      id = R.id.fixDutyComplaintPerson;
      AppCompatTextView fixDutyComplaintPerson = ViewBindings.findChildViewById(rootView, id);
      if (fixDutyComplaintPerson == null) {
        break missingId;
      }

      id = R.id.fixDutyComplaintReason;
      AppCompatTextView fixDutyComplaintReason = ViewBindings.findChildViewById(rootView, id);
      if (fixDutyComplaintReason == null) {
        break missingId;
      }

      id = R.id.fixDutyComplaintTime;
      AppCompatTextView fixDutyComplaintTime = ViewBindings.findChildViewById(rootView, id);
      if (fixDutyComplaintTime == null) {
        break missingId;
      }

      id = R.id.fixDutyPersonResponsible;
      AppCompatTextView fixDutyPersonResponsible = ViewBindings.findChildViewById(rootView, id);
      if (fixDutyPersonResponsible == null) {
        break missingId;
      }

      id = R.id.fixDutyStatus;
      AppCompatTextView fixDutyStatus = ViewBindings.findChildViewById(rootView, id);
      if (fixDutyStatus == null) {
        break missingId;
      }

      id = R.id.fixDutyTitle;
      AppCompatTextView fixDutyTitle = ViewBindings.findChildViewById(rootView, id);
      if (fixDutyTitle == null) {
        break missingId;
      }

      id = R.id.fixDutyUndertakingAmount;
      AppCompatTextView fixDutyUndertakingAmount = ViewBindings.findChildViewById(rootView, id);
      if (fixDutyUndertakingAmount == null) {
        break missingId;
      }

      id = R.id.fixDutyUserRights;
      UserRightsButtons fixDutyUserRights = ViewBindings.findChildViewById(rootView, id);
      if (fixDutyUserRights == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast throws ClassCastException if the
      // bound root is not a ConstraintLayout.
      return new DelegateComplaintV3FixDutyBinding((ConstraintLayout) rootView, fixDutyCarNo,
          fixDutyComplaintPerson, fixDutyComplaintReason, fixDutyComplaintTime,
          fixDutyPersonResponsible, fixDutyStatus, fixDutyTitle, fixDutyUndertakingAmount,
          fixDutyUserRights);
    }
    // For example, if fixDutyStatus is absent, getResourceName gives
    // "com.melleria.interior:id/fixDutyStatus", and that name ends the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
