/*
 * Binds the delegate_change_client_audit_list layout to three text views and one UserRightsButtons
 * under a ConstraintLayout root. Both inflate overloads hand the inflated root to bind, which
 * finds the four children by id in order. The binding is built only after each child is found; the
 * first absent id ends binding with a NullPointerException.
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

public final class DelegateChangeClientAuditListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView changeClientInfoFirst;

  @NonNull
  public final AppCompatTextView changeClientInfoSecond;

  @NonNull
  public final AppCompatTextView changeClientTitle;

  @NonNull
  public final UserRightsButtons changeClientUserRights;

  /**
   * Private. The only caller is bind, after its four null checks, so these fields are never null
   * once built.
   */
  private DelegateChangeClientAuditListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView changeClientInfoFirst,
      @NonNull AppCompatTextView changeClientInfoSecond,
      @NonNull AppCompatTextView changeClientTitle,
      @NonNull UserRightsButtons changeClientUserRights) {
    this.rootView = rootView;
    this.changeClientInfoFirst = changeClientInfoFirst;
    this.changeClientInfoSecond = changeClientInfoSecond;
    this.changeClientTitle = changeClientTitle;
    this.changeClientUserRights = changeClientUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateChangeClientAuditListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateChangeClientAuditListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout root. When attachToParent is true the root is
    // added to parent below, which must then be non-null.
    View root = inflater.inflate(R.layout.delegate_change_client_audit_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateChangeClientAuditListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is set before each lookup, the break leaves it naming the failure. A layout
    // lacking changeClientInfoSecond and changeClientTitle reports changeClientInfoSecond, which
    // is checked second.
    missingId: {
      id = R.id.changeClientInfoFirst;
      AppCompatTextView changeClientInfoFirst = ViewBindings.findChildViewById(rootView, id);
      if (changeClientInfoFirst == null) {
        break missingId;
      }

      id = R.id.changeClientInfoSecond;
      AppCompatTextView changeClientInfoSecond = ViewBindings.findChildViewById(rootView, id);
      if (changeClientInfoSecond == null) {
        break missingId;
      }

      id = R.id.changeClientTitle;
      AppCompatTextView changeClientTitle = ViewBindings.findChildViewById(rootView, id);
      if (changeClientTitle == null) {
        break missingId;
      }

      id = R.id.changeClientUserRights;
      UserRightsButtons changeClientUserRights = ViewBindings.findChildViewById(rootView, id);
      if (changeClientUserRights == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless the layout's root element is a
      // ConstraintLayout.
      return new DelegateChangeClientAuditListBinding((ConstraintLayout) rootView,
          changeClientInfoFirst, changeClientInfoSecond, changeClientTitle, changeClientUserRights);
    }
    // For example, "Missing required view with ID: com.melleria.interior:id/changeClientTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
