/*
 * Binds the delegate_poi_search_result layout, holding its ConstraintLayout root and three
 * required text views in final fields. Inflation through either inflate overload ends in bind.
 * bind looks up each view by ID and only then constructs the instance, so a returned binding never
 * has a missing view.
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

public final class DelegatePoiSearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView resultAddress;

  @NonNull
  public final AppCompatTextView resultDistance;

  @NonNull
  public final AppCompatTextView resultName;

  private DelegatePoiSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView resultAddress, @NonNull AppCompatTextView resultDistance,
      @NonNull AppCompatTextView resultName) {
    this.rootView = rootView;
    this.resultAddress = resultAddress;
    this.resultDistance = resultDistance;
    this.resultName = resultName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegatePoiSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is returned unattached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegatePoiSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, which bind requires;
    // passing true would return parent instead. When attachToParent is true, parent must be
    // non-null for the addView call below.
    View root = inflater.inflate(R.layout.delegate_poi_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegatePoiSearchResultBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its ID.
    int id;
    missingId: {
      id = R.id.resultAddress;
      AppCompatTextView resultAddress = ViewBindings.findChildViewById(rootView, id);
      if (resultAddress == null) {
        break missingId;
      }

      id = R.id.resultDistance;
      AppCompatTextView resultDistance = ViewBindings.findChildViewById(rootView, id);
      if (resultDistance == null) {
        break missingId;
      }

      id = R.id.resultName;
      AppCompatTextView resultName = ViewBindings.findChildViewById(rootView, id);
      if (resultName == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null. rootView is cast here, so a root
      // that is not a ConstraintLayout throws ClassCastException.
      return new DelegatePoiSearchResultBinding((ConstraintLayout) rootView, resultAddress,
          resultDistance, resultName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing distance view leaves id = R.id.resultDistance. The message then names
    // that resource, and the resultName lookup never runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
