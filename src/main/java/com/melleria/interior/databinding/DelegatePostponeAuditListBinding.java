/*
 * Binds the delegate_postpone_audit_list layout. Three text views and a UserRightsButtons widget
 * are found once by ID and kept in final fields with the ConstraintLayout root. inflate creates
 * the view tree and hands it to bind, and bind can also wrap a tree inflated elsewhere. Its child
 * set matches DelegatePostponeListBinding without the status text.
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
import com.melleria.interior.widget.UserRightsButtons;

public final class DelegatePostponeAuditListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView postponeInfoFirst;

  @NonNull
  public final AppCompatTextView postponeInfoSecond;

  @NonNull
  public final AppCompatTextView postponeTitle;

  /**
   * Typed as the app's own UserRightsButtons widget, so the layout must use that class for this
   * ID. Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final UserRightsButtons postponeUserRights;

  private DelegatePostponeAuditListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView postponeInfoFirst, @NonNull AppCompatTextView postponeInfoSecond,
      @NonNull AppCompatTextView postponeTitle, @NonNull UserRightsButtons postponeUserRights) {
    this.rootView = rootView;
    this.postponeInfoFirst = postponeInfoFirst;
    this.postponeInfoSecond = postponeInfoSecond;
    this.postponeTitle = postponeTitle;
    this.postponeUserRights = postponeUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegatePostponeAuditListBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached row. With no parent, the root's layout_ attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegatePostponeAuditListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true to the inflater would return parent rather than the new root. Attaching is
    // therefore done separately, so root stays the view handed to bind.
    View root = inflater.inflate(R.layout.delegate_postpone_audit_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegatePostponeAuditListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its ID.
    int id;
    missingId: {
      id = R.id.postponeInfoFirst;
      AppCompatTextView postponeInfoFirst = ViewBindings.findChildViewById(rootView, id);
      if (postponeInfoFirst == null) {
        break missingId;
      }

      id = R.id.postponeInfoSecond;
      AppCompatTextView postponeInfoSecond = ViewBindings.findChildViewById(rootView, id);
      if (postponeInfoSecond == null) {
        break missingId;
      }

      id = R.id.postponeTitle;
      AppCompatTextView postponeTitle = ViewBindings.findChildViewById(rootView, id);
      if (postponeTitle == null) {
        break missingId;
      }

      id = R.id.postponeUserRights;
      UserRightsButtons postponeUserRights = ViewBindings.findChildViewById(rootView, id);
      if (postponeUserRights == null) {
        break missingId;
      }

      // Example: if postponeInfoSecond is missing, the second lookup breaks with id =
      // R.id.postponeInfoSecond. The title and user-rights lookups are skipped, and this line is
      // not reached.
      return new DelegatePostponeAuditListBinding((ConstraintLayout) rootView, postponeInfoFirst,
          postponeInfoSecond, postponeTitle, postponeUserRights);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
