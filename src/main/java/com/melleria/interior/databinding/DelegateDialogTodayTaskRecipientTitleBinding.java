/*
 * Wraps the delegate_dialog_today_task_recipient_title layout in an object with typed fields for
 * an arrow image and a name text under a ConstraintLayout root. Both inflate overloads end in
 * bind. bind looks up the arrow before the name, so when both are absent the arrow's id is the one
 * reported. An instance exists only when both children are found.
 */
package com.melleria.interior.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melleria.interior.R;

public final class DelegateDialogTodayTaskRecipientTitleBinding implements ViewBinding {
  /**
   * Root view returned by getRoot. It comes from a cast in bind, so the layout root must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView commonRecycleDialogArrow;

  @NonNull
  public final AppCompatTextView commonRecycleDialogName;

  private DelegateDialogTodayTaskRecipientTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView commonRecycleDialogArrow,
      @NonNull AppCompatTextView commonRecycleDialogName) {
    this.rootView = rootView;
    this.commonRecycleDialogArrow = commonRecycleDialogArrow;
    this.commonRecycleDialogName = commonRecycleDialogName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateDialogTodayTaskRecipientTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateDialogTodayTaskRecipientTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand when attachToParent is true. The parent
    // still supplies layout params during inflation. A null parent with a true flag throws at
    // addView.
    View root = inflater.inflate(R.layout.delegate_dialog_today_task_recipient_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateDialogTodayTaskRecipientTitleBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.commonRecycleDialogArrow;
      AppCompatImageView commonRecycleDialogArrow = ViewBindings.findChildViewById(rootView, id);
      if (commonRecycleDialogArrow == null) {
        break missingId;
      }

      id = R.id.commonRecycleDialogName;
      AppCompatTextView commonRecycleDialogName = ViewBindings.findChildViewById(rootView, id);
      if (commonRecycleDialogName == null) {
        break missingId;
      }

      return new DelegateDialogTodayTaskRecipientTitleBinding((ConstraintLayout) rootView,
          commonRecycleDialogArrow, commonRecycleDialogName);
    }
    // id names the failed lookup. With the arrow present and the name absent, for example, the
    // message ends in id/commonRecycleDialogName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
