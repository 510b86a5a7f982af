/*
 * Binds a list-item layout showing a name, a phone, a title and a UserRightsButtons widget to
 * final typed fields. The inflate overloads create the tree from
 * R.layout.delegate_kinsfolk_information_list and hand it to bind. bind resolves the four children
 * by id and builds the binding only when every one is present; otherwise it reports the first
 * absent id.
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

/**
 * The constructor is private, so any instance has passed the checks in bind.
 */
public final class DelegateKinsfolkInformationListBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a layout whose top-level view has another type
   * fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView kinsfolkName;

  @NonNull
  public final AppCompatTextView kinsfolkPhone;

  @NonNull
  public final AppCompatTextView kinsfolkTitle;

  @NonNull
  public final UserRightsButtons kinsfolkUserRights;

  private DelegateKinsfolkInformationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView kinsfolkName, @NonNull AppCompatTextView kinsfolkPhone,
      @NonNull AppCompatTextView kinsfolkTitle,
      @NonNull UserRightsButtons kinsfolkUserRights) {
    this.rootView = rootView;
    this.kinsfolkName = kinsfolkName;
    this.kinsfolkPhone = kinsfolkPhone;
    this.kinsfolkTitle = kinsfolkTitle;
    this.kinsfolkUserRights = kinsfolkUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateKinsfolkInformationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used during inflation even when nothing is attached. If attachToParent is true,
   * parent has to be non-null, because addView is called on it.
   */
  @NonNull
  public static DelegateKinsfolkInformationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delegate_kinsfolk_information_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateKinsfolkInformationListBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first one missing is reported by its resource name.
    int id;
    // The lookup order below decides which id is reported when several are missing. For example,
    // if both kinsfolkPhone and kinsfolkUserRights are absent, only kinsfolkPhone is named.
    missingId: {
      id = R.id.kinsfolkName;
      AppCompatTextView kinsfolkName = ViewBindings.findChildViewById(rootView, id);
      if (kinsfolkName == null) {
        break missingId;
      }

      id = R.id.kinsfolkPhone;
      AppCompatTextView kinsfolkPhone = ViewBindings.findChildViewById(rootView, id);
      if (kinsfolkPhone == null) {
        break missingId;
      }

      id = R.id.kinsfolkTitle;
      AppCompatTextView kinsfolkTitle = ViewBindings.findChildViewById(rootView, id);
      if (kinsfolkTitle == null) {
        break missingId;
      }

      id = R.id.kinsfolkUserRights;
      UserRightsButtons kinsfolkUserRights = ViewBindings.findChildViewById(rootView, id);
      if (kinsfolkUserRights == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed.
      return new DelegateKinsfolkInformationListBinding((ConstraintLayout) rootView, kinsfolkName,
          kinsfolkPhone, kinsfolkTitle, kinsfolkUserRights);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // message readable in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
