/*
 * Gives typed access to the views of the delegate_member_activity_car layout: three
 * AppCompatTextView children and a UserRightsButtons. The inflate overloads create the layout and
 * give its root to bind. bind finds the four children by ID in alphabetical order and builds the
 * instance only when all are present; otherwise it throws a NullPointerException naming the first
 * missing ID.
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

public final class DelegateMemberActivityCarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView activityListActivityName;

  @NonNull
  public final AppCompatTextView activityListCarNo;

  @NonNull
  public final AppCompatTextView activityListMemberName;

  @NonNull
  public final UserRightsButtons activityListUserRights;

  private DelegateMemberActivityCarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView activityListActivityName,
      @NonNull AppCompatTextView activityListCarNo,
      @NonNull AppCompatTextView activityListMemberName,
      @NonNull UserRightsButtons activityListUserRights) {
    this.rootView = rootView;
    this.activityListActivityName = activityListActivityName;
    this.activityListCarNo = activityListCarNo;
    this.activityListMemberName = activityListMemberName;
    this.activityListUserRights = activityListUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateMemberActivityCarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateMemberActivityCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that inflate returns the layout root that bind needs; a true
    // attachToParent below requires a non-null parent.
    View root = inflater.inflate(R.layout.delegate_member_activity_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateMemberActivityCarBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // For instance, when only activityListMemberName is absent, the first two lookups succeed, id
    // is left at R.id.activityListMemberName, and activityListUserRights is not searched.
    missingId: {
      id = R.id.activityListActivityName;
      AppCompatTextView activityListActivityName = ViewBindings.findChildViewById(rootView, id);
      if (activityListActivityName == null) {
        break missingId;
      }

      id = R.id.activityListCarNo;
      AppCompatTextView activityListCarNo = ViewBindings.findChildViewById(rootView, id);
      if (activityListCarNo == null) {
        break missingId;
      }

      id = R.id.activityListMemberName;
      AppCompatTextView activityListMemberName = ViewBindings.findChildViewById(rootView, id);
      if (activityListMemberName == null) {
        break missingId;
      }

      id = R.id.activityListUserRights;
      // Assignment casts the found view to UserRightsButtons, so a different view class under this
      // ID throws ClassCastException instead of breaking out.
      UserRightsButtons activityListUserRights = ViewBindings.findChildViewById(rootView, id);
      if (activityListUserRights == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new DelegateMemberActivityCarBinding((ConstraintLayout) rootView,
          activityListActivityName, activityListCarNo, activityListMemberName,
          activityListUserRights);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
