/*
 * Binds the popup item layout, a ConstraintLayout holding a line view and a text view, to typed
 * final fields. Both inflate overloads build the layout from its resource and hand the root to
 * bind. bind looks up both children by id and fails fast if either is absent, so a binding always
 * holds the views it was built with.
 */
package com.melleria.basics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melleria.basics.R;

public final class DelegatePopupLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View popupLine;

  @NonNull
  public final AppCompatTextView popupTextView;

  private DelegatePopupLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View popupLine,
      @NonNull AppCompatTextView popupTextView) {
    this.rootView = rootView;
    this.popupLine = popupLine;
    this.popupTextView = popupTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegatePopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegatePopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the parent supply layout params without attaching the
    // view; it is attached below only when asked, and bind then runs on that same root.
    View root = inflater.inflate(R.layout.delegate_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegatePopupLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out of this block, leaving id set to the view that was not
    // found.
    missingId: {
      id = R.id.popupLine;
      View popupLine = ViewBindings.findChildViewById(rootView, id);
      if (popupLine == null) {
        break missingId;
      }

      id = R.id.popupTextView;
      AppCompatTextView popupTextView = ViewBindings.findChildViewById(rootView, id);
      if (popupTextView == null) {
        break missingId;
      }

      return new DelegatePopupLayoutBinding((ConstraintLayout) rootView, popupLine, popupTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
