/*
 * Connects the four child views of the dialog_single_select layout to typed final fields: a
 * RecyclerView, close and confirm images and a title in a ConstraintLayout root. Both inflate
 * overloads funnel into bind, which finds every child by ID before calling the private
 * constructor. A returned instance always has all four views set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melleria.interior.R;

/**
 * 单选dialog
 */
@SuppressWarnings("all")
public final class DialogSingleSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * No adapter or layout manager is attached here; the caller must supply both for the list to
   * show anything.
   */
  @NonNull
  public final RecyclerView commonSingleRecycler;

  @NonNull
  public final AppCompatImageView commonWheelDialogClose;

  @NonNull
  public final AppCompatImageView commonWheelDialogSure;

  @NonNull
  public final AppCompatTextView commonWheelDialogTitle;

  /**
   * Private and reached only from bind, so these arguments are always already-found, non-null
   * views.
   */
  private DialogSingleSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView commonSingleRecycler,
      @NonNull AppCompatImageView commonWheelDialogClose,
      @NonNull AppCompatImageView commonWheelDialogSure,
      @NonNull AppCompatTextView commonWheelDialogTitle) {
    this.rootView = rootView;
    this.commonSingleRecycler = commonSingleRecycler;
    this.commonWheelDialogClose = commonWheelDialogClose;
    this.commonWheelDialogSure = commonWheelDialogSure;
    this.commonWheelDialogTitle = commonWheelDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSingleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving layout params and placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSingleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the inflater returns this layout's root for bind rather
    // than the parent. Attaching is done separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_single_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSingleSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The recycler is checked first and the title last; the first lookup that returns null ends
    // the block with its ID in id. If the recycler and both images are found but
    // commonWheelDialogTitle is not, that ID is reported.
    missingId: {
      id = R.id.commonSingleRecycler;
      RecyclerView commonSingleRecycler = ViewBindings.findChildViewById(rootView, id);
      if (commonSingleRecycler == null) {
        break missingId;
      }

      id = R.id.commonWheelDialogClose;
      AppCompatImageView commonWheelDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (commonWheelDialogClose == null) {
        break missingId;
      }

      id = R.id.commonWheelDialogSure;
      AppCompatImageView commonWheelDialogSure = ViewBindings.findChildViewById(rootView, id);
      if (commonWheelDialogSure == null) {
        break missingId;
      }

      id = R.id.commonWheelDialogTitle;
      AppCompatTextView commonWheelDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonWheelDialogTitle == null) {
        break missingId;
      }

      // The root cast holds only when the layout's top element is a ConstraintLayout; otherwise a
      // ClassCastException is thrown here.
      return new DialogSingleSelectBinding((ConstraintLayout) rootView, commonSingleRecycler,
          commonWheelDialogClose, commonWheelDialogSure, commonWheelDialogTitle);
    }
    // Reached only by a break, so id names exactly the first child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
