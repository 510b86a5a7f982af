/*
 * Gives typed access to the login screen's account and password fields, the image views, the inner
 * layout and the confirm text view. inflate creates the tree from the login layout and hands its
 * root to bind. bind checks seven children in field order and throws on the first one not found.
 * Only when all seven are present does it build the binding, so every public field is set.
 */
package com.melleria.interior.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melleria.interior.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText loginAccount;

  @NonNull
  public final AppCompatImageView loginBanner;

  @NonNull
  public final AppCompatImageView loginDataSwitch;

  @NonNull
  public final AppCompatImageView loginEye;

  /**
   * A ConstraintLayout found by id inside the tree, distinct from rootView, which is the layout's
   * top view.
   */
  @NonNull
  public final ConstraintLayout loginLayout;

  @NonNull
  public final AppCompatEditText loginPassword;

  @NonNull
  public final AppCompatTextView loginSure;

  /**
   * Seven children plus the root; the argument order must match the order bind passes them, since
   * several share a type and the compiler would not catch a swap.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText loginAccount, @NonNull AppCompatImageView loginBanner,
      @NonNull AppCompatImageView loginDataSwitch, @NonNull AppCompatImageView loginEye,
      @NonNull ConstraintLayout loginLayout, @NonNull AppCompatEditText loginPassword,
      @NonNull AppCompatTextView loginSure) {
    this.rootView = rootView;
    this.loginAccount = loginAccount;
    this.loginBanner = loginBanner;
    this.loginDataSwitch = loginDataSwitch;
    this.loginEye = loginEye;
    this.loginLayout = loginLayout;
    this.loginPassword = loginPassword;
    this.loginSure = loginSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root suitable layout params without attaching; addView below does the
    // attach only when requested.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // The first missing view in this order is the one reported; for example, a layout lacking both
    // the eye image and the password field reports loginEye.
    missingId: {
      id = R.id.loginAccount;
      AppCompatEditText loginAccount = ViewBindings.findChildViewById(rootView, id);
      if (loginAccount == null) {
        break missingId;
      }

      id = R.id.loginBanner;
      AppCompatImageView loginBanner = ViewBindings.findChildViewById(rootView, id);
      if (loginBanner == null) {
        break missingId;
      }

      id = R.id.loginDataSwitch;
      AppCompatImageView loginDataSwitch = ViewBindings.findChildViewById(rootView, id);
      if (loginDataSwitch == null) {
        break missingId;
      }

      id = R.id.loginEye;
      AppCompatImageView loginEye = ViewBindings.findChildViewById(rootView, id);
      if (loginEye == null) {
        break missingId;
      }

      // findChildViewById searches all descendants, so views nested inside this inner layout are
      // found from rootView too.
      id = R.id.loginLayout;
      ConstraintLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.loginPassword;
      AppCompatEditText loginPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginPassword == null) {
        break missingId;
      }

      id = R.id.loginSure;
      AppCompatTextView loginSure = ViewBindings.findChildViewById(rootView, id);
      if (loginSure == null) {
        break missingId;
      }

      // All seven lookups succeeded by this point; casting the root throws ClassCastException if
      // it is not a ConstraintLayout.
      return new ActivityLoginBinding((ConstraintLayout) rootView, loginAccount, loginBanner,
          loginDataSwitch, loginEye, loginLayout, loginPassword, loginSure);
    }
    // id was set just before the failed lookup, so getResourceName yields a name such as the
    // package followed by :id/loginSure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
