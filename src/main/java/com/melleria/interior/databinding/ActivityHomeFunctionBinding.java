/*
 * Holds typed references to the views of the home function screen, so callers reach its list,
 * toolbar, refresh layout and status view without their own id lookups. The one-argument inflate
 * delegates to the three-argument inflate, which builds the view tree and hands its root to bind.
 * bind looks up each required child by id and stops at the first absent one with an exception.
 * When all four are present, it wraps them and the root in a new instance.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melleria.interior.R;
import com.melleria.interior.widget.InteriorToolBar;

public final class ActivityHomeFunctionBinding implements ViewBinding {
  /**
   * The layout root, kept private and reached only through getRoot; bind supplies it by casting
   * the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView interiorHomeFunction;

  @NonNull
  public final InteriorToolBar interiorToolBar;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final MultipleStatusView statusView;

  /**
   * Private, so the only way to get an instance is bind, which has already found every view; the
   * fields are final, so a binding never changes which views it points at.
   */
  private ActivityHomeFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView interiorHomeFunction, @NonNull InteriorToolBar interiorToolBar,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull MultipleStatusView statusView) {
    this.rootView = rootView;
    this.interiorHomeFunction = interiorHomeFunction;
    this.interiorToolBar = interiorToolBar;
    this.smartRefreshLayout = smartRefreshLayout;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it. Attaching
    // stays false here and is done by hand below, so the root is added at most once. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_home_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeFunctionBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order and stop at the first absent view, so the message names only that
    // one even if several are missing.
    missingId: {
      id = R.id.interiorHomeFunction;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id.
      RecyclerView interiorHomeFunction = ViewBindings.findChildViewById(rootView, id);
      if (interiorHomeFunction == null) {
        break missingId;
      }

      id = R.id.interiorToolBar;
      InteriorToolBar interiorToolBar = ViewBindings.findChildViewById(rootView, id);
      if (interiorToolBar == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.statusView;
      MultipleStatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityHomeFunctionBinding((ConstraintLayout) rootView, interiorHomeFunction,
          interiorToolBar, smartRefreshLayout, statusView);
    }
    // Turns the int id into its full resource name. For example, if the toolbar is absent, id
    // still holds R.id.interiorToolBar, and the message ends with the package name followed by
    // :id/interiorToolBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
