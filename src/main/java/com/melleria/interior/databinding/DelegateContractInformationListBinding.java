/*
 * Binds the delegate_contract_information_list layout: three text views and a UserRightsButtons
 * inside a ConstraintLayout root. inflate creates the view tree and hands it to bind, which
 * resolves the four children by id and builds the object only if every one is present. Otherwise
 * it throws, naming the missing view.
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

public final class DelegateContractInformationListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView contractStartDate;

  @NonNull
  public final AppCompatTextView contractTitle;

  @NonNull
  public final AppCompatTextView contractType;

  @NonNull
  public final UserRightsButtons contractUserRights;

  /**
   * Reached only through bind, so every field is guaranteed non-null.
   */
  private DelegateContractInformationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView contractStartDate, @NonNull AppCompatTextView contractTitle,
      @NonNull AppCompatTextView contractType, @NonNull UserRightsButtons contractUserRights) {
    this.rootView = rootView;
    this.contractStartDate = contractStartDate;
    this.contractTitle = contractTitle;
    this.contractType = contractType;
    this.contractUserRights = contractUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateContractInformationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. Layout params from the XML root are dropped until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateContractInformationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that bind receives the inflated root. When attachToParent is
    // true, the view is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.delegate_contract_information_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateContractInformationListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order start date, title, type, user rights. If several are absent, only
    // the first is reported.
    missingId: {
      id = R.id.contractStartDate;
      AppCompatTextView contractStartDate = ViewBindings.findChildViewById(rootView, id);
      if (contractStartDate == null) {
        break missingId;
      }

      id = R.id.contractTitle;
      AppCompatTextView contractTitle = ViewBindings.findChildViewById(rootView, id);
      if (contractTitle == null) {
        break missingId;
      }

      id = R.id.contractType;
      AppCompatTextView contractType = ViewBindings.findChildViewById(rootView, id);
      if (contractType == null) {
        break missingId;
      }

      id = R.id.contractUserRights;
      UserRightsButtons contractUserRights = ViewBindings.findChildViewById(rootView, id);
      if (contractUserRights == null) {
        break missingId;
      }

      // The root itself is not searched for by id; it is cast, and a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new DelegateContractInformationListBinding((ConstraintLayout) rootView,
          contractStartDate, contractTitle, contractType, contractUserRights);
    }
    // id still holds the value from the failed step, so the message names that view, e.g.
    // "com.melleria.interior:id/contractType".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
