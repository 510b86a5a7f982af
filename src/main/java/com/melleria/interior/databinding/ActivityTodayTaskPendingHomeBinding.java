/*
 * Binds the pending-task home layout: a ConstraintLayout root holding a status view, a toolbar and
 * a RecyclerView. Both inflate overloads end in bind. bind checks the three children in a fixed
 * order and either builds the binding or throws with the name of the first absent id.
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

public final class ActivityTodayTaskPendingHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MultipleStatusView commonStatusView;

  @NonNull
  public final InteriorToolBar interiorToolBar;

  @NonNull
  public final RecyclerView pendingRecycler;

  /**
   * Parameter order must match the call at the end of bind, since three of the four arguments
   * differ only in type.
   */
  private ActivityTodayTaskPendingHomeBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Delegates with a null parent, so no container layout params are applied and nothing is
   * attached.
   */
  @NonNull
  public static ActivityTodayTaskPendingHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTodayTaskPendingHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here affects only layout params. The root is attached separately below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_today_task_pending_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTodayTaskPendingHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order is commonStatusView, interiorToolBar, pendingRecycler. If the last two are
      // both missing, the error names interiorToolBar.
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

      // Built only after all three lookups succeed. The root must be a ConstraintLayout or the
      // cast fails.
      return new ActivityTodayTaskPendingHomeBinding((ConstraintLayout) rootView, commonStatusView,
          interiorToolBar, pendingRecycler);
    }
    // id still holds the value assigned just before the failed lookup, which getResourceName turns
    // into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
