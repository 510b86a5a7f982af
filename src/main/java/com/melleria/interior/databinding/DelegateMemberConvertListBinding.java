/*
 * Binds the delegate_member_convert_list layout, a ConstraintLayout root holding four text views
 * and a UserRightsButtons view, to final fields. inflate produces the view tree and always
 * finishes by calling bind, so both entry points share one lookup path. bind resolves the five
 * children in a set order and stops at the first one it cannot find. It reports that child by
 * resource name in a NullPointerException, and no partial binding is ever built.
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

public final class DelegateMemberConvertListBinding implements ViewBinding {
  /**
   * Stored only so getRoot can return it. The cast in bind requires the layout root to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView memberConvertMemberName;

  @NonNull
  public final AppCompatTextView memberConvertPhone;

  @NonNull
  public final AppCompatTextView memberConvertStatus;

  @NonNull
  public final AppCompatTextView memberConvertTime;

  @NonNull
  public final UserRightsButtons memberConvertUserRights;

  private DelegateMemberConvertListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView memberConvertMemberName,
      @NonNull AppCompatTextView memberConvertPhone, @NonNull AppCompatTextView memberConvertStatus,
      @NonNull AppCompatTextView memberConvertTime,
      @NonNull UserRightsButtons memberConvertUserRights) {
    this.rootView = rootView;
    this.memberConvertMemberName = memberConvertMemberName;
    this.memberConvertPhone = memberConvertPhone;
    this.memberConvertStatus = memberConvertStatus;
    this.memberConvertTime = memberConvertTime;
    this.memberConvertUserRights = memberConvertUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateMemberConvertListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling inflate with a null parent and false. The returned root is not in any
    // view tree and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateMemberConvertListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view itself when attachToParent is
    // true. This means bind always receives the layout root. A null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.delegate_member_convert_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateMemberConvertListBinding bind(@NonNull View rootView) {
    // Records each id just before its lookup. After a break, id is the first of
    // memberConvertMemberName, Phone, Status, Time, UserRights whose view was not found.
    int id;
    missingId: {
      id = R.id.memberConvertMemberName;
      AppCompatTextView memberConvertMemberName = ViewBindings.findChildViewById(rootView, id);
      if (memberConvertMemberName == null) {
        break missingId;
      }

      id = R.id.memberConvertPhone;
      AppCompatTextView memberConvertPhone = ViewBindings.findChildViewById(rootView, id);
      if (memberConvertPhone == null) {
        break missingId;
      }

      id = R.id.memberConvertStatus;
      AppCompatTextView memberConvertStatus = ViewBindings.findChildViewById(rootView, id);
      if (memberConvertStatus == null) {
        break missingId;
      }

      id = R.id.memberConvertTime;
      AppCompatTextView memberConvertTime = ViewBindings.findChildViewById(rootView, id);
      if (memberConvertTime == null) {
        break missingId;
      }

      id = R.id.memberConvertUserRights;
      UserRightsButtons memberConvertUserRights = ViewBindings.findChildViewById(rootView, id);
      if (memberConvertUserRights == null) {
        break missingId;
      }

      // Only reachable once all five views are non-null. The generic lookups would already have
      // thrown ClassCastException if any id matched a view of another type.
      return new DelegateMemberConvertListBinding((ConstraintLayout) rootView,
          memberConvertMemberName, memberConvertPhone, memberConvertStatus, memberConvertTime,
          memberConvertUserRights);
    }
    // Example: a missing memberConvertPhone gives "Missing required view with ID:
    // com.melleria.interior:id/memberConvertPhone".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
