/*
 * Binds the popup list layout, a ConstraintLayout with a RecyclerView between a top and a bottom
 * trigon view, to typed final fields. The inflate overloads build the layout from its resource and
 * pass the root to bind. bind resolves the three children by id in a fixed order and returns a
 * binding only when all three are found; getRoot hands back that same root view.
 */
package com.melleria.basics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melleria.basics.R;

public final class PopupListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View popupBottomTrigon;

  @NonNull
  public final RecyclerView popupRecyclerView;

  @NonNull
  public final View popupTopTrigon;

  private PopupListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View popupBottomTrigon, @NonNull RecyclerView popupRecyclerView,
      @NonNull View popupTopTrigon) {
    this.rootView = rootView;
    this.popupBottomTrigon = popupBottomTrigon;
    this.popupRecyclerView = popupRecyclerView;
    this.popupTopTrigon = popupTopTrigon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; it receives the view through
    // addView if attachToParent is true.
    View root = inflater.inflate(R.layout.popup_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Checks run bottom trigon, list, then top trigon; the first missing one stops the search, so
    // only that id is named in the exception.
    missingId: {
      id = R.id.popupBottomTrigon;
      View popupBottomTrigon = ViewBindings.findChildViewById(rootView, id);
      if (popupBottomTrigon == null) {
        break missingId;
      }

      id = R.id.popupRecyclerView;
      RecyclerView popupRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (popupRecyclerView == null) {
        break missingId;
      }

      id = R.id.popupTopTrigon;
      View popupTopTrigon = ViewBindings.findChildViewById(rootView, id);
      if (popupTopTrigon == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other view type throws
      // ClassCastException rather than the missing-view error.
      return new PopupListLayoutBinding((ConstraintLayout) rootView, popupBottomTrigon,
          popupRecyclerView, popupTopTrigon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
