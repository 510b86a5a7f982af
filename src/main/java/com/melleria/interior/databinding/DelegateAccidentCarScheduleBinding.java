/*
 * Binds the accident car schedule entry layout: two image views, a nested ConstraintLayout, a
 * DashedLineView and three text views, all under a ConstraintLayout root. The inflate methods
 * build the tree from the layout resource and give its root to bind. bind resolves the seven
 * children by id in declaration order and returns a binding only when all are present. A missing
 * child stops the lookups and raises an exception naming it. The same scheduleNoteLine id also
 * appears in the empty, permission and receipt schedule bindings; each lookup is limited to its
 * own root, so the ids do not collide.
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
import com.melleria.interior.widget.DashedLineView;

public final class DelegateAccidentCarScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView scheduleNoteExpandIcon;

  @NonNull
  public final AppCompatImageView scheduleNoteIcon;

  /**
   * A ConstraintLayout nested inside the root; it is a separate view from the root returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout scheduleNoteLayout;

  /**
   * Typed as DashedLineView, so the view with this id must be that class or bind throws a
   * ClassCastException at the assignment.
   */
  @NonNull
  public final DashedLineView scheduleNoteLine;

  @NonNull
  public final AppCompatTextView scheduleNoteStatus;

  @NonNull
  public final AppCompatTextView scheduleNoteTime;

  @NonNull
  public final AppCompatTextView scheduleNoteTitle;

  private DelegateAccidentCarScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView scheduleNoteExpandIcon,
      @NonNull AppCompatImageView scheduleNoteIcon,
      @NonNull ConstraintLayout scheduleNoteLayout, @NonNull DashedLineView scheduleNoteLine,
      @NonNull AppCompatTextView scheduleNoteStatus, @NonNull AppCompatTextView scheduleNoteTime,
      @NonNull AppCompatTextView scheduleNoteTitle) {
    this.rootView = rootView;
    this.scheduleNoteExpandIcon = scheduleNoteExpandIcon;
    this.scheduleNoteIcon = scheduleNoteIcon;
    this.scheduleNoteLayout = scheduleNoteLayout;
    this.scheduleNoteLine = scheduleNoteLine;
    this.scheduleNoteStatus = scheduleNoteStatus;
    this.scheduleNoteTime = scheduleNoteTime;
    this.scheduleNoteTitle = scheduleNoteTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateAccidentCarScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater cannot turn the root's layout attributes into layout params,
    // so they only take effect when a container adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateAccidentCarScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the inflated root, which bind
    // requires; with a parent given, that parent still supplies the layout params. When
    // attachToParent is true the parent must be non-null for addView to work.
    View root = inflater.inflate(R.layout.delegate_accident_car_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateAccidentCarScheduleBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id holding the id it just tried, so the
    // message names the first missing view in check order.
    missingId: {
      id = R.id.scheduleNoteExpandIcon;
      AppCompatImageView scheduleNoteExpandIcon = ViewBindings.findChildViewById(rootView, id);
      if (scheduleNoteExpandIcon == null) {
        break missingId;
      }

      id = R.id.scheduleNoteIcon;
      AppCompatImageView scheduleNoteIcon = ViewBindings.findChildViewById(rootView, id);
      if (scheduleNoteIcon == null) {
        break missingId;
      }

      id = R.id.scheduleNoteLayout;
      // The search covers all descendants of rootView, so this lookup succeeds however deep the
      // nested layout sits, and views inside it can be found the same way.
      ConstraintLayout scheduleNoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduleNoteLayout == null) {
        break missingId;
      }

      id = R.id.scheduleNoteLine;
      DashedLineView scheduleNoteLine = ViewBindings.findChildViewById(rootView, id);
      if (scheduleNoteLine == null) {
        break missingId;
      }

      id = R.id.scheduleNoteStatus;
      AppCompatTextView scheduleNoteStatus = ViewBindings.findChildViewById(rootView, id);
      if (scheduleNoteStatus == null) {
        break missingId;
      }

      id = R.id.scheduleNoteTime;
      AppCompatTextView scheduleNoteTime = ViewBindings.findChildViewById(rootView, id);
      if (scheduleNoteTime == null) {
        break missingId;
      }

      id = R.id.scheduleNoteTitle;
      AppCompatTextView scheduleNoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (scheduleNoteTitle == null) {
        break missingId;
      }

      // Seven lookups must succeed before the root is cast; a root that is not a ConstraintLayout
      // throws a ClassCastException only at this point.
      return new DelegateAccidentCarScheduleBinding((ConstraintLayout) rootView,
          scheduleNoteExpandIcon, scheduleNoteIcon, scheduleNoteLayout, scheduleNoteLine,
          scheduleNoteStatus, scheduleNoteTime, scheduleNoteTitle);
    }
    // For example, if only scheduleNoteTime is absent, the six lookups before it pass and the
    // message ends in id/scheduleNoteTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
