/*
 * Wraps the delegate_channel_business_offer layout, whose root must be a ConstraintLayout, and
 * keeps direct references to its six AppCompatTextView children and its UserRightsButtons child,
 * so callers set them without repeated id lookups. Both inflate overloads end in bind, and bind is
 * the only place an instance is built. Either every field is filled or bind throws, so a returned
 * object never holds a null view.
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

public final class DelegateChannelBusinessOfferBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView offerCarPlace;

  @NonNull
  public final AppCompatTextView offerComName;

  @NonNull
  public final AppCompatTextView offerDispatchTime;

  @NonNull
  public final AppCompatTextView offerName;

  @NonNull
  public final AppCompatTextView offerOverdueTime;

  @NonNull
  public final AppCompatTextView offerStatus;

  @NonNull
  public final UserRightsButtons offerUserRights;

  /**
   * Only stores what bind already found and checked. Fields are final, so views can be changed but
   * never swapped for others.
   */
  private DelegateChannelBusinessOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView offerCarPlace, @NonNull AppCompatTextView offerComName,
      @NonNull AppCompatTextView offerDispatchTime, @NonNull AppCompatTextView offerName,
      @NonNull AppCompatTextView offerOverdueTime, @NonNull AppCompatTextView offerStatus,
      @NonNull UserRightsButtons offerUserRights) {
    this.rootView = rootView;
    this.offerCarPlace = offerCarPlace;
    this.offerComName = offerComName;
    this.offerDispatchTime = offerDispatchTime;
    this.offerName = offerName;
    this.offerOverdueTime = offerOverdueTime;
    this.offerStatus = offerStatus;
    this.offerUserRights = offerUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater has nothing to build the root's LayoutParams from, so
   * layout_ attributes on the root element are dropped and the root is left unattached.
   */
  @NonNull
  public static DelegateChannelBusinessOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateChannelBusinessOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout's own root rather than
    // parent, which is what bind needs. parent is still used to turn the root's layout_ attributes
    // into LayoutParams.
    View root = inflater.inflate(R.layout.delegate_channel_business_offer, parent, false);
    // Attaching by hand means parent must be non-null whenever attachToParent is true, or addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the seven ids in a fixed order below rootView. The cast of rootView to ConstraintLayout
   * happens only after every lookup succeeds, so a root of another type throws ClassCastException
   * at that point.
   */
  @NonNull
  public static DelegateChannelBusinessOfferBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, whose id is then reported.
    int id;
    missingId: {
      id = R.id.offerCarPlace;
      // The view's type is taken from the variable, so a view that has this id but is not an
      // AppCompatTextView fails with ClassCastException here rather than with the missing-view
      // message.
      AppCompatTextView offerCarPlace = ViewBindings.findChildViewById(rootView, id);
      if (offerCarPlace == null) {
        break missingId;
      }

      id = R.id.offerComName;
      AppCompatTextView offerComName = ViewBindings.findChildViewById(rootView, id);
      if (offerComName == null) {
        break missingId;
      }

      id = R.id.offerDispatchTime;
      AppCompatTextView offerDispatchTime = ViewBindings.findChildViewById(rootView, id);
      if (offerDispatchTime == null) {
        break missingId;
      }

      id = R.id.offerName;
      AppCompatTextView offerName = ViewBindings.findChildViewById(rootView, id);
      if (offerName == null) {
        break missingId;
      }

      id = R.id.offerOverdueTime;
      AppCompatTextView offerOverdueTime = ViewBindings.findChildViewById(rootView, id);
      if (offerOverdueTime == null) {
        break missingId;
      }

      id = R.id.offerStatus;
      AppCompatTextView offerStatus = ViewBindings.findChildViewById(rootView, id);
      if (offerStatus == null) {
        break missingId;
      }

      id = R.id.offerUserRights;
      UserRightsButtons offerUserRights = ViewBindings.findChildViewById(rootView, id);
      if (offerUserRights == null) {
        break missingId;
      }

      return new DelegateChannelBusinessOfferBinding((ConstraintLayout) rootView, offerCarPlace,
          offerComName, offerDispatchTime, offerName, offerOverdueTime, offerStatus,
          offerUserRights);
    }
    // Reached only through a break. For example, if offerComName and offerStatus are both absent,
    // the second check breaks first, so only offerComName is named, in getResourceName's
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
