/*
 * Binds the delegate_history_accident_parent layout, a ConstraintLayout root whose one required
 * child is the parentName text view. Callers may inflate through either overload or bind a root
 * they already have. Both routes end in the same single lookup.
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

public final class DelegateHistoryAccidentParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView parentName;

  private DelegateHistoryAccidentParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView parentName) {
    this.rootView = rootView;
    this.parentName = parentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateHistoryAccidentParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view stays detached and gets no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateHistoryAccidentParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delegate_history_accident_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateHistoryAccidentParentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // If parentName is absent, id already holds R.id.parentName when the break jumps to the error
    // path.
    missingId: {
      id = R.id.parentName;
      AppCompatTextView parentName = ViewBindings.findChildViewById(rootView, id);
      if (parentName == null) {
        break missingId;
      }

      return new DelegateHistoryAccidentParentBinding((ConstraintLayout) rootView, parentName);
    }
    // The int id is turned into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
