/*
 * Inflates the delegate_auction_car_sort layout and gives typed access to two text views and one
 * editable text field. Both inflate overloads go through bind, which resolves the three ids in
 * order and builds the binding only when all are found. A missing id ends bind with a
 * NullPointerException naming it.
 */
package com.melleria.interior.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melleria.interior.R;

/**
 * Obtained only through bind, since the constructor is private.
 */
public final class DelegateAuctionCarSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView sortCarInfoOne;

  @NonNull
  public final AppCompatTextView sortCarInfoTwo;

  /**
   * The only editable view in this binding; unlike the other two fields it is an
   * AppCompatEditText.
   */
  @NonNull
  public final AppCompatEditText sortCarNumber;

  private DelegateAuctionCarSortBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView sortCarInfoOne, @NonNull AppCompatTextView sortCarInfoTwo,
      @NonNull AppCompatEditText sortCarNumber) {
    this.rootView = rootView;
    this.sortCarInfoOne = sortCarInfoOne;
    this.sortCarInfoTwo = sortCarInfoTwo;
    this.sortCarNumber = sortCarNumber;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateAuctionCarSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateAuctionCarSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.delegate_auction_car_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateAuctionCarSortBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out with id set to that view's id, and any later lookups are skipped.
    missingId: {
      id = R.id.sortCarInfoOne;
      AppCompatTextView sortCarInfoOne = ViewBindings.findChildViewById(rootView, id);
      if (sortCarInfoOne == null) {
        break missingId;
      }

      id = R.id.sortCarInfoTwo;
      AppCompatTextView sortCarInfoTwo = ViewBindings.findChildViewById(rootView, id);
      if (sortCarInfoTwo == null) {
        break missingId;
      }

      id = R.id.sortCarNumber;
      AppCompatEditText sortCarNumber = ViewBindings.findChildViewById(rootView, id);
      if (sortCarNumber == null) {
        break missingId;
      }

      // Reached only with all three views found; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new DelegateAuctionCarSortBinding((ConstraintLayout) rootView, sortCarInfoOne,
          sortCarInfoTwo, sortCarNumber);
    }
    // Example: if sortCarNumber is absent, the two text views are found, the third lookup fails,
    // and the message names id/sortCarNumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
