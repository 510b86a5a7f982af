/*
 * Gives typed access to the member allotment screen: its toolbar, a bottom bar with two text
 * buttons, the list and a status view. inflate builds the tree from its layout and passes the root
 * to bind. bind finds six children by id in field order and throws on the first absent one. When
 * all are found, it returns a binding whose fields are final and non-null.
 */
package com.melleria.interior.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.classic.common.MultipleStatusView;
import com.melleria.interior.R;
import com.melleria.interior.widget.InteriorToolBar;

public final class ActivityMemberDefaultAllotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InteriorToolBar interiorToolBar;

  /**
   * A ConstraintLayout inside the tree, distinct from rootView; both buttons below are found
   * through rootView as well, since lookups search all descendants.
   */
  @NonNull
  public final ConstraintLayout memberAllotBottomLayout;

  @NonNull
  public final AppCompatTextView memberAllotLeftBtn;

  @NonNull
  public final RecyclerView memberAllotRecycler;

  @NonNull
  public final AppCompatTextView memberAllotSubmit;

  @NonNull
  public final MultipleStatusView statusView;

  /**
   * Only bind calls this, after every lookup succeeded; the two AppCompatTextView arguments share
   * a type, so their order must follow the one bind uses.
   */
  private ActivityMemberDefaultAllotBinding(@NonNull ConstraintLayout rootView,
      @NonNull InteriorToolBar interiorToolBar,
      @NonNull ConstraintLayout memberAllotBottomLayout,
      @NonNull AppCompatTextView memberAllotLeftBtn, @NonNull RecyclerView memberAllotRecycler,
      @NonNull AppCompatTextView memberAllotSubmit, @NonNull MultipleStatusView statusView) {
    this.rootView = rootView;
    this.interiorToolBar = interiorToolBar;
    this.memberAllotBottomLayout = memberAllotBottomLayout;
    this.memberAllotLeftBtn = memberAllotLeftBtn;
    this.memberAllotRecycler = memberAllotRecycler;
    this.memberAllotSubmit = memberAllotSubmit;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberDefaultAllotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberDefaultAllotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so the root is added at most once; the parent passed here
    // only sets its layout params.
    View root = inflater.inflate(R.layout.activity_member_default_allot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberDefaultAllotBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // The order is toolbar, bottom layout, left button, recycler, submit, status view; for
    // example, a layout lacking the recycler and the status view reports memberAllotRecycler.
    missingId: {
      id = R.id.interiorToolBar;
      InteriorToolBar interiorToolBar = ViewBindings.findChildViewById(rootView, id);
      if (interiorToolBar == null) {
        break missingId;
      }

      id = R.id.memberAllotBottomLayout;
      ConstraintLayout memberAllotBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberAllotBottomLayout == null) {
        break missingId;
      }

      id = R.id.memberAllotLeftBtn;
      AppCompatTextView memberAllotLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (memberAllotLeftBtn == null) {
        break missingId;
      }

      id = R.id.memberAllotRecycler;
      RecyclerView memberAllotRecycler = ViewBindings.findChildViewById(rootView, id);
      if (memberAllotRecycler == null) {
        break missingId;
      }

      id = R.id.memberAllotSubmit;
      AppCompatTextView memberAllotSubmit = ViewBindings.findChildViewById(rootView, id);
      if (memberAllotSubmit == null) {
        break missingId;
      }

      // The status view id is the same name that the home function binding looks up, and each
      // binding searches only its own root.
      id = R.id.statusView;
      MultipleStatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // Reached only when all six were found; the root cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityMemberDefaultAllotBinding((ConstraintLayout) rootView, interiorToolBar,
          memberAllotBottomLayout, memberAllotLeftBtn, memberAllotRecycler, memberAllotSubmit,
          statusView);
    }
    // Only a break reaches here, so id names the first absent view, expanded by getResourceName to
    // its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
