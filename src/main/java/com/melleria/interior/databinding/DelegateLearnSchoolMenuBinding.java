/*
 * Binds a menu-entry layout to typed fields: an icon, the layout that wraps the icon, a content
 * layout and a title text. Either inflate overload builds the tree from
 * R.layout.delegate_learn_school_menu and passes its root to bind. bind looks up the four children
 * in order and calls the private constructor only when all of them exist; otherwise it throws with
 * the name of the first missing id. Unlike the row bindings, it has no UserRightsButtons child.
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

/**
 * Instances come only from bind, so none of the fields can be null.
 */
public final class DelegateLearnSchoolMenuBinding implements ViewBinding {
  /**
   * The root and two of the children are all ConstraintLayouts. The root is not looked up; it is
   * cast directly in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView menuContentIcon;

  @NonNull
  public final ConstraintLayout menuContentIconLayout;

  @NonNull
  public final ConstraintLayout menuContentLayout;

  @NonNull
  public final AppCompatTextView menuTitleText;

  private DelegateLearnSchoolMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView menuContentIcon,
      @NonNull ConstraintLayout menuContentIconLayout,
      @NonNull ConstraintLayout menuContentLayout, @NonNull AppCompatTextView menuTitleText) {
    this.rootView = rootView;
    this.menuContentIcon = menuContentIcon;
    this.menuContentIconLayout = menuContentIconLayout;
    this.menuContentLayout = menuContentLayout;
    this.menuTitleText = menuTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateLearnSchoolMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is called on it once inflation
   * finishes.
   */
  @NonNull
  public static DelegateLearnSchoolMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delegate_learn_school_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateLearnSchoolMenuBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first one missing is reported by its resource name.
    int id;
    // Each missing child breaks out of this block with id set to that child's id. Only the first
    // absence is reported.
    missingId: {
      id = R.id.menuContentIcon;
      AppCompatImageView menuContentIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuContentIcon == null) {
        break missingId;
      }

      id = R.id.menuContentIconLayout;
      // This lookup returns a ConstraintLayout. A view of another type under this id would fail at
      // the assignment with a ClassCastException rather than give a null result.
      ConstraintLayout menuContentIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuContentIconLayout == null) {
        break missingId;
      }

      id = R.id.menuContentLayout;
      ConstraintLayout menuContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuContentLayout == null) {
        break missingId;
      }

      id = R.id.menuTitleText;
      AppCompatTextView menuTitleText = ViewBindings.findChildViewById(rootView, id);
      if (menuTitleText == null) {
        break missingId;
      }

      // The unchecked cast means the layout's own top-level view must also be a ConstraintLayout.
      return new DelegateLearnSchoolMenuBinding((ConstraintLayout) rootView, menuContentIcon,
          menuContentIconLayout, menuContentLayout, menuTitleText);
    }
    // Example: if menuContentIcon is found but menuContentIconLayout is not, the message names
    // menuContentIconLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
