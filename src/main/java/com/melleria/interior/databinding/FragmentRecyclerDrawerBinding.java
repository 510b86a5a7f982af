/*
 * Gives typed access to the views of the fragment_recycler_drawer layout so callers do not repeat
 * id lookups. Either inflate overload creates the layout and passes its root to bind. bind finds
 * eleven views by id and hands them, with the root, to the private constructor; bind can also be
 * called directly on a view inflated elsewhere. All references are final and set once, so a
 * binding stays tied to one view tree. Construction either yields every view or throws, never a
 * partial binding.
 */
package com.melleria.interior.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.classic.common.MultipleStatusView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melleria.interior.R;
import com.melleria.interior.widget.InteriorToolBar;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing this
 * concrete layout.
 */
public final class FragmentRecyclerDrawerBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is non-null by construction, because bind throws before calling the
   * constructor if any lookup fails.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout drawerConstraintLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RecyclerView drawerLayoutRecycler;

  @NonNull
  public final AppCompatTextView drawerLayoutReset;

  @NonNull
  public final AppCompatTextView drawerLayoutSure;

  @NonNull
  public final InteriorToolBar interiorToolBar;

  @NonNull
  public final FrameLayout recyclerDrawerFloatingX;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final MultipleStatusView statusView;

  /**
   * Only bind calls this, after every lookup has succeeded, so the arguments are stored without
   * further checks.
   */
  private FragmentRecyclerDrawerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout drawerConstraintLayout,
      @NonNull DrawerLayout drawerLayout, @NonNull RecyclerView drawerLayoutRecycler,
      @NonNull AppCompatTextView drawerLayoutReset, @NonNull AppCompatTextView drawerLayoutSure,
      @NonNull InteriorToolBar interiorToolBar, @NonNull FrameLayout recyclerDrawerFloatingX,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull MultipleStatusView statusView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.drawerConstraintLayout = drawerConstraintLayout;
    this.drawerLayout = drawerLayout;
    this.drawerLayoutRecycler = drawerLayoutRecycler;
    this.drawerLayoutReset = drawerLayoutReset;
    this.drawerLayoutSure = drawerLayoutSure;
    this.interiorToolBar = interiorToolBar;
    this.recyclerDrawerFloatingX = recyclerDrawerFloatingX;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecyclerDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecyclerDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when a parent is given, so the inflater can still
    // take layout parameters from parent while attaching happens below; when attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_recycler_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view is reported only after the root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRecyclerDrawerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Every failed lookup breaks out to the error code below; id is set before each lookup, so
    // after a break it still holds the view that was not found.
    missingId: {
      id = R.id.contentLayout;
      // The fixed lookup order decides which id is reported: if contentLayout is found but
      // drawerConstraintLayout is not, id stays R.id.drawerConstraintLayout and no later lookup
      // runs.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.drawerConstraintLayout;
      ConstraintLayout drawerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerConstraintLayout == null) {
        break missingId;
      }

      id = R.id.drawerLayout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.drawerLayoutRecycler;
      RecyclerView drawerLayoutRecycler = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayoutRecycler == null) {
        break missingId;
      }

      id = R.id.drawerLayoutReset;
      AppCompatTextView drawerLayoutReset = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayoutReset == null) {
        break missingId;
      }

      id = R.id.drawerLayoutSure;
      AppCompatTextView drawerLayoutSure = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayoutSure == null) {
        break missingId;
      }

      id = R.id.interiorToolBar;
      InteriorToolBar interiorToolBar = ViewBindings.findChildViewById(rootView, id);
      if (interiorToolBar == null) {
        break missingId;
      }

      id = R.id.recyclerDrawerFloatingX;
      FrameLayout recyclerDrawerFloatingX = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDrawerFloatingX == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      // Reached only when all eleven lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentRecyclerDrawerBinding((ConstraintLayout) rootView, contentLayout,
          drawerConstraintLayout, drawerLayout, drawerLayoutRecycler, drawerLayoutReset,
          drawerLayoutSure, interiorToolBar, recyclerDrawerFloatingX, recyclerView,
          smartRefreshLayout, statusView);
    }
    // Converts the numeric id into its full resource name, so a missing drawerLayout gives a
    // message ending in ":id/drawerLayout" rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
