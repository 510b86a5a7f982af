/*
 * Binds the delegate_drawer_edit layout: a ConstraintLayout root with a FlowLayout named
 * drawerHistory and an edit text named drawerSearchEdit. Both inflate overloads delegate to bind,
 * which resolves both children before the final fields are set.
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

import com.nex3z.flowlayout.FlowLayout;
import com.melleria.interior.R;

public final class DelegateDrawerEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlowLayout drawerHistory;

  @NonNull
  public final AppCompatEditText drawerSearchEdit;

  private DelegateDrawerEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlowLayout drawerHistory, @NonNull AppCompatEditText drawerSearchEdit) {
    this.rootView = rootView;
    this.drawerHistory = drawerHistory;
    this.drawerSearchEdit = drawerSearchEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateDrawerEditBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument overload creates a detached view with no parent, so its root gets no
    // layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateDrawerEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delegate_drawer_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateDrawerEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // drawerHistory is checked before drawerSearchEdit, so when both are absent the exception
    // names drawerHistory. The second lookup runs only after the first succeeds.
    missingId: {
      id = R.id.drawerHistory;
      FlowLayout drawerHistory = ViewBindings.findChildViewById(rootView, id);
      if (drawerHistory == null) {
        break missingId;
      }

      id = R.id.drawerSearchEdit;
      AppCompatEditText drawerSearchEdit = ViewBindings.findChildViewById(rootView, id);
      if (drawerSearchEdit == null) {
        break missingId;
      }

      return new DelegateDrawerEditBinding((ConstraintLayout) rootView, drawerHistory,
          drawerSearchEdit);
    }
    // getResourceName turns the int id into a readable name for the message, such as one ending in
    // id/drawerSearchEdit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
