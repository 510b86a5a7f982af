/*
 * Maps the delegate_offline_car_manager layout onto typed fields: three AppCompatTextView children
 * and one UserRightsButtons child under a ConstraintLayout root. Both inflate overloads build the
 * tree and hand it to bind. bind resolves the four children by ID and either returns a complete
 * binding or throws naming the first missing view.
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

public final class DelegateOfflineCarManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView offlineCarInfo;

  @NonNull
  public final AppCompatTextView offlineCarName;

  @NonNull
  public final AppCompatTextView offlineCarStatus;

  @NonNull
  public final UserRightsButtons offlineCarUserRights;

  private DelegateOfflineCarManagerBinding(@NonNull ConstraintLayout rootView,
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
    return rootView;
  }

  @NonNull
  public static DelegateOfflineCarManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateOfflineCarManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while never attaching lets it shape the root's layout params; the addView
    // that follows runs only on request, and needs a non-null parent.
    View root = inflater.inflate(R.layout.delegate_offline_car_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateOfflineCarManagerBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup exits this labelled block with id set to that view's ID. Later lookups
    // are skipped, so at most one missing view is reported.
    missingId: {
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
      UserRightsButtons offlineCarUserRights = ViewBindings.findChildViewById(rootView, id);
      if (offlineCarUserRights == null) {
        break missingId;
      }

      // Constructed only after all four lookups succeed; the root cast throws ClassCastException
      // for anything other than a ConstraintLayout.
      return new DelegateOfflineCarManagerBinding((ConstraintLayout) rootView, offlineCarInfo,
          offlineCarName, offlineCarStatus, offlineCarUserRights);
    }
    // Say offlineCarStatus is absent: offlineCarInfo and offlineCarName are found, the third
    // lookup breaks, and the exception names R.id.offlineCarStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
