/*
 * Binds the delegate_member_default_allot_marketing layout, where the ConstraintLayout root is
 * exposed both as the private root and as memberDefaultAllotMarketingLayout, plus one text view.
 * inflate creates the view tree and passes its root to bind. bind casts the root once, then looks
 * up the single text child by id. It throws with that id's resource name if the child is absent.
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

public final class DelegateMemberDefaultAllotMarketingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout memberDefaultAllotMarketingLayout;

  @NonNull
  public final AppCompatTextView memberDefaultAllotMarketingText;

  private DelegateMemberDefaultAllotMarketingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout memberDefaultAllotMarketingLayout,
      @NonNull AppCompatTextView memberDefaultAllotMarketingText) {
    this.rootView = rootView;
    this.memberDefaultAllotMarketingLayout = memberDefaultAllotMarketingLayout;
    this.memberDefaultAllotMarketingText = memberDefaultAllotMarketingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateMemberDefaultAllotMarketingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the root outside any view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateMemberDefaultAllotMarketingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent by hand when attachToParent is true, so parent must then be
    // non-null. bind always receives the layout root.
    View root = inflater.inflate(R.layout.delegate_member_default_allot_marketing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateMemberDefaultAllotMarketingBinding bind(@NonNull View rootView) {
    // The root view itself is the marketing layout.
    ConstraintLayout memberDefaultAllotMarketingLayout = (ConstraintLayout) rootView;

    // The cast above runs before any lookup. A root of another type therefore fails with
    // ClassCastException even when the text view exists.
    int id;
    missingId: {
      id = R.id.memberDefaultAllotMarketingText;
      AppCompatTextView memberDefaultAllotMarketingText = ViewBindings.findChildViewById(rootView, id);
      if (memberDefaultAllotMarketingText == null) {
        break missingId;
      }

      // rootView and memberDefaultAllotMarketingLayout end up referring to the same object.
      return new DelegateMemberDefaultAllotMarketingBinding((ConstraintLayout) rootView,
          memberDefaultAllotMarketingLayout, memberDefaultAllotMarketingText);
    }
    // For example: "Missing required view with ID:
    // com.melleria.interior:id/memberDefaultAllotMarketingText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
