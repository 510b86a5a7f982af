/*
 * Binds the delegate_procedure_image_car_list layout, keeping two text views, procedureBrandNo and
 * procedureCarNo. inflate creates the view tree and optionally attaches it before calling bind.
 * bind looks up both IDs, brand first, and returns the binding only when both exist; otherwise it
 * throws an exception naming the missing ID.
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

public final class DelegateProcedureImageCarListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView procedureBrandNo;

  @NonNull
  public final AppCompatTextView procedureCarNo;

  /**
   * Private, so every instance comes from bind with both text views already checked.
   */
  private DelegateProcedureImageCarListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView procedureBrandNo, @NonNull AppCompatTextView procedureCarNo) {
    this.rootView = rootView;
    this.procedureBrandNo = procedureBrandNo;
    this.procedureCarNo = procedureCarNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateProcedureImageCarListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container LayoutParams are applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateProcedureImageCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the returned view is the inflated root rather than parent. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.delegate_procedure_image_car_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateProcedureImageCarListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    // If both views are absent, the message names procedureBrandNo, because it is checked before
    // procedureCarNo.
    missingId: {
      id = R.id.procedureBrandNo;
      AppCompatTextView procedureBrandNo = ViewBindings.findChildViewById(rootView, id);
      if (procedureBrandNo == null) {
        break missingId;
      }

      id = R.id.procedureCarNo;
      AppCompatTextView procedureCarNo = ViewBindings.findChildViewById(rootView, id);
      if (procedureCarNo == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; otherwise it throws ClassCastException.
      return new DelegateProcedureImageCarListBinding((ConstraintLayout) rootView, procedureBrandNo,
          procedureCarNo);
    }
    // id is whichever of the two IDs failed, and is rendered as its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
