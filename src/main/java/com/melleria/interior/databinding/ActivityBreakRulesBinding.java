/*
 * Binds the views of the activity_break_rules layout to typed fields. The inflate overloads build
 * the view tree from that layout and hand it to bind, which looks up each of the four required
 * child views by ID and only then constructs the object. Callers either inflate a fresh tree or
 * call bind on one inflated elsewhere, and use getRoot as the view to show. A view missing from
 * the layout makes bind throw rather than leaving a field null.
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

public final class ActivityBreakRulesBinding implements ViewBinding {
  /**
   * Top view of the layout, exposed through getRoot; bind casts the view it is given to
   * ConstraintLayout, so a layout whose root is another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView breakRulesQuery;

  @NonNull
  public final RecyclerView breakRulesRecycler;

  @NonNull
  public final InteriorToolBar interiorToolBar;

  @NonNull
  public final MultipleStatusView statusView;

  private ActivityBreakRulesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView breakRulesQuery, @NonNull RecyclerView breakRulesRecycler,
      @NonNull InteriorToolBar interiorToolBar, @NonNull MultipleStatusView statusView) {
    this.rootView = rootView;
    this.breakRulesQuery = breakRulesQuery;
    this.breakRulesRecycler = breakRulesRecycler;
    this.interiorToolBar = interiorToolBar;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBreakRulesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBreakRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters can be built for it; attaching is
    // left to the explicit addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_break_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBreakRulesBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.breakRulesQuery;
      AppCompatTextView breakRulesQuery = ViewBindings.findChildViewById(rootView, id);
      if (breakRulesQuery == null) {
        break missingId;
      }

      id = R.id.breakRulesRecycler;
      RecyclerView breakRulesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (breakRulesRecycler == null) {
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

      return new ActivityBreakRulesBinding((ConstraintLayout) rootView, breakRulesQuery,
          breakRulesRecycler, interiorToolBar, statusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
