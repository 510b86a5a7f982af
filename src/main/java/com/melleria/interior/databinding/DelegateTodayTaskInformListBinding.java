/*
 * Binds the delegate_today_task_inform_list layout to typed fields: three text views and a
 * UserRightsButtons looked up by id, plus informParentLayout, which is the root itself. inflate
 * builds the view tree and bind wraps its root. Any absent id makes bind throw instead of
 * returning an instance.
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

public final class DelegateTodayTaskInformListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView informInfoOne;

  @NonNull
  public final AppCompatTextView informInfoTwo;

  /**
   * Set by bind to the root view, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout informParentLayout;

  @NonNull
  public final AppCompatTextView informTitle;

  @NonNull
  public final UserRightsButtons informUserRights;

  private DelegateTodayTaskInformListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView informInfoOne, @NonNull AppCompatTextView informInfoTwo,
      @NonNull ConstraintLayout informParentLayout, @NonNull AppCompatTextView informTitle,
      @NonNull UserRightsButtons informUserRights) {
    this.rootView = rootView;
    this.informInfoOne = informInfoOne;
    this.informInfoTwo = informInfoTwo;
    this.informParentLayout = informParentLayout;
    this.informTitle = informTitle;
    this.informUserRights = informUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateTodayTaskInformListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater returns the layout root because it is never asked to attach. addView then
   * attaches it when requested, and parent must be non-null in that case.
   */
  @NonNull
  public static DelegateTodayTaskInformListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delegate_today_task_inform_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateTodayTaskInformListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; it is reported if that view is missing.
    int id;
    // Checks run informInfoOne, informInfoTwo, informTitle, informUserRights; the first missing
    // one stops the search and is the one named.
    missingId: {
      id = R.id.informInfoOne;
      AppCompatTextView informInfoOne = ViewBindings.findChildViewById(rootView, id);
      if (informInfoOne == null) {
        break missingId;
      }

      id = R.id.informInfoTwo;
      AppCompatTextView informInfoTwo = ViewBindings.findChildViewById(rootView, id);
      if (informInfoTwo == null) {
        break missingId;
      }

      // The cast sits between lookups: a missing informInfoOne or informInfoTwo is reported first,
      // but a root that is not a ConstraintLayout throws ClassCastException before informTitle or
      // informUserRights are checked.
      ConstraintLayout informParentLayout = (ConstraintLayout) rootView;

      id = R.id.informTitle;
      AppCompatTextView informTitle = ViewBindings.findChildViewById(rootView, id);
      if (informTitle == null) {
        break missingId;
      }

      id = R.id.informUserRights;
      UserRightsButtons informUserRights = ViewBindings.findChildViewById(rootView, id);
      if (informUserRights == null) {
        break missingId;
      }

      return new DelegateTodayTaskInformListBinding((ConstraintLayout) rootView, informInfoOne,
          informInfoTwo, informParentLayout, informTitle, informUserRights);
    }
    // Resolves the stored id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
