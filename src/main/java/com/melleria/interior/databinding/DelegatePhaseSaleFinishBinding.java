/*
 * Binds the delegate_phase_sale_finish layout to typed references. The layout is either inflated
 * here or supplied as an existing view, and its four required children are found once by ID and
 * held in final fields next to the root. Both inflate overloads end in bind, and bind is the only
 * caller of the private constructor, so every instance has all four views present and a
 * ConstraintLayout root. A missing child stops binding with a NullPointerException that names the
 * view's resource.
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

public final class DelegatePhaseSaleFinishBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot. bind casts the view it is given to
   * ConstraintLayout, so a layout with a different root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView phaseSaleFinishInfoOne;

  @NonNull
  public final AppCompatTextView phaseSaleFinishStatus;

  @NonNull
  public final AppCompatTextView phaseSaleFinishTitle;

  @NonNull
  public final UserRightsButtons phaseSaleFinishUserRights;

  private DelegatePhaseSaleFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView phaseSaleFinishInfoOne,
      @NonNull AppCompatTextView phaseSaleFinishStatus,
      @NonNull AppCompatTextView phaseSaleFinishTitle,
      @NonNull UserRightsButtons phaseSaleFinishUserRights) {
    this.rootView = rootView;
    this.phaseSaleFinishInfoOne = phaseSaleFinishInfoOne;
    this.phaseSaleFinishStatus = phaseSaleFinishStatus;
    this.phaseSaleFinishTitle = phaseSaleFinishTitle;
    this.phaseSaleFinishUserRights = phaseSaleFinishUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegatePhaseSaleFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's layout_ attributes into layout params.
    // The caller has to supply params when it later adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegatePhaseSaleFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because passing true would make inflate return
    // parent instead of the new root that bind needs. The add is done below instead, and
    // attachToParent true requires a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.delegate_phase_sale_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegatePhaseSaleFinishBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its ID.
    int id;
    missingId: {
      id = R.id.phaseSaleFinishInfoOne;
      AppCompatTextView phaseSaleFinishInfoOne = ViewBindings.findChildViewById(rootView, id);
      if (phaseSaleFinishInfoOne == null) {
        break missingId;
      }

      id = R.id.phaseSaleFinishStatus;
      AppCompatTextView phaseSaleFinishStatus = ViewBindings.findChildViewById(rootView, id);
      if (phaseSaleFinishStatus == null) {
        break missingId;
      }

      id = R.id.phaseSaleFinishTitle;
      AppCompatTextView phaseSaleFinishTitle = ViewBindings.findChildViewById(rootView, id);
      if (phaseSaleFinishTitle == null) {
        break missingId;
      }

      id = R.id.phaseSaleFinishUserRights;
      UserRightsButtons phaseSaleFinishUserRights = ViewBindings.findChildViewById(rootView, id);
      if (phaseSaleFinishUserRights == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. If, say, the title view is absent, id still
      // holds R.id.phaseSaleFinishTitle at the break. The user-rights lookup is skipped, and the
      // message below names the title's resource.
      return new DelegatePhaseSaleFinishBinding((ConstraintLayout) rootView, phaseSaleFinishInfoOne,
          phaseSaleFinishStatus, phaseSaleFinishTitle, phaseSaleFinishUserRights);
    }
    // getResourceName gives the full package:type/entry form, so the message ends in something
    // like id/phaseSaleFinishTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
