/*
 * Exposes the views of the delegate_one_key_replay layout as typed fields: five AppCompatTextView
 * children and one UserRightsButtons child under a ConstraintLayout root. Callers either inflate
 * the layout, optionally attaching it to a parent, or bind a root they already have. bind looks up
 * the six children in a fixed sequence and builds the object only if every one is present;
 * otherwise it throws with the first missing ID. After construction the binding just holds those
 * views and returns the root through getRoot.
 */
package com.melleria.interior.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melleria.interior.R;
import com.melleria.interior.widget.UserRightsButtons;

public final class DelegateOneKeyReplayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView replayListBranch;

  @NonNull
  public final AppCompatTextView replayListBrandNo;

  @NonNull
  public final AppCompatTextView replayListCarNoTime;

  @NonNull
  public final AppCompatTextView replayListName;

  @NonNull
  public final AppCompatTextView replayListStatus;

  @NonNull
  public final UserRightsButtons replayListUserRights;

  private DelegateOneKeyReplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView replayListBranch, @NonNull AppCompatTextView replayListBrandNo,
      @NonNull AppCompatTextView replayListCarNoTime, @NonNull AppCompatTextView replayListName,
      @NonNull AppCompatTextView replayListStatus,
      @NonNull UserRightsButtons replayListUserRights) {
    this.rootView = rootView;
    this.replayListBranch = replayListBranch;
    this.replayListBrandNo = replayListBrandNo;
    this.replayListCarNoTime = replayListCarNoTime;
    this.replayListName = replayListName;
    this.replayListStatus = replayListStatus;
    this.replayListUserRights = replayListUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateOneKeyReplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone: no parent for layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateOneKeyReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches, so adding to the parent happens below only when
    // requested. That path throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.delegate_one_key_replay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateOneKeyReplayBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first; a break leaves that ID in place for the error message
    // after the block.
    missingId: {
      id = R.id.replayListBranch;
      AppCompatTextView replayListBranch = ViewBindings.findChildViewById(rootView, id);
      if (replayListBranch == null) {
        break missingId;
      }

      id = R.id.replayListBrandNo;
      AppCompatTextView replayListBrandNo = ViewBindings.findChildViewById(rootView, id);
      if (replayListBrandNo == null) {
        break missingId;
      }

      id = R.id.replayListCarNoTime;
      AppCompatTextView replayListCarNoTime = ViewBindings.findChildViewById(rootView, id);
      if (replayListCarNoTime == null) {
        break missingId;
      }

      id = R.id.replayListName;
      AppCompatTextView replayListName = ViewBindings.findChildViewById(rootView, id);
      if (replayListName == null) {
        break missingId;
      }

      id = R.id.replayListStatus;
      AppCompatTextView replayListStatus = ViewBindings.findChildViewById(rootView, id);
      if (replayListStatus == null) {
        break missingId;
      }

      id = R.id.replayListUserRights;
      UserRightsButtons replayListUserRights = ViewBindings.findChildViewById(rootView, id);
      if (replayListUserRights == null) {
        break missingId;
      }

      // Every child was found. The root is cast to ConstraintLayout without a check, so another
      // root type throws ClassCastException.
      return new DelegateOneKeyReplayBinding((ConstraintLayout) rootView, replayListBranch,
          replayListBrandNo, replayListCarNoTime, replayListName, replayListStatus,
          replayListUserRights);
    }
    // For example, if replayListCarNoTime is absent, the first two lookups succeed, the third
    // breaks with id equal to R.id.replayListCarNoTime, and getResourceName supplies its full name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
