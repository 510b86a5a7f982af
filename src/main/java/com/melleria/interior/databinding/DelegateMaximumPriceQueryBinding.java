/*
 * Gives typed access to the views of the delegate_maximum_price_query layout. bind looks up two
 * AppCompatTextView children by ID and uses the root itself as maximumPriceQueryLayout, so that
 * field and getRoot return the same ConstraintLayout. A missing child ends bind with a
 * NullPointerException naming its ID.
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

public final class DelegateMaximumPriceQueryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView maximumPriceQueryContent;

  /**
   * Same object as rootView; it is never found by lookup, so its ID can never appear in the
   * missing-view message.
   */
  @NonNull
  public final ConstraintLayout maximumPriceQueryLayout;

  @NonNull
  public final AppCompatTextView maximumPriceQueryTitle;

  private DelegateMaximumPriceQueryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView maximumPriceQueryContent,
      @NonNull ConstraintLayout maximumPriceQueryLayout,
      @NonNull AppCompatTextView maximumPriceQueryTitle) {
    this.rootView = rootView;
    this.maximumPriceQueryContent = maximumPriceQueryContent;
    this.maximumPriceQueryLayout = maximumPriceQueryLayout;
    this.maximumPriceQueryTitle = maximumPriceQueryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateMaximumPriceQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateMaximumPriceQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root, not the parent; attaching, when
    // asked, is done next and needs a non-null parent.
    View root = inflater.inflate(R.layout.delegate_maximum_price_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateMaximumPriceQueryBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.maximumPriceQueryContent;
      AppCompatTextView maximumPriceQueryContent = ViewBindings.findChildViewById(rootView, id);
      if (maximumPriceQueryContent == null) {
        break missingId;
      }

      // The root is taken directly because findChildViewById searches only beneath rootView and
      // would not match the root's own ID; the cast throws ClassCastException for a
      // non-ConstraintLayout root.
      ConstraintLayout maximumPriceQueryLayout = (ConstraintLayout) rootView;

      // If the content view is found but this title is not, id ends as R.id.maximumPriceQueryTitle
      // and the exception names that view.
      id = R.id.maximumPriceQueryTitle;
      AppCompatTextView maximumPriceQueryTitle = ViewBindings.findChildViewById(rootView, id);
      if (maximumPriceQueryTitle == null) {
        break missingId;
      }

      return new DelegateMaximumPriceQueryBinding((ConstraintLayout) rootView,
          maximumPriceQueryContent, maximumPriceQueryLayout, maximumPriceQueryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
