/*
 * Binds the delegate_change_client_list layout to four text views and one UserRightsButtons under
 * a ConstraintLayout root. Compared with the audit list binding, it adds changeClientStatus.
 * Inflate creates the tree and bind looks up the five children in a fixed order. It constructs the
 * binding only when all are found, and otherwise throws a NullPointerException naming the first
 * missing id.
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

public final class DelegateChangeClientListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView changeClientInfoFirst;

  @NonNull
  public final AppCompatTextView changeClientInfoSecond;

  @NonNull
  public final AppCompatTextView changeClientStatus;

  @NonNull
  public final AppCompatTextView changeClientTitle;

  @NonNull
  public final UserRightsButtons changeClientUserRights;

  /**
   * Private and reached only from bind, once all five references are non-null.
   */
  private DelegateChangeClientListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView changeClientInfoFirst,
      @NonNull AppCompatTextView changeClientInfoSecond,
      @NonNull AppCompatTextView changeClientStatus, @NonNull AppCompatTextView changeClientTitle,
      @NonNull UserRightsButtons changeClientUserRights) {
    this.rootView = rootView;
    this.changeClientInfoFirst = changeClientInfoFirst;
    this.changeClientInfoSecond = changeClientInfoSecond;
    this.changeClientStatus = changeClientStatus;
    this.changeClientTitle = changeClientTitle;
    this.changeClientUserRights = changeClientUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateChangeClientListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params are not applied and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateChangeClientListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root. The manual addView below handles
    // attachToParent and needs parent to be non-null.
    View root = inflater.inflate(R.layout.delegate_change_client_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateChangeClientListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order matters for the error, because id is overwritten before each lookup. A layout missing
    // changeClientStatus and changeClientUserRights reports changeClientStatus, the third of five.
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

      id = R.id.changeClientStatus;
      AppCompatTextView changeClientStatus = ViewBindings.findChildViewById(rootView, id);
      if (changeClientStatus == null) {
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

      // Unless the layout's root element is a ConstraintLayout, this cast throws
      // ClassCastException after every lookup has succeeded.
      return new DelegateChangeClientListBinding((ConstraintLayout) rootView, changeClientInfoFirst,
          changeClientInfoSecond, changeClientStatus, changeClientTitle, changeClientUserRights);
    }
    // For example, "Missing required view with ID: com.melleria.interior:id/changeClientStatus".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
