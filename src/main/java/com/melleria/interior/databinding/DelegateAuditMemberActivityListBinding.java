/*
 * Binds the delegate_audit_member_activity_list layout: three text views and a UserRightsButtons
 * widget, held as final fields on top of the ConstraintLayout root. Creation runs inflate and then
 * bind. bind checks the four ids in field order, stops at the first one that is absent, and turns
 * that id into a resource name for the NullPointerException. Instances share no state and never
 * change after construction, so a caller can keep one per inflated view.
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

public final class DelegateAuditMemberActivityListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView activityListInfo;

  @NonNull
  public final AppCompatTextView activityListMemberName;

  @NonNull
  public final AppCompatTextView activityListTime;

  /**
   * Declared as the project widget type. findChildViewById infers that type, so if the layout
   * gives this id to some other view class, bind throws ClassCastException.
   */
  @NonNull
  public final UserRightsButtons activityListUserRights;

  /**
   * Private, so instances come only from bind, which first confirms that each argument was found.
   */
  private DelegateAuditMemberActivityListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView activityListInfo,
      @NonNull AppCompatTextView activityListMemberName,
      @NonNull AppCompatTextView activityListTime,
      @NonNull UserRightsButtons activityListUserRights) {
    this.rootView = rootView;
    this.activityListInfo = activityListInfo;
    this.activityListMemberName = activityListMemberName;
    this.activityListTime = activityListTime;
    this.activityListUserRights = activityListUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateAuditMemberActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateAuditMemberActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that root stays the layout's own view. The addView
    // below attaches it only on request, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.delegate_audit_member_activity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateAuditMemberActivityListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.activityListInfo;
      AppCompatTextView activityListInfo = ViewBindings.findChildViewById(rootView, id);
      if (activityListInfo == null) {
        break missingId;
      }

      // The member-name lookup runs only after activityListInfo is found, so at most one missing
      // id is ever reported.
      id = R.id.activityListMemberName;
      AppCompatTextView activityListMemberName = ViewBindings.findChildViewById(rootView, id);
      if (activityListMemberName == null) {
        break missingId;
      }

      id = R.id.activityListTime;
      AppCompatTextView activityListTime = ViewBindings.findChildViewById(rootView, id);
      if (activityListTime == null) {
        break missingId;
      }

      // Checked last. If only this widget is missing, the three text views already found are
      // dropped and the message ends in activityListUserRights.
      id = R.id.activityListUserRights;
      UserRightsButtons activityListUserRights = ViewBindings.findChildViewById(rootView, id);
      if (activityListUserRights == null) {
        break missingId;
      }

      return new DelegateAuditMemberActivityListBinding((ConstraintLayout) rootView,
          activityListInfo, activityListMemberName, activityListTime, activityListUserRights);
    }
    // For example, a layout without activityListTime gives "Missing required view with ID: "
    // followed by the package name and ":id/activityListTime".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
