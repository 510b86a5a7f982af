/*
 * Binds the delegate_quote_query layout, keeping six text views and one UserRightsButtons widget.
 * Both inflate overloads inflate the layout and forward the root to bind. bind resolves the seven
 * IDs one after another in a fixed order and stops at the first missing one, throwing with that
 * ID's name. Only when every lookup succeeds does it call the private constructor, so a returned
 * binding never holds a null view.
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

public final class DelegateQuoteQueryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView quoteQueryBidding;

  @NonNull
  public final AppCompatTextView quoteQueryBrand;

  @NonNull
  public final AppCompatTextView quoteQueryCarNo;

  @NonNull
  public final AppCompatTextView quoteQueryComName;

  @NonNull
  public final AppCompatTextView quoteQueryNo;

  @NonNull
  public final AppCompatTextView quoteQueryPlace;

  /**
   * Unlike the six text fields above, this field holds the app's own UserRightsButtons type, so
   * the view at its ID must be of that class.
   */
  @NonNull
  public final UserRightsButtons quoteQueryUserRights;

  /**
   * The six text-view parameters share one type, so they are matched by position only. Reordering
   * arguments in bind would still compile but would put views in the wrong fields.
   */
  private DelegateQuoteQueryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView quoteQueryBidding, @NonNull AppCompatTextView quoteQueryBrand,
      @NonNull AppCompatTextView quoteQueryCarNo, @NonNull AppCompatTextView quoteQueryComName,
      @NonNull AppCompatTextView quoteQueryNo, @NonNull AppCompatTextView quoteQueryPlace,
      @NonNull UserRightsButtons quoteQueryUserRights) {
    this.rootView = rootView;
    this.quoteQueryBidding = quoteQueryBidding;
    this.quoteQueryBrand = quoteQueryBrand;
    this.quoteQueryCarNo = quoteQueryCarNo;
    this.quoteQueryComName = quoteQueryComName;
    this.quoteQueryNo = quoteQueryNo;
    this.quoteQueryPlace = quoteQueryPlace;
    this.quoteQueryUserRights = quoteQueryUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateQuoteQueryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes get no container LayoutParams and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateQuoteQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it supply LayoutParams while inflate still returns the
    // inflated root needed by bind.
    View root = inflater.inflate(R.layout.delegate_quote_query, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateQuoteQueryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    // Checked order is bidding, brand, car number, company name, number, place, user rights. If
    // both quoteQueryNo and quoteQueryPlace are missing, the message names quoteQueryNo.
    missingId: {
      id = R.id.quoteQueryBidding;
      AppCompatTextView quoteQueryBidding = ViewBindings.findChildViewById(rootView, id);
      if (quoteQueryBidding == null) {
        break missingId;
      }

      id = R.id.quoteQueryBrand;
      AppCompatTextView quoteQueryBrand = ViewBindings.findChildViewById(rootView, id);
      if (quoteQueryBrand == null) {
        break missingId;
      }

      id = R.id.quoteQueryCarNo;
      AppCompatTextView quoteQueryCarNo = ViewBindings.findChildViewById(rootView, id);
      if (quoteQueryCarNo == null) {
        break missingId;
      }

      id = R.id.quoteQueryComName;
      AppCompatTextView quoteQueryComName = ViewBindings.findChildViewById(rootView, id);
      if (quoteQueryComName == null) {
        break missingId;
      }

      id = R.id.quoteQueryNo;
      AppCompatTextView quoteQueryNo = ViewBindings.findChildViewById(rootView, id);
      if (quoteQueryNo == null) {
        break missingId;
      }

      id = R.id.quoteQueryPlace;
      AppCompatTextView quoteQueryPlace = ViewBindings.findChildViewById(rootView, id);
      if (quoteQueryPlace == null) {
        break missingId;
      }

      id = R.id.quoteQueryUserRights;
      // The generic lookup result is cast to UserRightsButtons on assignment, so a different view
      // class at this ID throws ClassCastException rather than falling to the null check.
      UserRightsButtons quoteQueryUserRights = ViewBindings.findChildViewById(rootView, id);
      if (quoteQueryUserRights == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DelegateQuoteQueryBinding((ConstraintLayout) rootView, quoteQueryBidding,
          quoteQueryBrand, quoteQueryCarNo, quoteQueryComName, quoteQueryNo, quoteQueryPlace,
          quoteQueryUserRights);
    }
    // The failed id is turned into its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
