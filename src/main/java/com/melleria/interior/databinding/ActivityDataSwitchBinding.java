/*
 * Gives callers typed, final references to the toolbar, the two AppCompatEditText inputs and the
 * two AppCompatTextView controls of the activity_data_switch layout. Both inflate overloads build
 * the view tree and pass its root to bind. bind finds each required child by ID and constructs the
 * holder only after all five are found. A missing child stops binding with a NullPointerException
 * naming that resource.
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

public final class ActivityDataSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InteriorToolBar interiorToolBar;

  @NonNull
  public final AppCompatEditText loginIP;

  @NonNull
  public final AppCompatTextView loginIPSure;

  @NonNull
  public final AppCompatEditText loginToken;

  @NonNull
  public final AppCompatTextView loginTokenSure;

  private ActivityDataSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull InteriorToolBar interiorToolBar, @NonNull AppCompatEditText loginIP,
      @NonNull AppCompatTextView loginIPSure, @NonNull AppCompatEditText loginToken,
      @NonNull AppCompatTextView loginTokenSure) {
    this.rootView = rootView;
    this.interiorToolBar = interiorToolBar;
    this.loginIP = loginIP;
    this.loginIPSure = loginIPSure;
    this.loginToken = loginToken;
    this.loginTokenSure = loginTokenSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, so the inflater returns the layout root
    // rather than parent, and the root is added by hand below. A non-null parent still supplies
    // layout params. With attachToParent true and parent null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_data_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataSwitchBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it names the view that was absent.
    int id;
    // Lookups run in alphabetical field order and leave this labelled block on the first null;
    // reaching the return means all five exist. Example: if loginIP is absent, id stays
    // R.id.loginIP and the message names that resource.
    missingId: {
      id = R.id.interiorToolBar;
      InteriorToolBar interiorToolBar = ViewBindings.findChildViewById(rootView, id);
      if (interiorToolBar == null) {
        break missingId;
      }

      id = R.id.loginIP;
      AppCompatEditText loginIP = ViewBindings.findChildViewById(rootView, id);
      if (loginIP == null) {
        break missingId;
      }

      id = R.id.loginIPSure;
      AppCompatTextView loginIPSure = ViewBindings.findChildViewById(rootView, id);
      if (loginIPSure == null) {
        break missingId;
      }

      id = R.id.loginToken;
      AppCompatEditText loginToken = ViewBindings.findChildViewById(rootView, id);
      if (loginToken == null) {
        break missingId;
      }

      id = R.id.loginTokenSure;
      AppCompatTextView loginTokenSure = ViewBindings.findChildViewById(rootView, id);
      if (loginTokenSure == null) {
        break missingId;
      }

      return new ActivityDataSwitchBinding((ConstraintLayout) rootView, interiorToolBar, loginIP,
          loginIPSure, loginToken, loginTokenSure);
    }
    // Converts the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
