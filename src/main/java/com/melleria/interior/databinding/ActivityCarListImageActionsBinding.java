/*
 * Binds the activity_car_list_image_actions layout, a ConstraintLayout holding a toolbar and a
 * RecyclerView, to typed fields. The inflate overloads create the tree and pass it to bind, which
 * resolves both children by ID, checking the toolbar first, and throws naming the first one not
 * found.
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

import com.melleria.interior.R;
import com.melleria.interior.widget.InteriorToolBar;

public final class ActivityCarListImageActionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InteriorToolBar interiorToolBar;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityCarListImageActionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull InteriorToolBar interiorToolBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.interiorToolBar = interiorToolBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarListImageActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarListImageActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent before bind runs, so when attachToParent is true and bind then
    // throws, the view stays attached.
    View root = inflater.inflate(R.layout.activity_car_list_image_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarListImageActionsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block past the return, leaving id set to that view's ID;
    // since the toolbar is checked first, it is the one reported when both views are missing.
    missingId: {
      id = R.id.interiorToolBar;
      InteriorToolBar interiorToolBar = ViewBindings.findChildViewById(rootView, id);
      if (interiorToolBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityCarListImageActionsBinding((ConstraintLayout) rootView, interiorToolBar,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
