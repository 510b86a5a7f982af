/*
 * Binds the activity_setting layout, a ConstraintLayout root with a toolbar, five nested
 * ConstraintLayouts and three text views, to typed final fields. Both inflate overloads inflate
 * the layout and pass its root to bind, and bind may also be given a root inflated elsewhere. It
 * looks up the nine views in alphabetical order of id name and throws at the first one absent, so
 * a returned binding has every field set.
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
import com.melleria.interior.widget.InteriorToolBar;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InteriorToolBar interiorToolBar;

  /**
   * The five ConstraintLayout fields share one type, so they are told apart only by the id each
   * was looked up with.
   */
  @NonNull
  public final ConstraintLayout settingActionLayout;

  @NonNull
  public final ConstraintLayout settingChangPwdLayout;

  @NonNull
  public final ConstraintLayout settingCleanCacheLayout;

  @NonNull
  public final AppCompatTextView settingCleanCacheText;

  @NonNull
  public final AppCompatTextView settingOutLogin;

  @NonNull
  public final ConstraintLayout settingUploadRealmLayout;

  @NonNull
  public final ConstraintLayout settingVersionLayout;

  @NonNull
  public final AppCompatTextView settingVersionText;

  /**
   * Stores references only. bind is the sole caller, and it has already found every argument and
   * checked each one for null.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull InteriorToolBar interiorToolBar, @NonNull ConstraintLayout settingActionLayout,
      @NonNull ConstraintLayout settingChangPwdLayout,
      @NonNull ConstraintLayout settingCleanCacheLayout,
      @NonNull AppCompatTextView settingCleanCacheText, @NonNull AppCompatTextView settingOutLogin,
      @NonNull ConstraintLayout settingUploadRealmLayout,
      @NonNull ConstraintLayout settingVersionLayout,
      @NonNull AppCompatTextView settingVersionText) {
    this.rootView = rootView;
    this.interiorToolBar = interiorToolBar;
    this.settingActionLayout = settingActionLayout;
    this.settingChangPwdLayout = settingChangPwdLayout;
    this.settingCleanCacheLayout = settingCleanCacheLayout;
    this.settingCleanCacheText = settingCleanCacheText;
    this.settingOutLogin = settingOutLogin;
    this.settingUploadRealmLayout = settingUploadRealmLayout;
    this.settingVersionLayout = settingVersionLayout;
    this.settingVersionText = settingVersionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout params come from no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself. With true it would
    // return parent, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so when a break leaves this labelled block, id
    // still names the first missing view. For example, if settingOutLogin and settingVersionText
    // are both absent, settingOutLogin is reported because it comes first.
    missingId: {
      id = R.id.interiorToolBar;
      // findChildViewById searches only the root's descendants. If an id occurs more than once,
      // the first match found is bound and the others cannot be reached through this binding.
      InteriorToolBar interiorToolBar = ViewBindings.findChildViewById(rootView, id);
      if (interiorToolBar == null) {
        break missingId;
      }

      id = R.id.settingActionLayout;
      ConstraintLayout settingActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingActionLayout == null) {
        break missingId;
      }

      id = R.id.settingChangPwdLayout;
      ConstraintLayout settingChangPwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingChangPwdLayout == null) {
        break missingId;
      }

      id = R.id.settingCleanCacheLayout;
      ConstraintLayout settingCleanCacheLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingCleanCacheLayout == null) {
        break missingId;
      }

      id = R.id.settingCleanCacheText;
      AppCompatTextView settingCleanCacheText = ViewBindings.findChildViewById(rootView, id);
      if (settingCleanCacheText == null) {
        break missingId;
      }

      id = R.id.settingOutLogin;
      AppCompatTextView settingOutLogin = ViewBindings.findChildViewById(rootView, id);
      if (settingOutLogin == null) {
        break missingId;
      }

      id = R.id.settingUploadRealmLayout;
      ConstraintLayout settingUploadRealmLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingUploadRealmLayout == null) {
        break missingId;
      }

      id = R.id.settingVersionLayout;
      ConstraintLayout settingVersionLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingVersionLayout == null) {
        break missingId;
      }

      id = R.id.settingVersionText;
      AppCompatTextView settingVersionText = ViewBindings.findChildViewById(rootView, id);
      if (settingVersionText == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here even when all nine children exist.
      return new ActivitySettingBinding((ConstraintLayout) rootView, interiorToolBar,
          settingActionLayout, settingChangPwdLayout, settingCleanCacheLayout,
          settingCleanCacheText, settingOutLogin, settingUploadRealmLayout, settingVersionLayout,
          settingVersionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view by its resource name, via getResourceName, instead of the bare
    // integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
