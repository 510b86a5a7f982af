/*
 * Binds the activity_recycler_drawer layout to fourteen typed final fields. Its ConstraintLayout
 * root contains a DrawerLayout, two RecyclerViews, a tab layout, a refresh layout, a status view,
 * a toolbar, and several containers and text views. Both inflate overloads end in bind, which
 * looks up every view under the root in alphabetical order of id name and throws on the first one
 * missing. Callers therefore get either a fully populated binding or a NullPointerException naming
 * one absent view.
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
import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melleria.interior.R;
import com.melleria.interior.widget.InteriorToolBar;

public final class ActivityRecyclerDrawerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout drawerConstraintLayout;

  /**
   * Found as a descendant, not used as the root: the binding's root stays the outer
   * ConstraintLayout.
   */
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
  public final AppCompatTextView recyclerDrawerBottomAction;

  @NonNull
  public final ConstraintLayout recyclerDrawerConstraint;

  @NonNull
  public final FrameLayout recyclerDrawerFloatingX;

  @NonNull
  public final CommonTabLayout recyclerDrawerTabLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final MultipleStatusView statusView;

  /**
   * Parameters follow the same alphabetical order as the lookups in bind. Several share a type
   * (four ConstraintLayouts, three text views, two RecyclerViews), so the compiler cannot tell
   * when two of the same type are swapped.
   */
  private ActivityRecyclerDrawerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout drawerConstraintLayout, @NonNull DrawerLayout drawerLayout,
      @NonNull RecyclerView drawerLayoutRecycler, @NonNull AppCompatTextView drawerLayoutReset,
      @NonNull AppCompatTextView drawerLayoutSure, @NonNull InteriorToolBar interiorToolBar,
      @NonNull AppCompatTextView recyclerDrawerBottomAction,
      @NonNull ConstraintLayout recyclerDrawerConstraint,
      @NonNull FrameLayout recyclerDrawerFloatingX,
      @NonNull CommonTabLayout recyclerDrawerTabLayout, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull MultipleStatusView statusView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.drawerConstraintLayout = drawerConstraintLayout;
    this.drawerLayout = drawerLayout;
    this.drawerLayoutRecycler = drawerLayoutRecycler;
    this.drawerLayoutReset = drawerLayoutReset;
    this.drawerLayoutSure = drawerLayoutSure;
    this.interiorToolBar = interiorToolBar;
    this.recyclerDrawerBottomAction = recyclerDrawerBottomAction;
    this.recyclerDrawerConstraint = recyclerDrawerConstraint;
    this.recyclerDrawerFloatingX = recyclerDrawerFloatingX;
    this.recyclerDrawerTabLayout = recyclerDrawerTabLayout;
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
  public static ActivityRecyclerDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container-derived layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecyclerDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, which bind casts; with true
    // it would return parent instead.
    View root = inflater.inflate(R.layout.activity_recycler_drawer, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecyclerDrawerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of id name, and each one sets id first, so a break leaves
    // id naming the earliest missing view. For example, with both drawerLayout and statusView
    // absent, drawerLayout is the one reported.
    missingId: {
      id = R.id.contentLayout;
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
      // The generic result is cast to DrawerLayout on assignment. An element with this id but
      // another class therefore throws ClassCastException instead of reaching the null check.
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

      id = R.id.recyclerDrawerBottomAction;
      AppCompatTextView recyclerDrawerBottomAction = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDrawerBottomAction == null) {
        break missingId;
      }

      id = R.id.recyclerDrawerConstraint;
      ConstraintLayout recyclerDrawerConstraint = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDrawerConstraint == null) {
        break missingId;
      }

      id = R.id.recyclerDrawerFloatingX;
      FrameLayout recyclerDrawerFloatingX = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDrawerFloatingX == null) {
        break missingId;
      }

      id = R.id.recyclerDrawerTabLayout;
      CommonTabLayout recyclerDrawerTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDrawerTabLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Uses a separate id from drawerLayoutRecycler, so each list is bound to its own view even
      // though both are RecyclerViews.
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
        // The fourteenth and last check: a layout lacking only statusView passes the thirteen
        // checks before it and still fails here.
        break missingId;
      }

      // The root is cast, not looked up, so it must itself be a ConstraintLayout. The DrawerLayout
      // found above is a separate descendant.
      return new ActivityRecyclerDrawerBinding((ConstraintLayout) rootView, contentLayout,
          drawerConstraintLayout, drawerLayout, drawerLayoutRecycler, drawerLayoutReset,
          drawerLayoutSure, interiorToolBar, recyclerDrawerBottomAction, recyclerDrawerConstraint,
          recyclerDrawerFloatingX, recyclerDrawerTabLayout, recyclerView, smartRefreshLayout,
          statusView);
    }
    // getResourceName gives the package:type/entry form of id, so the message names the missing
    // view instead of printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
