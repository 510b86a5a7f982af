/*
 * Wraps the delegate_design_title_fold layout, a title text and an arrow image inside a
 * ConstraintLayout root, in an object with one typed field per view. Both inflate overloads end in
 * bind. bind looks up the two children in turn and builds the instance only when both exist.
 * Otherwise it throws with the resource name of the first child it could not find.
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

public final class DelegateDesignTitleFoldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView commonArrowBtn;

  @NonNull
  public final AppCompatTextView commonTitle;

  @NonNull
  public final ConstraintLayout commonTitleLayout;

  private DelegateDesignTitleFoldBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView commonArrowBtn, @NonNull AppCompatTextView commonTitle,
      @NonNull ConstraintLayout commonTitleLayout) {
    this.rootView = rootView;
    this.commonArrowBtn = commonArrowBtn;
    this.commonTitle = commonTitle;
    this.commonTitleLayout = commonTitleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateDesignTitleFoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateDesignTitleFoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches at this step. The parent only shapes the layout params, and the
    // manual addView joins the view to the parent when asked. A true flag with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.delegate_design_title_fold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateDesignTitleFoldBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.commonArrowBtn;
      AppCompatImageView commonArrowBtn = ViewBindings.findChildViewById(rootView, id);
      if (commonArrowBtn == null) {
        break missingId;
      }

      id = R.id.commonTitle;
      AppCompatTextView commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      // The title layout field is the same object as the root, so no lookup or id update is needed
      // for it.
      ConstraintLayout commonTitleLayout = (ConstraintLayout) rootView;

      return new DelegateDesignTitleFoldBinding((ConstraintLayout) rootView, commonArrowBtn,
          commonTitle, commonTitleLayout);
    }
    // If commonTitle is the absent view, id was set to R.id.commonTitle just before its lookup, so
    // the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
