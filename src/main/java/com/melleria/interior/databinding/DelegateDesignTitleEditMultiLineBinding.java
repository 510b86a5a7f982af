/*
 * Binds the delegate_design_title_edit_multi_line layout. inflate builds the tree and passes its
 * root to bind. bind finds the clear image, inner content layout, remark edit text and remark
 * title by id, and uses the root as commonEditRemarkLayout. The root must be a ConstraintLayout,
 * and getRoot and commonEditRemarkLayout share it.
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

public final class DelegateDesignTitleEditMultiLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView commonCleanImageView;

  /**
   * Found by id below the root, so it is a separate view from commonEditRemarkLayout.
   */
  @NonNull
  public final ConstraintLayout commonEditContentLayout;

  @NonNull
  public final AppCompatEditText commonEditRemarkContent;

  /**
   * The root itself, assigned in bind by a cast.
   */
  @NonNull
  public final ConstraintLayout commonEditRemarkLayout;

  @NonNull
  public final AppCompatTextView commonEditRemarkTitle;

  /**
   * Private; bind supplies every argument only after confirming each lookup.
   */
  private DelegateDesignTitleEditMultiLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView commonCleanImageView,
      @NonNull ConstraintLayout commonEditContentLayout,
      @NonNull AppCompatEditText commonEditRemarkContent,
      @NonNull ConstraintLayout commonEditRemarkLayout,
      @NonNull AppCompatTextView commonEditRemarkTitle) {
    this.rootView = rootView;
    this.commonCleanImageView = commonCleanImageView;
    this.commonEditContentLayout = commonEditContentLayout;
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
  public static DelegateDesignTitleEditMultiLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateDesignTitleEditMultiLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only contributes layout params.
    View root = inflater.inflate(R.layout.delegate_design_title_edit_multi_line, parent, false);
    // parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateDesignTitleEditMultiLineBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.commonCleanImageView;
      AppCompatImageView commonCleanImageView = ViewBindings.findChildViewById(rootView, id);
      if (commonCleanImageView == null) {
        break missingId;
      }

      id = R.id.commonEditContentLayout;
      // A view under this id that is not a ConstraintLayout throws ClassCastException here rather
      // than breaking out.
      ConstraintLayout commonEditContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonEditContentLayout == null) {
        break missingId;
      }

      id = R.id.commonEditRemarkContent;
      // Needs an AppCompatEditText-compatible view; any other class fails the same way.
      AppCompatEditText commonEditRemarkContent = ViewBindings.findChildViewById(rootView, id);
      if (commonEditRemarkContent == null) {
        break missingId;
      }

      // The cast follows three lookups, so missing children are reported before a wrong root type.
      ConstraintLayout commonEditRemarkLayout = (ConstraintLayout) rootView;

      id = R.id.commonEditRemarkTitle;
      AppCompatTextView commonEditRemarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonEditRemarkTitle == null) {
        break missingId;
      }

      return new DelegateDesignTitleEditMultiLineBinding((ConstraintLayout) rootView,
          commonCleanImageView, commonEditContentLayout, commonEditRemarkContent,
          commonEditRemarkLayout, commonEditRemarkTitle);
    }
    // id is whatever lookup returned null. With commonEditRemarkTitle absent, the three earlier
    // lookups pass, id is R.id.commonEditRemarkTitle, and its resource name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
