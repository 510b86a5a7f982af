/*
 * Turns the activity_prepare_member_transfer layout into an object with one typed, final field per
 * required view. Both inflate overloads inflate the layout and then call bind, and bind can also
 * be given a root that was inflated elsewhere. bind looks up six descendants of the root in a
 * fixed order and throws at the first one it cannot find, so a binding that is returned never
 * holds a null view.
 */
package com.melleria.interior.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.classic.common.MultipleStatusView;
import com.melleria.interior.R;
import com.melleria.interior.widget.InteriorToolBar;

public final class ActivityPrepareMemberTransferBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, as the ViewBinding contract expects; it is the same
   * object bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InteriorToolBar interiorToolBar;

  @NonNull
  public final ConstraintLayout receiptsEditBottomLayout;

  @NonNull
  public final AppCompatTextView receiptsEditRightBtn;

  @NonNull
  public final MultipleStatusView statusView;

  @NonNull
  public final AppCompatTextView transferServiceNote;

  @NonNull
  public final RecyclerView transferServiceRecycler;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked every
   * argument for null. The constructor only stores the references.
   */
  private ActivityPrepareMemberTransferBinding(@NonNull ConstraintLayout rootView,
      @NonNull InteriorToolBar interiorToolBar, @NonNull ConstraintLayout receiptsEditBottomLayout,
      @NonNull AppCompatTextView receiptsEditRightBtn, @NonNull MultipleStatusView statusView,
      @NonNull AppCompatTextView transferServiceNote,
      @NonNull RecyclerView transferServiceRecycler) {
    this.rootView = rootView;
    this.interiorToolBar = interiorToolBar;
    this.receiptsEditBottomLayout = receiptsEditBottomLayout;
    this.receiptsEditRightBtn = receiptsEditRightBtn;
    this.statusView = statusView;
    this.transferServiceNote = transferServiceNote;
    this.transferServiceRecycler = transferServiceRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrepareMemberTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so no container supplies layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrepareMemberTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, because the parent only supplies
    // layout params here. With true, inflate would return the parent instead of the layout root,
    // so attaching is done by hand below and bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_prepare_member_transfer, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrepareMemberTransferBinding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id before its lookup, so a break out of this labelled block leaves id
    // holding the first view that was missing. Reaching the return means all six were found.
    missingId: {
      id = R.id.interiorToolBar;
      InteriorToolBar interiorToolBar = ViewBindings.findChildViewById(rootView, id);
      if (interiorToolBar == null) {
        break missingId;
      }

      id = R.id.receiptsEditBottomLayout;
      ConstraintLayout receiptsEditBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiptsEditBottomLayout == null) {
        break missingId;
      }

      id = R.id.receiptsEditRightBtn;
      AppCompatTextView receiptsEditRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (receiptsEditRightBtn == null) {
        break missingId;
      }

      id = R.id.statusView;
      MultipleStatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.transferServiceNote;
      AppCompatTextView transferServiceNote = ViewBindings.findChildViewById(rootView, id);
      if (transferServiceNote == null) {
        break missingId;
      }

      id = R.id.transferServiceRecycler;
      RecyclerView transferServiceRecycler = ViewBindings.findChildViewById(rootView, id);
      if (transferServiceRecycler == null) {
        break missingId;
      }

      // The root is cast, not looked up, so the layout's top element must be a ConstraintLayout or
      // this line throws ClassCastException.
      return new ActivityPrepareMemberTransferBinding((ConstraintLayout) rootView, interiorToolBar,
          receiptsEditBottomLayout, receiptsEditRightBtn, statusView, transferServiceNote,
          transferServiceRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
