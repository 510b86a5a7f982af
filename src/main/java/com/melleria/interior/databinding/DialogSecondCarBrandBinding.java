/*
 * Connects the seven child views of the dialog_second_car_brand layout to typed final fields:
 * close and confirm images, a title, a search edit field, a nested search ConstraintLayout, a
 * MultipleStatusView and a RecyclerView. Inflation through either inflate overload always flows
 * into bind. bind searches the root for each of the seven IDs in turn and builds the instance only
 * when every one resolves. getRoot exposes the outer ConstraintLayout, which is a different view
 * from commonSearchLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.classic.common.MultipleStatusView;
import com.melleria.interior.R;

/**
 * 二手车的品牌选择
 */
@SuppressWarnings("all")
public final class DialogSecondCarBrandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView commonClose;

  @NonNull
  public final RecyclerView commonRecycler;

  @NonNull
  public final AppCompatEditText commonSearchEdit;

  /**
   * This is a child container found by its own ID, not the root. Only the root comes back from
   * getRoot, while this nested layout is public for direct use.
   */
  @NonNull
  public final ConstraintLayout commonSearchLayout;

  @NonNull
  public final MultipleStatusView commonStatusView;

  @NonNull
  public final AppCompatImageView commonSure;

  @NonNull
  public final AppCompatTextView commonTitle;

  /**
   * Private, and called only after bind has checked all seven views, so every public field is
   * non-null from construction on.
   */
  private DialogSecondCarBrandBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView commonClose, @NonNull RecyclerView commonRecycler,
      @NonNull AppCompatEditText commonSearchEdit,
      @NonNull ConstraintLayout commonSearchLayout, @NonNull MultipleStatusView commonStatusView,
      @NonNull AppCompatImageView commonSure, @NonNull AppCompatTextView commonTitle) {
    this.rootView = rootView;
    this.commonClose = commonClose;
    this.commonRecycler = commonRecycler;
    this.commonSearchEdit = commonSearchEdit;
    this.commonSearchLayout = commonSearchLayout;
    this.commonStatusView = commonStatusView;
    this.commonSure = commonSure;
    this.commonTitle = commonTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSecondCarBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching: the root is returned detached, and sizing is left to
    // whatever the caller adds it to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSecondCarBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToParent is false yields layout params from the parent
    // without adding the root to it. addView below does the attaching, and a null parent there
    // throws.
    View root = inflater.inflate(R.layout.dialog_second_car_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSecondCarBrandBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The seven lookups run in this order, and the first null stops the search with its ID in id.
    // For example, if commonClose, commonRecycler and commonSearchEdit resolve but
    // commonSearchLayout does not, the error names commonSearchLayout and the last three views are
    // never checked.
    missingId: {
      id = R.id.commonClose;
      AppCompatImageView commonClose = ViewBindings.findChildViewById(rootView, id);
      if (commonClose == null) {
        break missingId;
      }

      id = R.id.commonRecycler;
      RecyclerView commonRecycler = ViewBindings.findChildViewById(rootView, id);
      if (commonRecycler == null) {
        break missingId;
      }

      id = R.id.commonSearchEdit;
      AppCompatEditText commonSearchEdit = ViewBindings.findChildViewById(rootView, id);
      if (commonSearchEdit == null) {
        break missingId;
      }

      id = R.id.commonSearchLayout;
      // The nested layout is searched from rootView like the others, so its ID only needs to be
      // unique somewhere under the root.
      ConstraintLayout commonSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonSearchLayout == null) {
        break missingId;
      }

      id = R.id.commonStatusView;
      MultipleStatusView commonStatusView = ViewBindings.findChildViewById(rootView, id);
      if (commonStatusView == null) {
        break missingId;
      }

      id = R.id.commonSure;
      AppCompatImageView commonSure = ViewBindings.findChildViewById(rootView, id);
      if (commonSure == null) {
        break missingId;
      }

      id = R.id.commonTitle;
      AppCompatTextView commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      return new DialogSecondCarBrandBinding((ConstraintLayout) rootView, commonClose,
          commonRecycler, commonSearchEdit, commonSearchLayout, commonStatusView, commonSure,
          commonTitle);
    }
    // The resource name of the first missing ID goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
