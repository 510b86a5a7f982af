/*
 * Binds the delegate_drawer_search_edit layout, whose only required child is the drawerSearchEdit
 * edit text under a ConstraintLayout root. Both inflate overloads feed into bind, which checks
 * that one child before building the holder.
 */
package com.melleria.interior.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melleria.interior.R;

public final class DelegateDrawerSearchEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText drawerSearchEdit;

  private DelegateDrawerSearchEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText drawerSearchEdit) {
    this.rootView = rootView;
    this.drawerSearchEdit = drawerSearchEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateDrawerSearchEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateDrawerSearchEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and then added with addView only when attachToParent is
    // true. In that case parent must not be null, or the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.delegate_drawer_search_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateDrawerSearchEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // With a single required view the block has one exit. The lookup of drawerSearchEdit either
    // succeeds and returns, or breaks with id set to R.id.drawerSearchEdit.
    missingId: {
      id = R.id.drawerSearchEdit;
      AppCompatEditText drawerSearchEdit = ViewBindings.findChildViewById(rootView, id);
      if (drawerSearchEdit == null) {
        break missingId;
      }

      return new DelegateDrawerSearchEditBinding((ConstraintLayout) rootView, drawerSearchEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
