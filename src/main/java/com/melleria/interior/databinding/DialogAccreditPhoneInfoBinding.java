/*
 * Gives typed, final references to the five widgets of the dialog_accredit_phone_info layout: a
 * title, a content text, cancel and sure text views, and a RecyclerView. Both inflate overloads
 * hand the inflated tree to bind. bind looks each id up below the root in a fixed order and
 * returns an instance only when every view is found; otherwise it throws, naming the first missing
 * id. The root must be a ConstraintLayout because bind casts it.
 */
package com.melleria.interior.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melleria.interior.R;

public final class DialogAccreditPhoneInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView accreditPhoneCancel;

  @NonNull
  public final AppCompatTextView accreditPhoneContent;

  @NonNull
  public final RecyclerView accreditPhoneRecycler;

  @NonNull
  public final AppCompatTextView accreditPhoneSure;

  @NonNull
  public final AppCompatTextView accreditPhoneTitle;

  /**
   * Private, so instances come only from bind, after every argument has been null-checked.
   */
  private DialogAccreditPhoneInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView accreditPhoneCancel,
      @NonNull AppCompatTextView accreditPhoneContent, @NonNull RecyclerView accreditPhoneRecycler,
      @NonNull AppCompatTextView accreditPhoneSure, @NonNull AppCompatTextView accreditPhoneTitle) {
    this.rootView = rootView;
    this.accreditPhoneCancel = accreditPhoneCancel;
    this.accreditPhoneContent = accreditPhoneContent;
    this.accreditPhoneRecycler = accreditPhoneRecycler;
    this.accreditPhoneSure = accreditPhoneSure;
    this.accreditPhoneTitle = accreditPhoneTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccreditPhoneInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccreditPhoneInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so attaching is done by hand below. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_accredit_phone_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccreditPhoneInfoBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    // Lookups follow the order below. If accreditPhoneSure and accreditPhoneTitle are both absent,
    // id still holds R.id.accreditPhoneSure at the break, so that is the one reported.
    missingId: {
      id = R.id.accreditPhoneCancel;
      AppCompatTextView accreditPhoneCancel = ViewBindings.findChildViewById(rootView, id);
      if (accreditPhoneCancel == null) {
        break missingId;
      }

      id = R.id.accreditPhoneContent;
      AppCompatTextView accreditPhoneContent = ViewBindings.findChildViewById(rootView, id);
      if (accreditPhoneContent == null) {
        break missingId;
      }

      id = R.id.accreditPhoneRecycler;
      RecyclerView accreditPhoneRecycler = ViewBindings.findChildViewById(rootView, id);
      if (accreditPhoneRecycler == null) {
        break missingId;
      }

      id = R.id.accreditPhoneSure;
      AppCompatTextView accreditPhoneSure = ViewBindings.findChildViewById(rootView, id);
      if (accreditPhoneSure == null) {
        break missingId;
      }

      id = R.id.accreditPhoneTitle;
      AppCompatTextView accreditPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (accreditPhoneTitle == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a ConstraintLayout, even when every child is
      // present.
      return new DialogAccreditPhoneInfoBinding((ConstraintLayout) rootView, accreditPhoneCancel,
          accreditPhoneContent, accreditPhoneRecycler, accreditPhoneSure, accreditPhoneTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
