/*
 * Wraps the delegate_work_experience_list layout, holding its ConstraintLayout root, one
 * UserRightsButtons and four text views. inflate inflates the layout, attaches it only on request
 * and passes the root to bind. bind looks up each child by ID and returns a filled instance, or
 * throws for the first absent one.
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

public final class DelegateWorkExperienceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only non-text child; bind looks it up first, so its absence is reported before any text
   * view's.
   */
  @NonNull
  public final UserRightsButtons systemDataUserRights;

  @NonNull
  public final AppCompatTextView workEntryDate;

  @NonNull
  public final AppCompatTextView workLeaveDate;

  @NonNull
  public final AppCompatTextView workPost;

  @NonNull
  public final AppCompatTextView workTitle;

  /**
   * Private; bind is the only caller and passes five views it has found.
   */
  private DelegateWorkExperienceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserRightsButtons systemDataUserRights,
      @NonNull AppCompatTextView workEntryDate, @NonNull AppCompatTextView workLeaveDate,
      @NonNull AppCompatTextView workPost, @NonNull AppCompatTextView workTitle) {
    this.rootView = rootView;
    this.systemDataUserRights = systemDataUserRights;
    this.workEntryDate = workEntryDate;
    this.workLeaveDate = workLeaveDate;
    this.workPost = workPost;
    this.workTitle = workTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateWorkExperienceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateWorkExperienceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; with attachToParent true, a null parent makes
    // the addView below fail.
    View root = inflater.inflate(R.layout.delegate_work_experience_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateWorkExperienceListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // First lookup: if both this view and workTitle are absent, the block exits here and the
      // message names systemDataUserRights, not workTitle.
      id = R.id.systemDataUserRights;
      UserRightsButtons systemDataUserRights = ViewBindings.findChildViewById(rootView, id);
      if (systemDataUserRights == null) {
        break missingId;
      }

      id = R.id.workEntryDate;
      AppCompatTextView workEntryDate = ViewBindings.findChildViewById(rootView, id);
      if (workEntryDate == null) {
        break missingId;
      }

      id = R.id.workLeaveDate;
      AppCompatTextView workLeaveDate = ViewBindings.findChildViewById(rootView, id);
      if (workLeaveDate == null) {
        break missingId;
      }

      id = R.id.workPost;
      AppCompatTextView workPost = ViewBindings.findChildViewById(rootView, id);
      if (workPost == null) {
        break missingId;
      }

      id = R.id.workTitle;
      AppCompatTextView workTitle = ViewBindings.findChildViewById(rootView, id);
      if (workTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; otherwise ClassCastException is thrown.
      return new DelegateWorkExperienceListBinding((ConstraintLayout) rootView,
          systemDataUserRights, workEntryDate, workLeaveDate, workPost, workTitle);
    }
    // id names the failed lookup; for example, R.id.workPost becomes a name of the form
    // package:id/workPost in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
