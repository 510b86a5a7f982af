/*
 * Binds the delegate_member_default_allot_date layout: a ConstraintLayout root with three text
 * views and a constraintlayout Layer. inflate creates the views and passes the root to bind, and
 * bind can also be called on a root inflated elsewhere. bind finds each child by id in declaration
 * order, End, Layer, Start, To. It returns the binding only when all four are present. A missing
 * child ends the search at once and is reported by its resource name.
 */
package com.melleria.interior.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melleria.interior.R;

public final class DelegateMemberDefaultAllotDateBinding implements ViewBinding {
  /**
   * getRoot returns this field. It is filled by casting the view given to bind, so the root must
   * be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView memberDefaultAllotDateEnd;

  @NonNull
  public final Layer memberDefaultAllotDateLayer;

  @NonNull
  public final AppCompatTextView memberDefaultAllotDateStart;

  @NonNull
  public final AppCompatTextView memberDefaultAllotDateTo;

  private DelegateMemberDefaultAllotDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView memberDefaultAllotDateEnd,
      @NonNull Layer memberDefaultAllotDateLayer,
      @NonNull AppCompatTextView memberDefaultAllotDateStart,
      @NonNull AppCompatTextView memberDefaultAllotDateTo) {
    this.rootView = rootView;
    this.memberDefaultAllotDateEnd = memberDefaultAllotDateEnd;
    this.memberDefaultAllotDateLayer = memberDefaultAllotDateLayer;
    this.memberDefaultAllotDateStart = memberDefaultAllotDateStart;
    this.memberDefaultAllotDateTo = memberDefaultAllotDateTo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateMemberDefaultAllotDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attach. The caller is responsible for putting getRoot into a
    // view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateMemberDefaultAllotDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is always the layout root. The parent
    // is passed only for layout params. A true attachToParent needs a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.delegate_member_default_allot_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateMemberDefaultAllotDateBinding bind(@NonNull View rootView) {
    // The Layer is found the same way as the text views. Its absence also stops the lookups and is
    // reported under its own id.
    int id;
    missingId: {
      id = R.id.memberDefaultAllotDateEnd;
      AppCompatTextView memberDefaultAllotDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (memberDefaultAllotDateEnd == null) {
        break missingId;
      }

      id = R.id.memberDefaultAllotDateLayer;
      Layer memberDefaultAllotDateLayer = ViewBindings.findChildViewById(rootView, id);
      if (memberDefaultAllotDateLayer == null) {
        break missingId;
      }

      id = R.id.memberDefaultAllotDateStart;
      AppCompatTextView memberDefaultAllotDateStart = ViewBindings.findChildViewById(rootView, id);
      if (memberDefaultAllotDateStart == null) {
        break missingId;
      }

      id = R.id.memberDefaultAllotDateTo;
      AppCompatTextView memberDefaultAllotDateTo = ViewBindings.findChildViewById(rootView, id);
      if (memberDefaultAllotDateTo == null) {
        break missingId;
      }

      // All four locals are non-null here. A lookup whose id matched a view of the wrong type
      // would already have thrown ClassCastException at assignment.
      return new DelegateMemberDefaultAllotDateBinding((ConstraintLayout) rootView,
          memberDefaultAllotDateEnd, memberDefaultAllotDateLayer, memberDefaultAllotDateStart,
          memberDefaultAllotDateTo);
    }
    // For example: "Missing required view with ID:
    // com.melleria.interior:id/memberDefaultAllotDateLayer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
