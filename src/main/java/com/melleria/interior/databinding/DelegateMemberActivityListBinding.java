/*
 * Gives typed access to the views of the delegate_member_activity_list layout: a ConstraintLayout
 * root, four text views and a UserRightsButtons view. Both inflate overloads end in bind, and a
 * caller that already has the inflated root can call bind directly. bind looks up each child by id
 * in a fixed order. It builds the binding only when every lookup succeeds. Otherwise it throws
 * with the resource name of the first id it could not find. All fields are final and set once in
 * the private constructor.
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

public final class DelegateMemberActivityListBinding implements ViewBinding {
  /**
   * Holds the same object that getRoot returns. bind casts the passed view to ConstraintLayout, so
   * a layout whose root is some other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView activityListActivityName;

  @NonNull
  public final AppCompatTextView activityListInfo;

  @NonNull
  public final AppCompatTextView activityListMemberName;

  @NonNull
  public final AppCompatTextView activityListStatus;

  @NonNull
  public final UserRightsButtons activityListUserRights;

  private DelegateMemberActivityListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView activityListActivityName,
      @NonNull AppCompatTextView activityListInfo, @NonNull AppCompatTextView activityListMemberName,
      @NonNull AppCompatTextView activityListStatus,
      @NonNull UserRightsButtons activityListUserRights) {
    this.rootView = rootView;
    this.activityListActivityName = activityListActivityName;
    this.activityListInfo = activityListInfo;
    this.activityListMemberName = activityListMemberName;
    this.activityListStatus = activityListStatus;
    this.activityListUserRights = activityListUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateMemberActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateMemberActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added afterwards if asked for. The parent is
    // still passed so the inflater can build layout params suited to it. If attachToParent is
    // true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.delegate_member_activity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateMemberActivityListBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still names the view that was not found.
    // Lookups are typed through the generic findChildViewById. If a view with a matching id has
    // another type, the assignment throws ClassCastException instead.
    int id;
    missingId: {
      id = R.id.activityListActivityName;
      AppCompatTextView activityListActivityName = ViewBindings.findChildViewById(rootView, id);
      if (activityListActivityName == null) {
        break missingId;
      }

      id = R.id.activityListInfo;
      AppCompatTextView activityListInfo = ViewBindings.findChildViewById(rootView, id);
      if (activityListInfo == null) {
        break missingId;
      }

      id = R.id.activityListMemberName;
      AppCompatTextView activityListMemberName = ViewBindings.findChildViewById(rootView, id);
      if (activityListMemberName == null) {
        break missingId;
      }

      id = R.id.activityListStatus;
      AppCompatTextView activityListStatus = ViewBindings.findChildViewById(rootView, id);
      if (activityListStatus == null) {
        break missingId;
      }

      id = R.id.activityListUserRights;
      UserRightsButtons activityListUserRights = ViewBindings.findChildViewById(rootView, id);
      if (activityListUserRights == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view. Each field then holds a child of
      // rootView.
      return new DelegateMemberActivityListBinding((ConstraintLayout) rootView,
          activityListActivityName, activityListInfo, activityListMemberName, activityListStatus,
          activityListUserRights);
    }
    // Example message: "Missing required view with ID: com.melleria.interior:id/activityListInfo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
