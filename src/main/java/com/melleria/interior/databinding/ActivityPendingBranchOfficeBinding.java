/*
 * Builds a typed holder for the pending branch office layout: a status view, a toolbar and a
 * recycler. Both inflate overloads inflate R.layout.activity_pending_branch_office and hand the
 * root to bind. bind looks children up in the order status view, toolbar, recycler and stops at
 * the first absent one. A returned instance therefore has all three fields set; otherwise bind
 * throws.
 */
package com.melleria.interior.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.classic.common.MultipleStatusView;
import com.melleria.interior.R;
import com.melleria.interior.widget.InteriorToolBar;

public final class ActivityPendingBranchOfficeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MultipleStatusView commonStatusView;

  @NonNull
  public final InteriorToolBar interiorToolBar;

  @NonNull
  public final RecyclerView pendingRecycler;

  private ActivityPendingBranchOfficeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MultipleStatusView commonStatusView, @NonNull InteriorToolBar interiorToolBar,
      @NonNull RecyclerView pendingRecycler) {
    this.rootView = rootView;
    this.commonStatusView = commonStatusView;
    this.interiorToolBar = interiorToolBar;
    this.pendingRecycler = pendingRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPendingBranchOfficeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and has no parent layout params until the caller places
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPendingBranchOfficeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params here. Attaching is done by the addView below,
    // which throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_pending_branch_office, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPendingBranchOfficeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.commonStatusView;
      MultipleStatusView commonStatusView = ViewBindings.findChildViewById(rootView, id);
      if (commonStatusView == null) {
        break missingId;
      }

      id = R.id.interiorToolBar;
      InteriorToolBar interiorToolBar = ViewBindings.findChildViewById(rootView, id);
      if (interiorToolBar == null) {
        break missingId;
      }

      id = R.id.pendingRecycler;
      RecyclerView pendingRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pendingRecycler == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityPendingBranchOfficeBinding((ConstraintLayout) rootView, commonStatusView,
          interiorToolBar, pendingRecycler);
    }
    // The ID left in id is the first one not found. If both the toolbar and the recycler were
    // absent, only the toolbar is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
