/*
 * Wraps the delegate_dialog_accredit_phone_info layout in an object that exposes a single text
 * view, accreditCarNo, besides the root. Both inflate overloads end in bind. bind looks up that
 * one child and throws with its resource name if the layout lacks it.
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

public final class DelegateDialogAccreditPhoneInfoBinding implements ViewBinding {
  /**
   * Root view returned by getRoot. bind casts the view it receives to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView accreditCarNo;

  private DelegateDialogAccreditPhoneInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView accreditCarNo) {
    this.rootView = rootView;
    this.accreditCarNo = accreditCarNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateDialogAccreditPhoneInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateDialogAccreditPhoneInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches through addView only on request. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.delegate_dialog_accredit_phone_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateDialogAccreditPhoneInfoBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.accreditCarNo;
      AppCompatTextView accreditCarNo = ViewBindings.findChildViewById(rootView, id);
      if (accreditCarNo == null) {
        break missingId;
      }

      return new DelegateDialogAccreditPhoneInfoBinding((ConstraintLayout) rootView, accreditCarNo);
    }
    // With a single lookup, the only name this can report is that of accreditCarNo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
