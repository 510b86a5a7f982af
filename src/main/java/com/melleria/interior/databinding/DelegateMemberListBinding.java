/*
 * Binds the delegate_member_list layout, a ConstraintLayout root with four text views and a
 * UserRightsButtons view, to public final fields. Callers go through inflate, which builds the
 * view tree and calls bind, or call bind directly on a root they already have. bind resolves the
 * children one by one, Info, Level, Name, RegisterTime, then UserRights. The binding exists only
 * if all five are found. The first missing id is turned into its resource name and thrown as a
 * NullPointerException.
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

public final class DelegateMemberListBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind assigns it by casting, so the layout root has to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView memberListInfo;

  @NonNull
  public final AppCompatTextView memberListLevel;

  @NonNull
  public final AppCompatTextView memberListName;

  @NonNull
  public final AppCompatTextView memberListRegisterTime;

  @NonNull
  public final UserRightsButtons memberListUserRights;

  private DelegateMemberListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView memberListInfo, @NonNull AppCompatTextView memberListLevel,
      @NonNull AppCompatTextView memberListName, @NonNull AppCompatTextView memberListRegisterTime,
      @NonNull UserRightsButtons memberListUserRights) {
    this.rootView = rootView;
    this.memberListInfo = memberListInfo;
    this.memberListLevel = memberListLevel;
    this.memberListName = memberListName;
    this.memberListRegisterTime = memberListRegisterTime;
    this.memberListUserRights = memberListUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false. The returned root is detached and has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the explicit addView below rather than by the inflater, so bind
    // always gets the layout root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.delegate_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateMemberListBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress. If memberListName and
    // memberListRegisterTime are both missing, the break happens at memberListName and only that
    // id is reported.
    int id;
    missingId: {
      id = R.id.memberListInfo;
      AppCompatTextView memberListInfo = ViewBindings.findChildViewById(rootView, id);
      if (memberListInfo == null) {
        break missingId;
      }

      id = R.id.memberListLevel;
      AppCompatTextView memberListLevel = ViewBindings.findChildViewById(rootView, id);
      if (memberListLevel == null) {
        break missingId;
      }

      id = R.id.memberListName;
      AppCompatTextView memberListName = ViewBindings.findChildViewById(rootView, id);
      if (memberListName == null) {
        break missingId;
      }

      id = R.id.memberListRegisterTime;
      AppCompatTextView memberListRegisterTime = ViewBindings.findChildViewById(rootView, id);
      if (memberListRegisterTime == null) {
        break missingId;
      }

      id = R.id.memberListUserRights;
      UserRightsButtons memberListUserRights = ViewBindings.findChildViewById(rootView, id);
      if (memberListUserRights == null) {
        break missingId;
      }

      // Each argument is non-null here. A failed lookup, or one that found a view of the wrong
      // type, would have left the block or thrown earlier.
      return new DelegateMemberListBinding((ConstraintLayout) rootView, memberListInfo,
          memberListLevel, memberListName, memberListRegisterTime, memberListUserRights);
    }
    // Example: "Missing required view with ID: com.melleria.interior:id/memberListLevel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
