/*
 * Binds the activity_change_password layout to typed fields: three AppCompatEditText inputs, three
 * ConstraintLayout containers, a text view and a toolbar under a ConstraintLayout root. inflate
 * builds the tree from that layout and passes it to bind, which must find all eight children
 * before the object is created, so every public field is non-null once construction returns. The
 * first child not found, in the order bind checks them, is named in a NullPointerException.
 */
package com.melleria.interior.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melleria.interior.R;
import com.melleria.interior.widget.InteriorToolBar;

public final class ActivityChangePasswordBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as ConstraintLayout because bind casts
   * the given root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText changeNewPwdEdit;

  @NonNull
  public final ConstraintLayout changeNewPwdLayout;

  @NonNull
  public final ConstraintLayout changeOriginalLayout;

  @NonNull
  public final AppCompatEditText changeOriginalPwdEdit;

  @NonNull
  public final AppCompatTextView changePassword;

  @NonNull
  public final ConstraintLayout changeSureNewPwdLayout;

  @NonNull
  public final AppCompatEditText changeSurePwdEdit;

  @NonNull
  public final InteriorToolBar interiorToolBar;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; arguments are
   * stored as given, in the same order bind collects them.
   */
  private ActivityChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText changeNewPwdEdit,
      @NonNull ConstraintLayout changeNewPwdLayout,
      @NonNull ConstraintLayout changeOriginalLayout,
      @NonNull AppCompatEditText changeOriginalPwdEdit,
      @NonNull AppCompatTextView changePassword,
      @NonNull ConstraintLayout changeSureNewPwdLayout,
      @NonNull AppCompatEditText changeSurePwdEdit,
      @NonNull InteriorToolBar interiorToolBar) {
    this.rootView = rootView;
    this.changeNewPwdEdit = changeNewPwdEdit;
    this.changeNewPwdLayout = changeNewPwdLayout;
    this.changeOriginalLayout = changeOriginalLayout;
    this.changeOriginalPwdEdit = changeOriginalPwdEdit;
    this.changePassword = changePassword;
    this.changeSureNewPwdLayout = changeSureNewPwdLayout;
    this.changeSurePwdEdit = changeSurePwdEdit;
    this.interiorToolBar = interiorToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false resolves the root's layout parameters against
    // parent without adding it; the add is done below instead, and calling with attachToParent
    // true and a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Lookups run in the listed order and stop at the first null; break missingId skips the return
    // so only the throw below runs, with id still holding the ID that failed.
    missingId: {
      id = R.id.changeNewPwdEdit;
      AppCompatEditText changeNewPwdEdit = ViewBindings.findChildViewById(rootView, id);
      if (changeNewPwdEdit == null) {
        break missingId;
      }

      id = R.id.changeNewPwdLayout;
      ConstraintLayout changeNewPwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeNewPwdLayout == null) {
        break missingId;
      }

      id = R.id.changeOriginalLayout;
      ConstraintLayout changeOriginalLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeOriginalLayout == null) {
        break missingId;
      }

      id = R.id.changeOriginalPwdEdit;
      AppCompatEditText changeOriginalPwdEdit = ViewBindings.findChildViewById(rootView, id);
      if (changeOriginalPwdEdit == null) {
        break missingId;
      }

      id = R.id.changePassword;
      AppCompatTextView changePassword = ViewBindings.findChildViewById(rootView, id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.changeSureNewPwdLayout;
      ConstraintLayout changeSureNewPwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeSureNewPwdLayout == null) {
        break missingId;
      }

      id = R.id.changeSurePwdEdit;
      AppCompatEditText changeSurePwdEdit = ViewBindings.findChildViewById(rootView, id);
      if (changeSurePwdEdit == null) {
        break missingId;
      }

      id = R.id.interiorToolBar;
      InteriorToolBar interiorToolBar = ViewBindings.findChildViewById(rootView, id);
      if (interiorToolBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here even when all children were found.
      return new ActivityChangePasswordBinding((ConstraintLayout) rootView, changeNewPwdEdit,
          changeNewPwdLayout, changeOriginalLayout, changeOriginalPwdEdit, changePassword,
          changeSureNewPwdLayout, changeSurePwdEdit, interiorToolBar);
    }
    // A missing view is reported by its full resource name, for example
    // "com.melleria.interior:id/changeSurePwdEdit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
