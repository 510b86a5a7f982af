/*
 * Wraps the delegate_dialog_today_task_recipient_result layout in an object that holds the
 * ConstraintLayout root and one text view, dialogName. Both inflate overloads end in bind. bind
 * looks up the single child and builds the instance only if it exists. Otherwise bind throws a
 * NullPointerException naming that view's resource.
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

public final class DelegateDialogTodayTaskRecipientResultBinding implements ViewBinding {
  /**
   * Root view returned by getRoot. bind casts the view it receives to ConstraintLayout, so the
   * layout root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dialogName;

  private DelegateDialogTodayTaskRecipientResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dialogName) {
    this.rootView = rootView;
    this.dialogName = dialogName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateDialogTodayTaskRecipientResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateDialogTodayTaskRecipientResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach. addView joins the parent only when asked, and a null parent with
    // a true flag fails there.
    View root = inflater.inflate(R.layout.delegate_dialog_today_task_recipient_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateDialogTodayTaskRecipientResultBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.dialogName;
      AppCompatTextView dialogName = ViewBindings.findChildViewById(rootView, id);
      if (dialogName == null) {
        break missingId;
      }

      return new DelegateDialogTodayTaskRecipientResultBinding((ConstraintLayout) rootView,
          dialogName);
    }
    // Only one lookup precedes this, so the reported name is always the dialogName id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
