/*
 * Binds the delegate_member_default_allot_title layout, a ConstraintLayout root with one text
 * view, to final fields. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up the single child by id and throws a NullPointerException naming that id when it is
 * absent.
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

public final class DelegateMemberDefaultAllotTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView memberDefaultAllotTitle;

  private DelegateMemberDefaultAllotTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView memberDefaultAllotTitle) {
    this.rootView = rootView;
    this.memberDefaultAllotTitle = memberDefaultAllotTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateMemberDefaultAllotTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so the root has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateMemberDefaultAllotTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds the view to parent when asked. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.delegate_member_default_allot_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateMemberDefaultAllotTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.memberDefaultAllotTitle;
      AppCompatTextView memberDefaultAllotTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberDefaultAllotTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or this line throws
      // ClassCastException.
      return new DelegateMemberDefaultAllotTitleBinding((ConstraintLayout) rootView,
          memberDefaultAllotTitle);
    }
    // Reports the title id, the only one that can be missing, e.g.
    // "com.melleria.interior:id/memberDefaultAllotTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
