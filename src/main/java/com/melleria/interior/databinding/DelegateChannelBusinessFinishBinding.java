/*
 * Binds the delegate_channel_business_finish layout to five text views and one UserRightsButtons
 * under a ConstraintLayout root. Both inflate overloads pass the inflated root to bind, which
 * looks up the six children by id in order. The binding is built only when every child is present;
 * a missing id ends binding with a NullPointerException naming it.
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

public final class DelegateChannelBusinessFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView finishBidCompany;

  @NonNull
  public final AppCompatTextView finishBrandNo;

  @NonNull
  public final AppCompatTextView finishComName;

  @NonNull
  public final AppCompatTextView finishName;

  @NonNull
  public final AppCompatTextView finishStatus;

  @NonNull
  public final UserRightsButtons finishUserRights;

  /**
   * Private. Bind calls it only after all six lookups have returned a view.
   */
  private DelegateChannelBusinessFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView finishBidCompany, @NonNull AppCompatTextView finishBrandNo,
      @NonNull AppCompatTextView finishComName, @NonNull AppCompatTextView finishName,
      @NonNull AppCompatTextView finishStatus, @NonNull UserRightsButtons finishUserRights) {
    this.rootView = rootView;
    this.finishBidCompany = finishBidCompany;
    this.finishBrandNo = finishBrandNo;
    this.finishComName = finishComName;
    this.finishName = finishName;
    this.finishStatus = finishStatus;
    this.finishUserRights = finishUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateChannelBusinessFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are dropped and the view comes back
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateChannelBusinessFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root rather than parent. Attaching is done
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.delegate_channel_business_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateChannelBusinessFinishBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup and the block breaks at the first null. A layout lacking
    // finishComName and finishStatus therefore reports finishComName, the third lookup.
    missingId: {
      id = R.id.finishBidCompany;
      AppCompatTextView finishBidCompany = ViewBindings.findChildViewById(rootView, id);
      if (finishBidCompany == null) {
        break missingId;
      }

      id = R.id.finishBrandNo;
      AppCompatTextView finishBrandNo = ViewBindings.findChildViewById(rootView, id);
      if (finishBrandNo == null) {
        break missingId;
      }

      id = R.id.finishComName;
      AppCompatTextView finishComName = ViewBindings.findChildViewById(rootView, id);
      if (finishComName == null) {
        break missingId;
      }

      id = R.id.finishName;
      AppCompatTextView finishName = ViewBindings.findChildViewById(rootView, id);
      if (finishName == null) {
        break missingId;
      }

      id = R.id.finishStatus;
      AppCompatTextView finishStatus = ViewBindings.findChildViewById(rootView, id);
      if (finishStatus == null) {
        break missingId;
      }

      id = R.id.finishUserRights;
      UserRightsButtons finishUserRights = ViewBindings.findChildViewById(rootView, id);
      if (finishUserRights == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new DelegateChannelBusinessFinishBinding((ConstraintLayout) rootView,
          finishBidCompany, finishBrandNo, finishComName, finishName, finishStatus,
          finishUserRights);
    }
    // getResourceName turns the int id into package:type/name form, so a missing finishStatus
    // gives "Missing required view with ID: com.melleria.interior:id/finishStatus".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
