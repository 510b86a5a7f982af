/*
 * Wraps the delegate_phase_sale_bidding layout, binding seven required AppCompatTextView views: a
 * title and six info fields. inflate builds the tree and defers to bind. bind walks the seven ids
 * in declaration order and throws a NullPointerException naming the first one it cannot find.
 * Otherwise it passes them, with the cast root, to the private constructor. Every field is final
 * and set only there, so a binding's references never change after bind returns.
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

public final class DelegatePhaseSaleBiddingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView phaseSaleFinishInfoCarNo;

  @NonNull
  public final AppCompatTextView phaseSaleFinishInfoCom;

  @NonNull
  public final AppCompatTextView phaseSaleFinishInfoMemberName;

  @NonNull
  public final AppCompatTextView phaseSaleFinishInfoStatus;

  @NonNull
  public final AppCompatTextView phaseSaleFinishInfoTele;

  @NonNull
  public final AppCompatTextView phaseSaleFinishInfoTime;

  @NonNull
  public final AppCompatTextView phaseSaleFinishTitle;

  private DelegatePhaseSaleBiddingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView phaseSaleFinishInfoCarNo,
      @NonNull AppCompatTextView phaseSaleFinishInfoCom,
      @NonNull AppCompatTextView phaseSaleFinishInfoMemberName,
      @NonNull AppCompatTextView phaseSaleFinishInfoStatus,
      @NonNull AppCompatTextView phaseSaleFinishInfoTele,
      @NonNull AppCompatTextView phaseSaleFinishInfoTime,
      @NonNull AppCompatTextView phaseSaleFinishTitle) {
    this.rootView = rootView;
    this.phaseSaleFinishInfoCarNo = phaseSaleFinishInfoCarNo;
    this.phaseSaleFinishInfoCom = phaseSaleFinishInfoCom;
    this.phaseSaleFinishInfoMemberName = phaseSaleFinishInfoMemberName;
    this.phaseSaleFinishInfoStatus = phaseSaleFinishInfoStatus;
    this.phaseSaleFinishInfoTele = phaseSaleFinishInfoTele;
    this.phaseSaleFinishInfoTime = phaseSaleFinishInfoTime;
    this.phaseSaleFinishTitle = phaseSaleFinishTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegatePhaseSaleBiddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegatePhaseSaleBiddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the layout root rather than the parent, which bind
    // needs. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.delegate_phase_sale_bidding, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegatePhaseSaleBiddingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.phaseSaleFinishInfoCarNo;
      // The generic lookup casts to AppCompatTextView on assignment. A view with this id but of
      // another class throws ClassCastException rather than reaching the missing-view message.
      AppCompatTextView phaseSaleFinishInfoCarNo = ViewBindings.findChildViewById(rootView, id);
      if (phaseSaleFinishInfoCarNo == null) {
        break missingId;
      }

      id = R.id.phaseSaleFinishInfoCom;
      AppCompatTextView phaseSaleFinishInfoCom = ViewBindings.findChildViewById(rootView, id);
      if (phaseSaleFinishInfoCom == null) {
        break missingId;
      }

      id = R.id.phaseSaleFinishInfoMemberName;
      AppCompatTextView phaseSaleFinishInfoMemberName = ViewBindings.findChildViewById(rootView, id);
      if (phaseSaleFinishInfoMemberName == null) {
        break missingId;
      }

      id = R.id.phaseSaleFinishInfoStatus;
      AppCompatTextView phaseSaleFinishInfoStatus = ViewBindings.findChildViewById(rootView, id);
      if (phaseSaleFinishInfoStatus == null) {
        break missingId;
      }

      id = R.id.phaseSaleFinishInfoTele;
      AppCompatTextView phaseSaleFinishInfoTele = ViewBindings.findChildViewById(rootView, id);
      if (phaseSaleFinishInfoTele == null) {
        break missingId;
      }

      id = R.id.phaseSaleFinishInfoTime;
      AppCompatTextView phaseSaleFinishInfoTime = ViewBindings.findChildViewById(rootView, id);
      if (phaseSaleFinishInfoTime == null) {
        break missingId;
      }

      id = R.id.phaseSaleFinishTitle;
      AppCompatTextView phaseSaleFinishTitle = ViewBindings.findChildViewById(rootView, id);
      if (phaseSaleFinishTitle == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters. All seven views share one
      // type, so a swap would still compile but bind views to the wrong fields.
      return new DelegatePhaseSaleBiddingBinding((ConstraintLayout) rootView,
          phaseSaleFinishInfoCarNo, phaseSaleFinishInfoCom, phaseSaleFinishInfoMemberName,
          phaseSaleFinishInfoStatus, phaseSaleFinishInfoTele, phaseSaleFinishInfoTime,
          phaseSaleFinishTitle);
    }
    // Example: if phaseSaleFinishInfoTele and phaseSaleFinishTitle are both missing, the fifth
    // check breaks first, so the message names only phaseSaleFinishInfoTele.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
