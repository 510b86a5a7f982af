/*
 * Holds the root ConstraintLayout and the six child views of one flow-step layout. inflate creates
 * the tree and hands its root to bind. bind resolves each id in a fixed order and either returns a
 * binding with every field set or throws NullPointerException naming the first id it could not
 * find.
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

/**
 * Binding for R.layout.delegate_receipts_detail_flow, one step of a receipt's audit flow. The two
 * lines and the point are plain views; every one of the six must exist.
 */
public final class DelegateReceiptsDetailFlowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
   * This constructor is reached only from bind, after all six lookups succeed.
   */
  private DelegateReceiptsDetailFlowBinding(@NonNull ConstraintLayout rootView,
      @NonNull View receiptsFlowBottomLine, @NonNull AppCompatTextView receiptsFlowName,
      @NonNull AppCompatTextView receiptsFlowOpinion, @NonNull View receiptsFlowPoint,
      @NonNull AppCompatTextView receiptsFlowTime, @NonNull View receiptsFlowTopLine) {
    this.rootView = rootView;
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
  public static DelegateReceiptsDetailFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflate(inflater, null, false): the root is neither attached nor given
    // parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateReceiptsDetailFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the layout's root, not the parent. When
    // attaching is asked for, addView does it instead.
    View root = inflater.inflate(R.layout.delegate_receipts_detail_flow, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateReceiptsDetailFlowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup leaves id at that view's id and jumps past the constructor to the error
    // below.
    missingId: {
      // Lookups run in field-name order, so when several views are missing, only the earliest one
      // in this order is reported.
      id = R.id.receiptsFlowBottomLine;
      // This field is typed as View, so any view class with this id is accepted. The text views
      // below fail with ClassCastException if their id belongs to another kind of view.
      View receiptsFlowBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (receiptsFlowBottomLine == null) {
        break missingId;
      }

      id = R.id.receiptsFlowName;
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

      // Constructed only when all six views exist. A non-ConstraintLayout root fails this cast.
      return new DelegateReceiptsDetailFlowBinding((ConstraintLayout) rootView,
          receiptsFlowBottomLine, receiptsFlowName, receiptsFlowOpinion, receiptsFlowPoint,
          receiptsFlowTime, receiptsFlowTopLine);
    }
    // The resource name, in package:type/name form, shows which id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
