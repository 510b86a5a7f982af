/*
 * Wraps the delegate_drawer_date_choose layout, a ConstraintLayout root holding three text views
 * and a Layer, behind final typed fields. Both inflate overloads end in bind, which resolves each
 * required child by id before the constructor runs. A binding that exists therefore has all four
 * references set, and it stays tied to the view tree it was built from.
 */
package com.melleria.interior.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melleria.interior.R;

public final class DelegateDrawerDateChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView drawerDateEnd;

  @NonNull
  public final Layer drawerDateLayer;

  @NonNull
  public final AppCompatTextView drawerDateStart;

  @NonNull
  public final AppCompatTextView drawerDateTo;

  private DelegateDrawerDateChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView drawerDateEnd, @NonNull Layer drawerDateLayer,
      @NonNull AppCompatTextView drawerDateStart, @NonNull AppCompatTextView drawerDateTo) {
    this.rootView = rootView;
    this.drawerDateEnd = drawerDateEnd;
    this.drawerDateLayer = drawerDateLayer;
    this.drawerDateStart = drawerDateStart;
    this.drawerDateTo = drawerDateTo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateDrawerDateChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateDrawerDateChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes attachToRoot false even when attaching is asked for, so a non-null parent
    // only supplies layout parameters and the view is attached afterwards by addView. With
    // attachToParent true the parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.delegate_drawer_date_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateDrawerDateChooseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Children are checked in the order end, layer, start, to. If drawerDateEnd is found but
    // drawerDateLayer is not, id still holds R.id.drawerDateLayer at the break, and the message
    // names that entry.
    missingId: {
      id = R.id.drawerDateEnd;
      AppCompatTextView drawerDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (drawerDateEnd == null) {
        break missingId;
      }

      id = R.id.drawerDateLayer;
      Layer drawerDateLayer = ViewBindings.findChildViewById(rootView, id);
      if (drawerDateLayer == null) {
        break missingId;
      }

      id = R.id.drawerDateStart;
      AppCompatTextView drawerDateStart = ViewBindings.findChildViewById(rootView, id);
      if (drawerDateStart == null) {
        break missingId;
      }

      id = R.id.drawerDateTo;
      AppCompatTextView drawerDateTo = ViewBindings.findChildViewById(rootView, id);
      if (drawerDateTo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new DelegateDrawerDateChooseBinding((ConstraintLayout) rootView, drawerDateEnd,
          drawerDateLayer, drawerDateStart, drawerDateTo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
