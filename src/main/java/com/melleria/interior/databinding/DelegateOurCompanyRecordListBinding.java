/*
 * Binds the four child views of the delegate_our_company_record_list layout to final fields of an
 * immutable object: three text views and a UserRightsButtons. inflate builds the tree and passes
 * its root to bind. bind looks up each ID in turn and either builds the binding or throws, naming
 * the first ID it did not find.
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

public final class DelegateOurCompanyRecordListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView ourCompanyDate;

  @NonNull
  public final AppCompatTextView ourCompanyPost;

  @NonNull
  public final AppCompatTextView ourCompanyTitle;

  /**
   * The view with this ID must be a UserRightsButtons; a view of another class makes the typed
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final UserRightsButtons ourCompanyUserRights;

  private DelegateOurCompanyRecordListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView ourCompanyDate, @NonNull AppCompatTextView ourCompanyPost,
      @NonNull AppCompatTextView ourCompanyTitle,
      @NonNull UserRightsButtons ourCompanyUserRights) {
    this.rootView = rootView;
    this.ourCompanyDate = ourCompanyDate;
    this.ourCompanyPost = ourCompanyPost;
    this.ourCompanyTitle = ourCompanyTitle;
    this.ourCompanyUserRights = ourCompanyUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateOurCompanyRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only lets the inflater build LayoutParams for the root. Attaching happens through
   * addView, so parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static DelegateOurCompanyRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delegate_our_company_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateOurCompanyRecordListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported below.
    int id;
    // The order of lookups decides what is reported. If both ourCompanyPost and
    // ourCompanyUserRights are missing, id stops at R.id.ourCompanyPost and only that name is
    // thrown.
    missingId: {
      id = R.id.ourCompanyDate;
      AppCompatTextView ourCompanyDate = ViewBindings.findChildViewById(rootView, id);
      if (ourCompanyDate == null) {
        break missingId;
      }

      id = R.id.ourCompanyPost;
      AppCompatTextView ourCompanyPost = ViewBindings.findChildViewById(rootView, id);
      if (ourCompanyPost == null) {
        break missingId;
      }

      id = R.id.ourCompanyTitle;
      AppCompatTextView ourCompanyTitle = ViewBindings.findChildViewById(rootView, id);
      if (ourCompanyTitle == null) {
        break missingId;
      }

      id = R.id.ourCompanyUserRights;
      UserRightsButtons ourCompanyUserRights = ViewBindings.findChildViewById(rootView, id);
      if (ourCompanyUserRights == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout, or it throws
      // ClassCastException after all four lookups succeed.
      return new DelegateOurCompanyRecordListBinding((ConstraintLayout) rootView, ourCompanyDate,
          ourCompanyPost, ourCompanyTitle, ourCompanyUserRights);
    }
    // Reached only through a break, so id is the failed lookup; getResourceName gives its full
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
