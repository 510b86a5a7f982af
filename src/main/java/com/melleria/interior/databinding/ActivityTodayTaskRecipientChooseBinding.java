/*
 * Binds the recipient choose layout to typed fields. It covers a bottom layout with two text
 * views, two RecyclerViews, a status view and a toolbar under a ConstraintLayout root. inflate
 * builds the tree and calls bind. bind looks up seven children in a fixed order and constructs the
 * binding only if none is missing. Otherwise it throws a NullPointerException carrying the
 * resource name of the first absent view, so a layout edit that drops or renames one of these ids
 * fails at bind time rather than later.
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

public final class ActivityTodayTaskRecipientChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final AppCompatTextView chooseReset;

  @NonNull
  public final AppCompatTextView chooseSure;

  @NonNull
  public final RecyclerView commonRecycler;

  @NonNull
  public final RecyclerView commonSelectedRecycler;

  @NonNull
  public final MultipleStatusView commonStatusView;

  @NonNull
  public final InteriorToolBar interiorToolBar;

  /**
   * Private constructor; its argument order must stay in step with the call in bind, because
   * commonRecycler and commonSelectedRecycler share a type and could be swapped without a compile
   * error.
   */
  private ActivityTodayTaskRecipientChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull AppCompatTextView chooseReset,
      @NonNull AppCompatTextView chooseSure, @NonNull RecyclerView commonRecycler,
      @NonNull RecyclerView commonSelectedRecycler, @NonNull MultipleStatusView commonStatusView,
      @NonNull InteriorToolBar interiorToolBar) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.chooseReset = chooseReset;
    this.chooseSure = chooseSure;
    this.commonRecycler = commonRecycler;
    this.commonSelectedRecycler = commonSelectedRecycler;
    this.commonStatusView = commonStatusView;
    this.interiorToolBar = interiorToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTodayTaskRecipientChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTodayTaskRecipientChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so inflation never attaches. attachToParent is honoured
    // by the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_today_task_recipient_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root may already have been added to parent, so a bind failure leaves it
    // attached.
    return bind(root);
  }

  @NonNull
  public static ActivityTodayTaskRecipientChooseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The checks run in the order of the fields. For example, if chooseSure and commonRecycler
      // are both missing, the break happens at chooseSure and the message names chooseSure.
      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.chooseReset;
      AppCompatTextView chooseReset = ViewBindings.findChildViewById(rootView, id);
      if (chooseReset == null) {
        break missingId;
      }

      id = R.id.chooseSure;
      AppCompatTextView chooseSure = ViewBindings.findChildViewById(rootView, id);
      if (chooseSure == null) {
        break missingId;
      }

      id = R.id.commonRecycler;
      RecyclerView commonRecycler = ViewBindings.findChildViewById(rootView, id);
      if (commonRecycler == null) {
        break missingId;
      }

      id = R.id.commonSelectedRecycler;
      RecyclerView commonSelectedRecycler = ViewBindings.findChildViewById(rootView, id);
      if (commonSelectedRecycler == null) {
        break missingId;
      }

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

      // Reached only after all seven lookups return non-null. The cast to ConstraintLayout fails
      // if the layout's root is another type.
      return new ActivityTodayTaskRecipientChooseBinding((ConstraintLayout) rootView, bottomLayout,
          chooseReset, chooseSure, commonRecycler, commonSelectedRecycler, commonStatusView,
          interiorToolBar);
    }
    // Only reached through a break, with id left at the value assigned just before the lookup that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
