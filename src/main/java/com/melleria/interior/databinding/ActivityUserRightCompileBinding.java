/*
 * Binds the user right compile layout: two RecyclerViews, a toolbar and a status view under a
 * ConstraintLayout root. inflate creates the tree and calls bind. bind looks the four children up
 * in order and either returns a binding holding all of them or throws a NullPointerException
 * naming the first one not found.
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

public final class ActivityUserRightCompileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView compileIntRecyclerView;

  @NonNull
  public final RecyclerView compileOutRecyclerView;

  @NonNull
  public final InteriorToolBar interiorToolBar;

  @NonNull
  public final MultipleStatusView statusView;

  /**
   * compileIntRecyclerView and compileOutRecyclerView share a type, so their order here and in the
   * call from bind must match or the two lists are swapped silently.
   */
  private ActivityUserRightCompileBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView compileIntRecyclerView,
      @NonNull RecyclerView compileOutRecyclerView, @NonNull InteriorToolBar interiorToolBar,
      @NonNull MultipleStatusView statusView) {
    this.rootView = rootView;
    this.compileIntRecyclerView = compileIntRecyclerView;
    this.compileOutRecyclerView = compileOutRecyclerView;
    this.interiorToolBar = interiorToolBar;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserRightCompileBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the returned root has no container layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserRightCompileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; attaching, when requested, is done below with addView and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_right_compile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserRightCompileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides which id is reported. With both recyclers missing, the search stops
      // at compileIntRecyclerView and the message names it.
      id = R.id.compileIntRecyclerView;
      RecyclerView compileIntRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (compileIntRecyclerView == null) {
        break missingId;
      }

      id = R.id.compileOutRecyclerView;
      RecyclerView compileOutRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (compileOutRecyclerView == null) {
        break missingId;
      }

      id = R.id.interiorToolBar;
      InteriorToolBar interiorToolBar = ViewBindings.findChildViewById(rootView, id);
      if (interiorToolBar == null) {
        break missingId;
      }

      id = R.id.statusView;
      MultipleStatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // Built only when every lookup succeeded. The cast throws ClassCastException if the layout's
      // root is not a ConstraintLayout.
      return new ActivityUserRightCompileBinding((ConstraintLayout) rootView,
          compileIntRecyclerView, compileOutRecyclerView, interiorToolBar, statusView);
    }
    // id holds the value of the lookup that broke out, and getResourceName gives its readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
