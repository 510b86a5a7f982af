/*
 * Wraps the delegate_phase_sale_finish_audit layout: an info text view, a title text view and a
 * UserRightsButtons widget, all required. inflate produces the tree and calls bind. bind looks the
 * three ids up in order and either builds the binding around the cast ConstraintLayout root or
 * throws an error naming the first absent view.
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

public final class DelegatePhaseSaleFinishAuditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView phaseSaleFinishInfoOne;

  @NonNull
  public final AppCompatTextView phaseSaleFinishTitle;

  @NonNull
  public final UserRightsButtons phaseSaleFinishUserRights;

  private DelegatePhaseSaleFinishAuditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView phaseSaleFinishInfoOne,
      @NonNull AppCompatTextView phaseSaleFinishTitle,
      @NonNull UserRightsButtons phaseSaleFinishUserRights) {
    this.rootView = rootView;
    this.phaseSaleFinishInfoOne = phaseSaleFinishInfoOne;
    this.phaseSaleFinishTitle = phaseSaleFinishTitle;
    this.phaseSaleFinishUserRights = phaseSaleFinishUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegatePhaseSaleFinishAuditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegatePhaseSaleFinishAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, as bind needs. The parent, if
    // given, only contributes layout params.
    View root = inflater.inflate(R.layout.delegate_phase_sale_finish_audit, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, so callers that attach must supply
      // the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegatePhaseSaleFinishAuditBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.phaseSaleFinishInfoOne;
      AppCompatTextView phaseSaleFinishInfoOne = ViewBindings.findChildViewById(rootView, id);
      if (phaseSaleFinishInfoOne == null) {
        break missingId;
      }

      id = R.id.phaseSaleFinishTitle;
      AppCompatTextView phaseSaleFinishTitle = ViewBindings.findChildViewById(rootView, id);
      if (phaseSaleFinishTitle == null) {
        break missingId;
      }

      id = R.id.phaseSaleFinishUserRights;
      // The assignment casts to UserRightsButtons, so this id must sit on that widget class in the
      // layout, not merely exist.
      UserRightsButtons phaseSaleFinishUserRights = ViewBindings.findChildViewById(rootView, id);
      if (phaseSaleFinishUserRights == null) {
        break missingId;
      }

      return new DelegatePhaseSaleFinishAuditBinding((ConstraintLayout) rootView,
          phaseSaleFinishInfoOne, phaseSaleFinishTitle, phaseSaleFinishUserRights);
    }
    // The order is infoOne, title, userRights. A layout lacking only the user-rights widget passes
    // two checks and reports phaseSaleFinishUserRights.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
