/*
 * Inflates delegate_audit_offline_car and binds four children (three text views and a
 * UserRightsButtons) to final fields. The inflate overloads differ only in parent handling, and
 * both return through bind. bind walks info, name, status and rights in that order. It builds the
 * binding only when all four are found; otherwise it throws a NullPointerException carrying the
 * resource name of the first missing id.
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

public final class DelegateAuditOfflineCarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView offlineCarInfo;

  @NonNull
  public final AppCompatTextView offlineCarName;

  @NonNull
  public final AppCompatTextView offlineCarStatus;

  /**
   * findChildViewById returns whatever type is asked for, so this assignment throws
   * ClassCastException if the id belongs to a view that is not a UserRightsButtons.
   */
  @NonNull
  public final UserRightsButtons offlineCarUserRights;

  private DelegateAuditOfflineCarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView offlineCarInfo, @NonNull AppCompatTextView offlineCarName,
      @NonNull AppCompatTextView offlineCarStatus,
      @NonNull UserRightsButtons offlineCarUserRights) {
    this.rootView = rootView;
    this.offlineCarInfo = offlineCarInfo;
    this.offlineCarName = offlineCarName;
    this.offlineCarStatus = offlineCarStatus;
    this.offlineCarUserRights = offlineCarUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind cast, which is the view to add to a container or hand
    // to a holder.
    return rootView;
  }

  @NonNull
  public static DelegateAuditOfflineCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateAuditOfflineCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the new view, and parent is used only to generate
    // layout params. The later addView requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.delegate_audit_offline_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateAuditOfflineCarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // id is reassigned before each lookup so that the error path always knows which view failed.
      id = R.id.offlineCarInfo;
      AppCompatTextView offlineCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (offlineCarInfo == null) {
        break missingId;
      }

      id = R.id.offlineCarName;
      AppCompatTextView offlineCarName = ViewBindings.findChildViewById(rootView, id);
      if (offlineCarName == null) {
        break missingId;
      }

      id = R.id.offlineCarStatus;
      AppCompatTextView offlineCarStatus = ViewBindings.findChildViewById(rootView, id);
      if (offlineCarStatus == null) {
        break missingId;
      }

      id = R.id.offlineCarUserRights;
      // The last required child. Getting past this check guarantees that every constructor
      // argument below is non-null.
      UserRightsButtons offlineCarUserRights = ViewBindings.findChildViewById(rootView, id);
      if (offlineCarUserRights == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups have passed.
      return new DelegateAuditOfflineCarBinding((ConstraintLayout) rootView, offlineCarInfo,
          offlineCarName, offlineCarStatus, offlineCarUserRights);
    }
    // Runs only when a break left the block; the normal path has already returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
