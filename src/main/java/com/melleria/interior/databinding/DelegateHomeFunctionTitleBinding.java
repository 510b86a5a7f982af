/*
 * Holds the single title text view of the delegate_home_function_title layout together with its
 * ConstraintLayout root. The inflate methods create the view tree and pass it to bind, which looks
 * up the title by id and either returns a new instance or throws an exception naming the missing
 * id.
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

public final class DelegateHomeFunctionTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView homeFunctionTitle;

  private DelegateHomeFunctionTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView homeFunctionTitle) {
    this.rootView = rootView;
    this.homeFunctionTitle = homeFunctionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateHomeFunctionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateHomeFunctionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. Attachment happens in the next
    // step if attachToParent is set, so the value passed to bind is the inflated root itself.
    View root = inflater.inflate(R.layout.delegate_home_function_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateHomeFunctionTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.homeFunctionTitle;
      AppCompatTextView homeFunctionTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeFunctionTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new DelegateHomeFunctionTitleBinding((ConstraintLayout) rootView, homeFunctionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
