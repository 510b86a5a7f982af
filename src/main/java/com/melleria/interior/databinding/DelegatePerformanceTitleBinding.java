/*
 * Wraps the delegate_performance_title layout, whose single required view is the title text.
 * inflate builds the view tree and hands it to bind, which either returns a binding holding the
 * root and that text view or throws.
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

public final class DelegatePerformanceTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView performanceTitleName;

  private DelegatePerformanceTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView performanceTitleName) {
    this.rootView = rootView;
    this.performanceTitleName = performanceTitleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegatePerformanceTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegatePerformanceTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the root by hand keeps the parent's layout params while
    // letting the flag decide attachment. A true flag with a null parent fails on addView.
    View root = inflater.inflate(R.layout.delegate_performance_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegatePerformanceTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.performanceTitleName;
      AppCompatTextView performanceTitleName = ViewBindings.findChildViewById(rootView, id);
      if (performanceTitleName == null) {
        break missingId;
      }

      // Only one view is checked, so reaching here means the title was found. The root must still
      // be a ConstraintLayout or the cast throws.
      return new DelegatePerformanceTitleBinding((ConstraintLayout) rootView, performanceTitleName);
    }
    // id can only hold performanceTitleName here, since that is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
