/*
 * Binds the delegate_prepare_member_transfer_service layout to a holder with one required text
 * view, serviceName. inflate builds the tree, attaches it to parent only on request, and then
 * calls bind. bind returns the binding or throws an exception naming serviceName.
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

public final class DelegatePrepareMemberTransferServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView serviceName;

  private DelegatePrepareMemberTransferServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView serviceName) {
    this.rootView = rootView;
    this.serviceName = serviceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegatePrepareMemberTransferServiceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, no container LayoutParams are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegatePrepareMemberTransferServiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so that the inflated root, not parent, reaches bind. addView below
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.delegate_prepare_member_transfer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegatePrepareMemberTransferServiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = R.id.serviceName;
      AppCompatTextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new DelegatePrepareMemberTransferServiceBinding((ConstraintLayout) rootView, serviceName);
    }
    // Only serviceName is looked up, so it is the only ID this message can name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
