/*
 * Binds the delegate_prepare_member_register layout. Four text views and a UserRightsButtons
 * widget are found once by ID and held in final fields alongside the ConstraintLayout root, so
 * callers reach them without repeated lookups. The inflate overloads build the view tree and end
 * in bind, and bind also accepts a tree inflated elsewhere. The instance is constructed only after
 * every child is found; otherwise a NullPointerException names the first missing ID.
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

public final class DelegatePrepareMemberRegisterBinding implements ViewBinding {
  /**
   * getRoot returns this as a ConstraintLayout, narrower than the View that the ViewBinding
   * interface declares. Callers can use it as a ConstraintLayout without a cast.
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

  private DelegatePrepareMemberRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView memberListInfo, @NonNull AppCompatTextView memberListLevel,
      @NonNull AppCompatTextView memberListName,
      @NonNull AppCompatTextView memberListRegisterTime,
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
  public static DelegatePrepareMemberRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegatePrepareMemberRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the new root instead of parent. A non-null
    // parent still lets the root's layout params be built.
    View root = inflater.inflate(R.layout.delegate_prepare_member_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegatePrepareMemberRegisterBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its ID.
    int id;
    // Lookups follow the order of the constructor parameters. id is overwritten before each one,
    // so at a break it names the lookup that failed.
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

      // Example: with memberListRegisterTime absent, the first three lookups succeed and the
      // fourth breaks with id = R.id.memberListRegisterTime. memberListUserRights is then never
      // searched.
      return new DelegatePrepareMemberRegisterBinding((ConstraintLayout) rootView, memberListInfo,
          memberListLevel, memberListName, memberListRegisterTime, memberListUserRights);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
