/*
 * Binds the delegate_drawer_title layout: an arrow image and a title text inside a
 * ConstraintLayout root. drawerTitleLayout is not looked up by id but is the root view itself, so
 * that field and getRoot return the same object.
 */
package com.melleria.interior.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melleria.interior.R;

public final class DelegateDrawerTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView drawerArrow;

  @NonNull
  public final AppCompatTextView drawerTitle;

  /**
   * Refers to the same ConstraintLayout as rootView; see the assignment in bind.
   */
  @NonNull
  public final ConstraintLayout drawerTitleLayout;

  private DelegateDrawerTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView drawerArrow, @NonNull AppCompatTextView drawerTitle,
      @NonNull ConstraintLayout drawerTitleLayout) {
    this.rootView = rootView;
    this.drawerArrow = drawerArrow;
    this.drawerTitle = drawerTitle;
    this.drawerTitleLayout = drawerTitleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateDrawerTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateDrawerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delegate_drawer_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateDrawerTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Only drawerArrow and drawerTitle can break out, and a missing arrow is reported first.
    // drawerTitleLayout needs no check because it is the root passed in.
    missingId: {
      id = R.id.drawerArrow;
      AppCompatImageView drawerArrow = ViewBindings.findChildViewById(rootView, id);
      if (drawerArrow == null) {
        break missingId;
      }

      id = R.id.drawerTitle;
      AppCompatTextView drawerTitle = ViewBindings.findChildViewById(rootView, id);
      if (drawerTitle == null) {
        break missingId;
      }

      // The root is cast twice, here and in the constructor call. A root that is not a
      // ConstraintLayout fails with ClassCastException at this line, before the binding exists.
      ConstraintLayout drawerTitleLayout = (ConstraintLayout) rootView;

      return new DelegateDrawerTitleBinding((ConstraintLayout) rootView, drawerArrow, drawerTitle,
          drawerTitleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
