/*
 * Binds the activity_receitps_audit_record_base layout to typed fields for its toolbar, its
 * receiptsDetailRecycler list and its statusView. Both inflate overloads end in bind, which finds
 * the three views under the root in that order. It throws a NullPointerException naming the first
 * one missing, so a returned binding holds no null view.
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

public final class ActivityReceitpsAuditRecordBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InteriorToolBar interiorToolBar;

  @NonNull
  public final RecyclerView receiptsDetailRecycler;

  @NonNull
  public final MultipleStatusView statusView;

  private ActivityReceitpsAuditRecordBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull InteriorToolBar interiorToolBar, @NonNull RecyclerView receiptsDetailRecycler,
      @NonNull MultipleStatusView statusView) {
    this.rootView = rootView;
    this.interiorToolBar = interiorToolBar;
    this.receiptsDetailRecycler = receiptsDetailRecycler;
    this.statusView = statusView;
  }

  /**
   * Returns the very view that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceitpsAuditRecordBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached, and no parent shapes the root's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceitpsAuditRecordBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_receitps_audit_record_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceitpsAuditRecordBaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches the root's descendants, not the root itself, and casts the
      // match to the declared type. A view with this id but another class therefore throws
      // ClassCastException.
      id = R.id.interiorToolBar;
      InteriorToolBar interiorToolBar = ViewBindings.findChildViewById(rootView, id);
      if (interiorToolBar == null) {
        break missingId;
      }

      id = R.id.receiptsDetailRecycler;
      RecyclerView receiptsDetailRecycler = ViewBindings.findChildViewById(rootView, id);
      if (receiptsDetailRecycler == null) {
        break missingId;
      }

      id = R.id.statusView;
      MultipleStatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // The ConstraintLayout cast applies to the root, so any other root type fails here even when
      // all three children exist.
      return new ActivityReceitpsAuditRecordBaseBinding((ConstraintLayout) rootView, interiorToolBar,
          receiptsDetailRecycler, statusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
