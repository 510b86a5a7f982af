/*
 * Inflates delegate_available_coupon_list and binds its two text views, name and validity, to
 * final fields on a ConstraintLayout root. Both inflate overloads return through bind, which looks
 * up name and then validity. It throws a NullPointerException naming the first id it cannot find,
 * so every binding returned holds two non-null views.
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

public final class DelegateAvailableCouponListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView couponName;

  @NonNull
  public final AppCompatTextView couponValidity;

  /**
   * Private, so the only route to an instance is bind, after both lookups have succeeded.
   */
  private DelegateAvailableCouponListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView couponName, @NonNull AppCompatTextView couponValidity) {
    this.rootView = rootView;
    this.couponName = couponName;
    this.couponValidity = couponValidity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateAvailableCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation for a caller that attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateAvailableCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets it supply the layout params while root stays the
    // layout's own view. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.delegate_available_coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateAvailableCouponListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Checked before validity, so if both are missing the message names couponName.
      id = R.id.couponName;
      AppCompatTextView couponName = ViewBindings.findChildViewById(rootView, id);
      if (couponName == null) {
        break missingId;
      }

      id = R.id.couponValidity;
      AppCompatTextView couponValidity = ViewBindings.findChildViewById(rootView, id);
      if (couponValidity == null) {
        break missingId;
      }

      // The cast runs only after both children are found, so a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new DelegateAvailableCouponListBinding((ConstraintLayout) rootView, couponName,
          couponValidity);
    }
    // Reached only by break, with id still holding the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
