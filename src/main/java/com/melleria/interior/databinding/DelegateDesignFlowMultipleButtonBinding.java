/*
 * Binds delegate_design_flow_multiple_button, whose root ConstraintLayout contains a FlowLayout
 * from the nex3z flowlayout library. inflate produces the view tree, and bind looks up the
 * FlowLayout by ID. If the FlowLayout is absent, bind throws, so callers always receive the root
 * and the flow container together.
 */
package com.melleria.interior.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melleria.interior.R;
import com.nex3z.flowlayout.FlowLayout;

public final class DelegateDesignFlowMultipleButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * findChildViewById returns a generic type that is cast at assignment. If a view with this ID is
   * not a FlowLayout, bind fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final FlowLayout designMultipleButtonFlow;

  private DelegateDesignFlowMultipleButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlowLayout designMultipleButtonFlow) {
    this.rootView = rootView;
    this.designMultipleButtonFlow = designMultipleButtonFlow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateDesignFlowMultipleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes no parent and no attaching, so the caller must add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateDesignFlowMultipleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the root can take layout params from parent, and addView below
    // attaches it only on request. A null parent combined with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.delegate_design_flow_multiple_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateDesignFlowMultipleButtonBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its ID.
    int id;
    // With one lookup, a break here always means the FlowLayout ID was not found under the root.
    missingId: {
      id = R.id.designMultipleButtonFlow;
      FlowLayout designMultipleButtonFlow = ViewBindings.findChildViewById(rootView, id);
      if (designMultipleButtonFlow == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds. A non-ConstraintLayout root throws
      // ClassCastException here.
      return new DelegateDesignFlowMultipleButtonBinding((ConstraintLayout) rootView,
          designMultipleButtonFlow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
