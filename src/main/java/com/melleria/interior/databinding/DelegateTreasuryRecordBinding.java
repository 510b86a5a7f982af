/*
 * Wraps the delegate_treasury_record layout. inflate inflates it and passes the root to bind,
 * which finds the two required text views and builds an instance holding them with the
 * ConstraintLayout root, or throws naming the first absent ID.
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

public final class DelegateTreasuryRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView recordFirst;

  @NonNull
  public final AppCompatTextView recordSecond;

  /**
   * Only bind calls this, after both lookups return non-null views.
   */
  private DelegateTreasuryRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView recordFirst, @NonNull AppCompatTextView recordSecond) {
    this.rootView = rootView;
    this.recordFirst = recordFirst;
    this.recordSecond = recordSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateTreasuryRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateTreasuryRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if any, only supplies layout params here. Attaching happens on the next lines and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.delegate_treasury_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateTreasuryRecordBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.recordFirst;
      AppCompatTextView recordFirst = ViewBindings.findChildViewById(rootView, id);
      if (recordFirst == null) {
        break missingId;
      }

      id = R.id.recordSecond;
      AppCompatTextView recordSecond = ViewBindings.findChildViewById(rootView, id);
      if (recordSecond == null) {
        break missingId;
      }

      // Casting here requires the layout's root to be a ConstraintLayout; any other root class
      // throws ClassCastException.
      return new DelegateTreasuryRecordBinding((ConstraintLayout) rootView, recordFirst,
          recordSecond);
    }
    // With recordFirst found and recordSecond absent, id is still R.id.recordSecond, so the
    // message ends in a name like package:id/recordSecond.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
