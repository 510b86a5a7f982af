/*
 * Turns the receipts manager row layout into one object that holds its views. inflate builds the
 * view tree and passes it to bind. bind alone looks up the eight children by ID and calls the
 * private constructor. The one-argument inflate forwards to the three-argument form with no parent
 * and no attach. bind checks the children in a fixed order and stops at the first one that is
 * absent, throwing with that ID's resource name, so an instance exists only with every field set.
 * All fields are final, so callers read them and getRoot without any set-up step.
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
 * Binding for R.layout.delegate_receipts_manager, one row of the receipts manager list. All eight
 * views are required, receiptsManagerDelayDay included although the row often hides it.
 */
public final class DelegateReceiptsManagerBinding implements ViewBinding {
  /**
   * Kept private, so the root is reached only through getRoot, which returns it already typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView receiptsManagerBrandNo;

  @NonNull
  public final AppCompatTextView receiptsManagerCarNo;

  @NonNull
  public final AppCompatTextView receiptsManagerCarType;

  @NonNull
  public final AppCompatTextView receiptsManagerCreateUser;

  @NonNull
  public final AppCompatTextView receiptsManagerDelayDay;

  @NonNull
  public final AppCompatTextView receiptsManagerStatus;

  @NonNull
  public final AppCompatTextView receiptsManagerTime;

  @NonNull
  public final UserRightsButtons receiptsManagerUserRights;

  /**
   * Private, so bind is the only caller and the arguments arrive in the order bind found them. Two
   * same-typed text views swapped here would still compile but fill the wrong fields.
   */
  private DelegateReceiptsManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView receiptsManagerBrandNo,
      @NonNull AppCompatTextView receiptsManagerCarNo,
      @NonNull AppCompatTextView receiptsManagerCarType,
      @NonNull AppCompatTextView receiptsManagerCreateUser,
      @NonNull AppCompatTextView receiptsManagerDelayDay,
      @NonNull AppCompatTextView receiptsManagerStatus,
      @NonNull AppCompatTextView receiptsManagerTime,
      @NonNull UserRightsButtons receiptsManagerUserRights) {
    this.rootView = rootView;
    this.receiptsManagerBrandNo = receiptsManagerBrandNo;
    this.receiptsManagerCarNo = receiptsManagerCarNo;
    this.receiptsManagerCarType = receiptsManagerCarType;
    this.receiptsManagerCreateUser = receiptsManagerCreateUser;
    this.receiptsManagerDelayDay = receiptsManagerDelayDay;
    this.receiptsManagerStatus = receiptsManagerStatus;
    this.receiptsManagerTime = receiptsManagerTime;
    this.receiptsManagerUserRights = receiptsManagerUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateReceiptsManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container. Use the
    // three-argument form when the row's parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateReceiptsManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the row itself rather than
    // the parent, while parent still supplies the layout params.
    View root = inflater.inflate(R.layout.delegate_receipts_manager, parent, false);
    if (attachToParent) {
      // With a null parent and attachToParent true this throws NullPointerException before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateReceiptsManagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is declared outside the labelled block so its last value survives a break and names the
    // lookup that failed.
    missingId: {
      // The first miss wins. With both receiptsManagerCarNo and receiptsManagerTime absent, the
      // break comes at the second lookup and only receiptsManagerCarNo is reported.
      id = R.id.receiptsManagerBrandNo;
      // findChildViewById is generic. A view with this ID but another class throws
      // ClassCastException at this assignment instead of giving null.
      AppCompatTextView receiptsManagerBrandNo = ViewBindings.findChildViewById(rootView, id);
      if (receiptsManagerBrandNo == null) {
        break missingId;
      }

      id = R.id.receiptsManagerCarNo;
      AppCompatTextView receiptsManagerCarNo = ViewBindings.findChildViewById(rootView, id);
      if (receiptsManagerCarNo == null) {
        break missingId;
      }

      id = R.id.receiptsManagerCarType;
      AppCompatTextView receiptsManagerCarType = ViewBindings.findChildViewById(rootView, id);
      if (receiptsManagerCarType == null) {
        break missingId;
      }

      id = R.id.receiptsManagerCreateUser;
      AppCompatTextView receiptsManagerCreateUser = ViewBindings.findChildViewById(rootView, id);
      if (receiptsManagerCreateUser == null) {
        break missingId;
      }

      id = R.id.receiptsManagerDelayDay;
      AppCompatTextView receiptsManagerDelayDay = ViewBindings.findChildViewById(rootView, id);
      if (receiptsManagerDelayDay == null) {
        break missingId;
      }

      id = R.id.receiptsManagerStatus;
      AppCompatTextView receiptsManagerStatus = ViewBindings.findChildViewById(rootView, id);
      if (receiptsManagerStatus == null) {
        break missingId;
      }

      id = R.id.receiptsManagerTime;
      AppCompatTextView receiptsManagerTime = ViewBindings.findChildViewById(rootView, id);
      if (receiptsManagerTime == null) {
        break missingId;
      }

      id = R.id.receiptsManagerUserRights;
      UserRightsButtons receiptsManagerUserRights = ViewBindings.findChildViewById(rootView, id);
      if (receiptsManagerUserRights == null) {
        break missingId;
      }

      // Constructed only when all eight views exist. A non-ConstraintLayout root fails this cast.
      return new DelegateReceiptsManagerBinding((ConstraintLayout) rootView, receiptsManagerBrandNo,
          receiptsManagerCarNo, receiptsManagerCarType, receiptsManagerCreateUser,
          receiptsManagerDelayDay, receiptsManagerStatus, receiptsManagerTime,
          receiptsManagerUserRights);
    }
    // getResourceName returns the package:type/entry form, such as
    // com.melleria.interior:id/receiptsManagerStatus, so the message names the layout entry
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
