/*
 * Wraps one rewards and punishments list row, inflated from delegate_rewards_punishments_list, in
 * an object holding its date, title and type text views and its rights-button widget. inflate
 * creates the row and passes it to bind. bind checks the four children in a fixed order and throws
 * as soon as one is absent.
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

/**
 * Binding for the rewards and punishments list row: three text views and a UserRightsButtons,
 * all required.
 */
public final class DelegateRewardsPunishmentsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView rewardsDate;

  @NonNull
  public final AppCompatTextView rewardsTitle;

  @NonNull
  public final AppCompatTextView rewardsType;

  /**
   * A custom widget from com.melleria.interior.widget, found by id the same way as the text views.
   */
  @NonNull
  public final UserRightsButtons rewardsUserRights;

  private DelegateRewardsPunishmentsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView rewardsDate, @NonNull AppCompatTextView rewardsTitle,
      @NonNull AppCompatTextView rewardsType, @NonNull UserRightsButtons rewardsUserRights) {
    this.rootView = rootView;
    this.rewardsDate = rewardsDate;
    this.rewardsTitle = rewardsTitle;
    this.rewardsType = rewardsType;
    this.rewardsUserRights = rewardsUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateRewardsPunishmentsListBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is detached and has no parent LayoutParams yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateRewardsPunishmentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the row itself comes back and its LayoutParams still come
    // from parent when one is given.
    View root = inflater.inflate(R.layout.delegate_rewards_punishments_list, parent, false);
    // Adding the row to parent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateRewardsPunishmentsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run date, title, type, then rights buttons. When several views are missing, only
      // the first in this order is reported.
      id = R.id.rewardsDate;
      AppCompatTextView rewardsDate = ViewBindings.findChildViewById(rootView, id);
      if (rewardsDate == null) {
        break missingId;
      }

      id = R.id.rewardsTitle;
      AppCompatTextView rewardsTitle = ViewBindings.findChildViewById(rootView, id);
      if (rewardsTitle == null) {
        break missingId;
      }

      id = R.id.rewardsType;
      AppCompatTextView rewardsType = ViewBindings.findChildViewById(rootView, id);
      if (rewardsType == null) {
        break missingId;
      }

      id = R.id.rewardsUserRights;
      UserRightsButtons rewardsUserRights = ViewBindings.findChildViewById(rootView, id);
      if (rewardsUserRights == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the layout's root is a ConstraintLayout.
      return new DelegateRewardsPunishmentsListBinding((ConstraintLayout) rootView,
          rewardsDate, rewardsTitle, rewardsType, rewardsUserRights);
    }
    // id still holds the failed lookup, e.g. R.id.rewardsType when date and title exist but type
    // does not, and it is turned into its full resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
