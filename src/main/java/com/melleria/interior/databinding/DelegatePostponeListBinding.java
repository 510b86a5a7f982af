/*
 * Binds the delegate_postpone_list layout. Four text views, including a status text, and a
 * UserRightsButtons widget are looked up by ID and held in final fields with the ConstraintLayout
 * root. Both inflate overloads finish by calling bind, the single path to the private constructor,
 * so each instance has all five children present. A missing child aborts binding with a
 * NullPointerException naming its resource.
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

public final class DelegatePostponeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView postponeInfoFirst;

  @NonNull
  public final AppCompatTextView postponeInfoSecond;

  /**
   * The one child this layout has beyond the postpone audit row. bind looks it up third.
   */
  @NonNull
  public final AppCompatTextView postponeStatus;

  @NonNull
  public final AppCompatTextView postponeTitle;

  @NonNull
  public final UserRightsButtons postponeUserRights;

  private DelegatePostponeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView postponeInfoFirst, @NonNull AppCompatTextView postponeInfoSecond,
      @NonNull AppCompatTextView postponeStatus, @NonNull AppCompatTextView postponeTitle,
      @NonNull UserRightsButtons postponeUserRights) {
    // Assignments only. All null checks happen earlier in bind, which is what lets these fields be
    // declared @NonNull.
    this.rootView = rootView;
    this.postponeInfoFirst = postponeInfoFirst;
    this.postponeInfoSecond = postponeInfoSecond;
    this.postponeStatus = postponeStatus;
    this.postponeTitle = postponeTitle;
    this.postponeUserRights = postponeUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegatePostponeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegatePostponeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, root stays the inflated layout's own root. With
    // attachToParent true, a null parent makes the addView below throw NullPointerException.
    View root = inflater.inflate(R.layout.delegate_postpone_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegatePostponeListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its ID.
    int id;
    // The labeled block lets each failed lookup skip the rest with a single break while id keeps
    // the failing value. Execution cannot fall off the end of the block, because its last
    // statement returns.
    missingId: {
      id = R.id.postponeInfoFirst;
      AppCompatTextView postponeInfoFirst = ViewBindings.findChildViewById(rootView, id);
      if (postponeInfoFirst == null) {
        break missingId;
      }

      id = R.id.postponeInfoSecond;
      AppCompatTextView postponeInfoSecond = ViewBindings.findChildViewById(rootView, id);
      if (postponeInfoSecond == null) {
        break missingId;
      }

      id = R.id.postponeStatus;
      AppCompatTextView postponeStatus = ViewBindings.findChildViewById(rootView, id);
      if (postponeStatus == null) {
        break missingId;
      }

      id = R.id.postponeTitle;
      AppCompatTextView postponeTitle = ViewBindings.findChildViewById(rootView, id);
      if (postponeTitle == null) {
        break missingId;
      }

      id = R.id.postponeUserRights;
      UserRightsButtons postponeUserRights = ViewBindings.findChildViewById(rootView, id);
      if (postponeUserRights == null) {
        break missingId;
      }

      return new DelegatePostponeListBinding((ConstraintLayout) rootView, postponeInfoFirst,
          postponeInfoSecond, postponeStatus, postponeTitle, postponeUserRights);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry string. For example,
    // it ends in id/postponeStatus when the status view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
