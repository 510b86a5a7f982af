/*
 * Wraps the inflated delegate_design_edit_single layout so callers get its edit text and its root
 * layout as typed fields. Both inflate overloads end in bind. bind resolves the one child view by
 * ID and casts the root. If that child is absent it throws instead of returning a partial binding.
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

public final class DelegateDesignEditSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText commonEditContent;

  /**
   * This is the same object as rootView. bind casts the root into it rather than finding a
   * separate child.
   */
  @NonNull
  public final ConstraintLayout commonEditLayout;

  private DelegateDesignEditSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText commonEditContent,
      @NonNull ConstraintLayout commonEditLayout) {
    this.rootView = rootView;
    this.commonEditContent = commonEditContent;
    this.commonEditLayout = commonEditLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateDesignEditSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the inflated root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateDesignEditSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView lets the parent's layout params size
    // the root while the caller decides whether to attach it. When attachToParent is true, parent
    // must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.delegate_design_edit_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateDesignEditSingleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its ID.
    int id;
    // id always holds the ID last tried, so after a break it names the child that was not found.
    // The labeled block gives every lookup one shared error path.
    missingId: {
      id = R.id.commonEditContent;
      AppCompatEditText commonEditContent = ViewBindings.findChildViewById(rootView, id);
      if (commonEditContent == null) {
        break missingId;
      }

      // The root doubles as commonEditLayout, so this cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      ConstraintLayout commonEditLayout = (ConstraintLayout) rootView;

      return new DelegateDesignEditSingleBinding((ConstraintLayout) rootView, commonEditContent,
          commonEditLayout);
    }
    // getResourceName turns the numeric ID into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
