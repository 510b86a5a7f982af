/*
 * Binds the activity_history_accident_desc layout to typed, final references: three RecyclerViews,
 * a bottom ConstraintLayout, a plain View, two AppCompatTextViews and the toolbar. Each inflate
 * overload builds the tree and passes the root to bind. bind resolves all eight children by ID
 * before constructing the holder. A missing child aborts with a NullPointerException naming its
 * resource, and getRoot returns the ConstraintLayout root.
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

import com.melleria.interior.R;
import com.melleria.interior.widget.InteriorToolBar;

public final class ActivityHistoryAccidentDescBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind; a root that is not a ConstraintLayout throws
   * ClassCastException at construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView accidentChildRecycler;

  @NonNull
  public final RecyclerView accidentParentRecycler;

  @NonNull
  public final RecyclerView accidentResultRecycler;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * Typed as plain View, so any widget with this ID satisfies the lookup.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final AppCompatTextView bottomReset;

  @NonNull
  public final AppCompatTextView bottomSure;

  @NonNull
  public final InteriorToolBar interiorToolBar;

  /**
   * Private; only bind calls it, after all eight lookups succeed.
   */
  private ActivityHistoryAccidentDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView accidentChildRecycler, @NonNull RecyclerView accidentParentRecycler,
      @NonNull RecyclerView accidentResultRecycler, @NonNull ConstraintLayout bottomLayout,
      @NonNull View bottomLine, @NonNull AppCompatTextView bottomReset,
      @NonNull AppCompatTextView bottomSure, @NonNull InteriorToolBar interiorToolBar) {
    this.rootView = rootView;
    this.accidentChildRecycler = accidentChildRecycler;
    this.accidentParentRecycler = accidentParentRecycler;
    this.accidentResultRecycler = accidentResultRecycler;
    this.bottomLayout = bottomLayout;
    this.bottomLine = bottomLine;
    this.bottomReset = bottomReset;
    this.bottomSure = bottomSure;
    this.interiorToolBar = interiorToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryAccidentDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryAccidentDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, then adds it by hand. A
    // non-null parent still provides layout params, while attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_history_accident_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryAccidentDescBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in alphabetical field order, and the first null breaks out with id left at
    // that view's ID. Example: a layout lacking bottomLine and bottomSure reports only bottomLine,
    // since it is checked first.
    missingId: {
      id = R.id.accidentChildRecycler;
      RecyclerView accidentChildRecycler = ViewBindings.findChildViewById(rootView, id);
      if (accidentChildRecycler == null) {
        break missingId;
      }

      id = R.id.accidentParentRecycler;
      RecyclerView accidentParentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (accidentParentRecycler == null) {
        break missingId;
      }

      id = R.id.accidentResultRecycler;
      RecyclerView accidentResultRecycler = ViewBindings.findChildViewById(rootView, id);
      if (accidentResultRecycler == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottomLine;
      // No cast is needed beyond View, so this check fails only when the ID is absent under the
      // root.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.bottomReset;
      AppCompatTextView bottomReset = ViewBindings.findChildViewById(rootView, id);
      if (bottomReset == null) {
        break missingId;
      }

      id = R.id.bottomSure;
      AppCompatTextView bottomSure = ViewBindings.findChildViewById(rootView, id);
      if (bottomSure == null) {
        break missingId;
      }

      id = R.id.interiorToolBar;
      InteriorToolBar interiorToolBar = ViewBindings.findChildViewById(rootView, id);
      if (interiorToolBar == null) {
        break missingId;
      }

      return new ActivityHistoryAccidentDescBinding((ConstraintLayout) rootView,
          accidentChildRecycler, accidentParentRecycler, accidentResultRecycler, bottomLayout,
          bottomLine, bottomReset, bottomSure, interiorToolBar);
    }
    // getResourceName produces the package:type/name text appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
