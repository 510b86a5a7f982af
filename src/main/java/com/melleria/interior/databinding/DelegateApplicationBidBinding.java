/*
 * Inflates the delegate_application_bid layout and binds its four bid text views and its
 * UserRightsButtons view. Inflation through either overload goes through bind, which checks the
 * five ids in order and builds the object only when all are present. A missing view makes bind
 * throw a NullPointerException naming that view's resource id.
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
 * Reached only through bind, since the constructor is private; the bound views stay fixed for the
 * binding's lifetime.
 */
public final class DelegateApplicationBidBinding implements ViewBinding {
  /**
   * Narrowed to ConstraintLayout by getRoot; the type is enforced by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bidListInfo;

  @NonNull
  public final AppCompatTextView bidListName;

  @NonNull
  public final AppCompatTextView bidListStatus;

  @NonNull
  public final AppCompatTextView bidListTime;

  @NonNull
  public final UserRightsButtons bidListUserRights;

  private DelegateApplicationBidBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bidListInfo, @NonNull AppCompatTextView bidListName,
      @NonNull AppCompatTextView bidListStatus, @NonNull AppCompatTextView bidListTime,
      @NonNull UserRightsButtons bidListUserRights) {
    this.rootView = rootView;
    this.bidListInfo = bidListInfo;
    this.bidListName = bidListName;
    this.bidListStatus = bidListStatus;
    this.bidListTime = bidListTime;
    this.bidListUserRights = bidListUserRights;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateApplicationBidBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no container layout params apply to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateApplicationBidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets parent provide layout params without attaching; the manual addView
    // below then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.delegate_application_bid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateApplicationBidBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each search so that the error path below always reports the lookup
    // that just failed.
    missingId: {
      id = R.id.bidListInfo;
      AppCompatTextView bidListInfo = ViewBindings.findChildViewById(rootView, id);
      if (bidListInfo == null) {
        break missingId;
      }

      id = R.id.bidListName;
      AppCompatTextView bidListName = ViewBindings.findChildViewById(rootView, id);
      if (bidListName == null) {
        break missingId;
      }

      id = R.id.bidListStatus;
      AppCompatTextView bidListStatus = ViewBindings.findChildViewById(rootView, id);
      if (bidListStatus == null) {
        break missingId;
      }

      id = R.id.bidListTime;
      AppCompatTextView bidListTime = ViewBindings.findChildViewById(rootView, id);
      if (bidListTime == null) {
        break missingId;
      }

      id = R.id.bidListUserRights;
      UserRightsButtons bidListUserRights = ViewBindings.findChildViewById(rootView, id);
      if (bidListUserRights == null) {
        break missingId;
      }

      // Built only after all five lookups succeed; a non-ConstraintLayout root throws
      // ClassCastException on this cast.
      return new DelegateApplicationBidBinding((ConstraintLayout) rootView, bidListInfo, bidListName,
          bidListStatus, bidListTime, bidListUserRights);
    }
    // Example: if bidListInfo is absent, the very first lookup breaks out, the message names
    // id/bidListInfo, and none of the other four ids are searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
