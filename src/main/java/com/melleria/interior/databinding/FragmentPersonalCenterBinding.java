/*
 * Keeps typed references to the views of the fragment_personal_center layout: three
 * AppCompatImageViews, three AppCompatTextViews and a RecyclerView, all descendants of a
 * ConstraintLayout root. inflate creates the tree from the layout, and bind resolves the seven
 * children by id in a fixed order. bind builds the instance only when every child is found. Every
 * field is marked NonNull and bind never passes null, so a built binding can be used without null
 * checks.
 */
package com.melleria.interior.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melleria.interior.R;

public final class FragmentPersonalCenterBinding implements ViewBinding {
  /**
   * Reachable only through getRoot, which the ViewBinding interface requires every binding to
   * provide.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView loginDataSwitch;

  @NonNull
  public final RecyclerView personalCenterActionRecycler;

  @NonNull
  public final AppCompatImageView personalUserInfo;

  @NonNull
  public final AppCompatTextView personalUserName;

  @NonNull
  public final AppCompatTextView personalUserPhone;

  @NonNull
  public final AppCompatImageView personalUserPhoto;

  @NonNull
  public final AppCompatTextView personalUserSection;

  private FragmentPersonalCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView loginDataSwitch,
      @NonNull RecyclerView personalCenterActionRecycler,
      @NonNull AppCompatImageView personalUserInfo, @NonNull AppCompatTextView personalUserName,
      @NonNull AppCompatTextView personalUserPhone, @NonNull AppCompatImageView personalUserPhoto,
      @NonNull AppCompatTextView personalUserSection) {
    this.rootView = rootView;
    this.loginDataSwitch = loginDataSwitch;
    this.personalCenterActionRecycler = personalCenterActionRecycler;
    this.personalUserInfo = personalUserInfo;
    this.personalUserName = personalUserName;
    this.personalUserPhone = personalUserPhone;
    this.personalUserPhoto = personalUserPhoto;
    this.personalUserSection = personalUserSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container: the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. The parent is used only for layout params, and the
    // branch below adds the root when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_personal_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalCenterBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    // There are seven lookups, each guarded, and the first null stops the rest. With
    // loginDataSwitch found and personalCenterActionRecycler missing, the block exits after the
    // second lookup, id equals R.id.personalCenterActionRecycler, and the later five views are
    // never looked up.
    missingId: {
      id = R.id.loginDataSwitch;
      AppCompatImageView loginDataSwitch = ViewBindings.findChildViewById(rootView, id);
      if (loginDataSwitch == null) {
        break missingId;
      }

      id = R.id.personalCenterActionRecycler;
      RecyclerView personalCenterActionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (personalCenterActionRecycler == null) {
        break missingId;
      }

      id = R.id.personalUserInfo;
      AppCompatImageView personalUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (personalUserInfo == null) {
        break missingId;
      }

      id = R.id.personalUserName;
      AppCompatTextView personalUserName = ViewBindings.findChildViewById(rootView, id);
      if (personalUserName == null) {
        break missingId;
      }

      id = R.id.personalUserPhone;
      AppCompatTextView personalUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (personalUserPhone == null) {
        break missingId;
      }

      id = R.id.personalUserPhoto;
      AppCompatImageView personalUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (personalUserPhoto == null) {
        break missingId;
      }

      id = R.id.personalUserSection;
      AppCompatTextView personalUserSection = ViewBindings.findChildViewById(rootView, id);
      if (personalUserSection == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping two views of the same type,
      // such as two AppCompatTextViews, would still compile but bind the wrong views.
      return new FragmentPersonalCenterBinding((ConstraintLayout) rootView, loginDataSwitch,
          personalCenterActionRecycler, personalUserInfo, personalUserName, personalUserPhone,
          personalUserPhoto, personalUserSection);
    }
    // The message carries the resource name resolved from the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
