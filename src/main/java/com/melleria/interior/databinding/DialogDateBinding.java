/*
 * Binds the dialog_date layout, which pairs a DatePicker with a title and close and sure images,
 * to final public fields. Instances come from bind, reached directly or through either inflate
 * overload. bind finds the four children by id, throws naming the first one absent, and casts the
 * root to ConstraintLayout. DialogDateTimeBinding looks up the same four id names and adds an
 * hour-and-minute picker.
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
import com.melleria.wheelpicker.date.DatePicker;

public final class DialogDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The DatePicker class from com.melleria.wheelpicker.date. A view of another type under this id
   * fails the typed assignment in bind.
   */
  @NonNull
  public final DatePicker commonDatePicker;

  @NonNull
  public final AppCompatImageView commonDateTimeDialogClose;

  @NonNull
  public final AppCompatImageView commonDateTimeDialogSure;

  @NonNull
  public final AppCompatTextView commonDateTimeDialogTitle;

  /**
   * Private: reachable only through bind.
   */
  private DialogDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull DatePicker commonDatePicker, @NonNull AppCompatImageView commonDateTimeDialogClose,
      @NonNull AppCompatImageView commonDateTimeDialogSure,
      @NonNull AppCompatTextView commonDateTimeDialogTitle) {
    this.rootView = rootView;
    this.commonDatePicker = commonDatePicker;
    this.commonDateTimeDialogClose = commonDateTimeDialogClose;
    this.commonDateTimeDialogSure = commonDateTimeDialogSure;
    this.commonDateTimeDialogTitle = commonDateTimeDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the inflater derives layout params from it. Attaching is done afterwards only
    // when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    // Lookups go picker, close, sure, title. If the picker is missing, its id is the one reported,
    // whatever the state of the others.
    missingId: {
      id = R.id.commonDatePicker;
      DatePicker commonDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (commonDatePicker == null) {
        break missingId;
      }

      id = R.id.commonDateTimeDialogClose;
      AppCompatImageView commonDateTimeDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (commonDateTimeDialogClose == null) {
        break missingId;
      }

      id = R.id.commonDateTimeDialogSure;
      AppCompatImageView commonDateTimeDialogSure = ViewBindings.findChildViewById(rootView, id);
      if (commonDateTimeDialogSure == null) {
        break missingId;
      }

      id = R.id.commonDateTimeDialogTitle;
      AppCompatTextView commonDateTimeDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonDateTimeDialogTitle == null) {
        break missingId;
      }

      return new DialogDateBinding((ConstraintLayout) rootView, commonDatePicker,
          commonDateTimeDialogClose, commonDateTimeDialogSure, commonDateTimeDialogTitle);
    }
    // Converts the int id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
