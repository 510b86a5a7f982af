/*
 * Binds the delegate_design_title_edit_multi_line_vertical layout, which binds no inner content
 * layout. bind looks up the clear image, remark edit text and remark title by id and uses the root
 * as commonEditRemarkLayout. inflate always routes through bind, so a missing id or a root that is
 * not a ConstraintLayout fails before any binding exists.
 */
package com.melleria.interior.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melleria.interior.R;

public final class DelegateDesignTitleEditMultiLineVerticalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView commonCleanImageView;

  @NonNull
  public final AppCompatEditText commonEditRemarkContent;

  /**
   * Assigned the root view by a cast, so it equals getRoot.
   */
  @NonNull
  public final ConstraintLayout commonEditRemarkLayout;

  @NonNull
  public final AppCompatTextView commonEditRemarkTitle;

  /**
   * Reachable only from bind, after each child was found.
   */
  private DelegateDesignTitleEditMultiLineVerticalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView commonCleanImageView,
      @NonNull AppCompatEditText commonEditRemarkContent,
      @NonNull ConstraintLayout commonEditRemarkLayout,
      @NonNull AppCompatTextView commonEditRemarkTitle) {
    this.rootView = rootView;
    this.commonCleanImageView = commonCleanImageView;
    this.commonEditRemarkContent = commonEditRemarkContent;
    this.commonEditRemarkLayout = commonEditRemarkLayout;
    this.commonEditRemarkTitle = commonEditRemarkTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateDesignTitleEditMultiLineVerticalBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root stays detached with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateDesignTitleEditMultiLineVerticalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false; attaching is done separately so the parent only affects layout params here.
    View root = inflater.inflate(R.layout.delegate_design_title_edit_multi_line_vertical, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateDesignTitleEditMultiLineVerticalBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.commonCleanImageView;
      AppCompatImageView commonCleanImageView = ViewBindings.findChildViewById(rootView, id);
      if (commonCleanImageView == null) {
        break missingId;
      }

      id = R.id.commonEditRemarkContent;
      // The generic lookup casts on assignment, so a view with this id of another class throws
      // ClassCastException.
      AppCompatEditText commonEditRemarkContent = ViewBindings.findChildViewById(rootView, id);
      if (commonEditRemarkContent == null) {
        break missingId;
      }

      // Cast after two successful lookups, so their absence is reported before a wrong root type.
      ConstraintLayout commonEditRemarkLayout = (ConstraintLayout) rootView;

      id = R.id.commonEditRemarkTitle;
      AppCompatTextView commonEditRemarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonEditRemarkTitle == null) {
        break missingId;
      }

      return new DelegateDesignTitleEditMultiLineVerticalBinding((ConstraintLayout) rootView,
          commonCleanImageView, commonEditRemarkContent, commonEditRemarkLayout,
          commonEditRemarkTitle);
    }
    // For example, if commonCleanImageView is missing, bind stops at the first lookup, and the
    // message names commonCleanImageView via getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
