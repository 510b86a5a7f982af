/*
 * Binds the dialog_date_time layout: a DatePicker and an HourAndMinutePicker, plus title, close
 * and sure views, all held in final fields. bind, which both inflate overloads call, looks each of
 * the five ids up in turn below the root. It throws a NullPointerException with the first missing
 * id's name, so a returned binding has every field set. The first four ids are the same names
 * DialogDateBinding uses; only the layout resource and commonHourAndMinute differ. The root is
 * cast to ConstraintLayout.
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
import com.melleria.wheelpicker.time.HourAndMinutePicker;

public final class DialogDateTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DatePicker commonDatePicker;

  @NonNull
  public final AppCompatImageView commonDateTimeDialogClose;

  @NonNull
  public final AppCompatImageView commonDateTimeDialogSure;

  @NonNull
  public final AppCompatTextView commonDateTimeDialogTitle;

  /**
   * From com.melleria.wheelpicker.time, and the one view absent from the date-only binding.
   */
  @NonNull
  public final HourAndMinutePicker commonHourAndMinute;

  /**
   * Private, so only bind builds instances, after its null checks.
   */
  private DialogDateTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull DatePicker commonDatePicker, @NonNull AppCompatImageView commonDateTimeDialogClose,
      @NonNull AppCompatImageView commonDateTimeDialogSure,
      @NonNull AppCompatTextView commonDateTimeDialogTitle,
      @NonNull HourAndMinutePicker commonHourAndMinute) {
    this.rootView = rootView;
    this.commonDatePicker = commonDatePicker;
    this.commonDateTimeDialogClose = commonDateTimeDialogClose;
    this.commonDateTimeDialogSure = commonDateTimeDialogSure;
    this.commonDateTimeDialogTitle = commonDateTimeDialogTitle;
    this.commonHourAndMinute = commonHourAndMinute;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDateTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, producing a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so addView is done by hand. parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_date_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateTimeBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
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

      // Looked up last, so a layout missing only this view fails after the four earlier checks
      // pass, and the message names commonHourAndMinute.
      id = R.id.commonHourAndMinute;
      HourAndMinutePicker commonHourAndMinute = ViewBindings.findChildViewById(rootView, id);
      if (commonHourAndMinute == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the root is another type.
      return new DialogDateTimeBinding((ConstraintLayout) rootView, commonDatePicker,
          commonDateTimeDialogClose, commonDateTimeDialogSure, commonDateTimeDialogTitle,
          commonHourAndMinute);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
