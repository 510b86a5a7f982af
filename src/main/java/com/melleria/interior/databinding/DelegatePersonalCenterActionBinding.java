/*
 * Wraps the delegate_personal_center_action layout and exposes its root twice: through getRoot and
 * as personalCenterActionParentLayout, both the same ConstraintLayout object. bind looks up only
 * the title text view. The parent-layout field needs no lookup because it is the root itself.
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

public final class DelegatePersonalCenterActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same reference as rootView, set from the cast root in bind, so changes made through
   * either field affect one view.
   */
  @NonNull
  public final ConstraintLayout personalCenterActionParentLayout;

  @NonNull
  public final AppCompatTextView personalCenterActionTitle;

  private DelegatePersonalCenterActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout personalCenterActionParentLayout,
      @NonNull AppCompatTextView personalCenterActionTitle) {
    this.rootView = rootView;
    this.personalCenterActionParentLayout = personalCenterActionParentLayout;
    this.personalCenterActionTitle = personalCenterActionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegatePersonalCenterActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegatePersonalCenterActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same two-step attach as the other overload path: inflate unattached with the parent for
    // layout params, then add the root if asked. The parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.delegate_personal_center_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegatePersonalCenterActionBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      // This cast runs before any id is set, so a root that is not a ConstraintLayout throws
      // ClassCastException and never reaches the missing-view message.
      ConstraintLayout view = (ConstraintLayout) rootView;

      id = R.id.personalCenterActionTitle;
      AppCompatTextView personalCenterActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (personalCenterActionTitle == null) {
        break missingId;
      }

      return new DelegatePersonalCenterActionBinding((ConstraintLayout) rootView, view,
          personalCenterActionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
