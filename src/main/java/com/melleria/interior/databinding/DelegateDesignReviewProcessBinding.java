/*
 * Binds the delegate_design_review_process layout to typed view fields. Either inflate overload
 * builds the view tree and hands its root to bind. bind looks up six child views by id, checks
 * each one for presence and passes them with the root to the private constructor. The root must be
 * a ConstraintLayout, and it is stored twice: as rootView for getRoot and as commonLayout.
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

public final class DelegateDesignReviewProcessBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same object as commonLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled in bind by casting the root itself, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout commonLayout;

  @NonNull
  public final View receiptsFlowBottomLine;

  @NonNull
  public final AppCompatTextView receiptsFlowName;

  @NonNull
  public final AppCompatTextView receiptsFlowOpinion;

  @NonNull
  public final View receiptsFlowPoint;

  @NonNull
  public final AppCompatTextView receiptsFlowTime;

  @NonNull
  public final View receiptsFlowTopLine;

  /**
   * Private, so instances come only from bind, after every required view was found.
   */
  private DelegateDesignReviewProcessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout commonLayout, @NonNull View receiptsFlowBottomLine,
      @NonNull AppCompatTextView receiptsFlowName, @NonNull AppCompatTextView receiptsFlowOpinion,
      @NonNull View receiptsFlowPoint, @NonNull AppCompatTextView receiptsFlowTime,
      @NonNull View receiptsFlowTopLine) {
    this.rootView = rootView;
    this.commonLayout = commonLayout;
    this.receiptsFlowBottomLine = receiptsFlowBottomLine;
    this.receiptsFlowName = receiptsFlowName;
    this.receiptsFlowOpinion = receiptsFlowOpinion;
    this.receiptsFlowPoint = receiptsFlowPoint;
    this.receiptsFlowTime = receiptsFlowTime;
    this.receiptsFlowTopLine = receiptsFlowTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateDesignReviewProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params derived from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateDesignReviewProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the parent, when present, only supplies layout params; attaching is
    // done by the explicit addView below.
    View root = inflater.inflate(R.layout.delegate_design_review_process, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateDesignReviewProcessBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // This cast is unchecked and comes before any lookup, so a root that is not a
      // ConstraintLayout throws ClassCastException here rather than taking the missing-id path.
      ConstraintLayout commonLayout = (ConstraintLayout) rootView;

      id = R.id.receiptsFlowBottomLine;
      View receiptsFlowBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (receiptsFlowBottomLine == null) {
        break missingId;
      }

      id = R.id.receiptsFlowName;
      // findChildViewById returns a generic type, so a view with this id but of another class
      // throws ClassCastException on this assignment.
      AppCompatTextView receiptsFlowName = ViewBindings.findChildViewById(rootView, id);
      if (receiptsFlowName == null) {
        break missingId;
      }

      id = R.id.receiptsFlowOpinion;
      AppCompatTextView receiptsFlowOpinion = ViewBindings.findChildViewById(rootView, id);
      if (receiptsFlowOpinion == null) {
        break missingId;
      }

      id = R.id.receiptsFlowPoint;
      View receiptsFlowPoint = ViewBindings.findChildViewById(rootView, id);
      if (receiptsFlowPoint == null) {
        break missingId;
      }

      id = R.id.receiptsFlowTime;
      AppCompatTextView receiptsFlowTime = ViewBindings.findChildViewById(rootView, id);
      if (receiptsFlowTime == null) {
        break missingId;
      }

      id = R.id.receiptsFlowTopLine;
      View receiptsFlowTopLine = ViewBindings.findChildViewById(rootView, id);
      if (receiptsFlowTopLine == null) {
        break missingId;
      }

      return new DelegateDesignReviewProcessBinding((ConstraintLayout) rootView, commonLayout,
          receiptsFlowBottomLine, receiptsFlowName, receiptsFlowOpinion, receiptsFlowPoint,
          receiptsFlowTime, receiptsFlowTopLine);
    }
    // id still holds the lookup that failed. For example, with receiptsFlowTime absent, id is
    // R.id.receiptsFlowTime, and getResourceName turns it into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
