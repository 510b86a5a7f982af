/*
 * Wraps the delegate_dialog_today_task_recipient_content layout in an object with typed fields for
 * a name text and a select image under a ConstraintLayout root. Both inflate overloads end in
 * bind. bind finds the name view first and then the select view, and builds the instance only when
 * both exist. A layout without either child makes bind throw a NullPointerException that names the
 * first child it could not find.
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

public final class DelegateDialogTodayTaskRecipientContentBinding implements ViewBinding {
  /**
   * Root view returned by getRoot. The cast in bind means the layout root must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView commonRecycleDialogName;

  @NonNull
  public final AppCompatImageView commonRecycleDialogSelect;

  private DelegateDialogTodayTaskRecipientContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView commonRecycleDialogName,
      @NonNull AppCompatImageView commonRecycleDialogSelect) {
    this.rootView = rootView;
    this.commonRecycleDialogName = commonRecycleDialogName;
    this.commonRecycleDialogSelect = commonRecycleDialogSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateDialogTodayTaskRecipientContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateDialogTodayTaskRecipientContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching. The parent, when given, shapes the layout params,
    // and addView attaches the view only when attachToParent is true. A null parent with a true
    // flag fails at addView.
    View root = inflater.inflate(R.layout.delegate_dialog_today_task_recipient_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateDialogTodayTaskRecipientContentBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.commonRecycleDialogName;
      AppCompatTextView commonRecycleDialogName = ViewBindings.findChildViewById(rootView, id);
      if (commonRecycleDialogName == null) {
        break missingId;
      }

      id = R.id.commonRecycleDialogSelect;
      AppCompatImageView commonRecycleDialogSelect = ViewBindings.findChildViewById(rootView, id);
      if (commonRecycleDialogSelect == null) {
        break missingId;
      }

      return new DelegateDialogTodayTaskRecipientContentBinding((ConstraintLayout) rootView,
          commonRecycleDialogName, commonRecycleDialogSelect);
    }
    // If the name view is found but the select image is not, id holds
    // R.id.commonRecycleDialogSelect, and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
