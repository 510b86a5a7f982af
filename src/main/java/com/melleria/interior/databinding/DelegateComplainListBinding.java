/*
 * Wraps the delegate_complain_list layout, whose root must be a ConstraintLayout, and keeps typed
 * references to six AppCompatTextView children and one UserRightsButtons child. Both inflate
 * overloads end in bind, and bind alone builds instances. bind looks up all seven children by id
 * and either returns an object with every field set or throws NullPointerException naming the
 * first id it could not find. The layout differs from the audit list by having insurance and
 * status views and no tele view.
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

public final class DelegateComplainListBinding implements ViewBinding {
  /**
   * The root passed to bind, kept private and exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public final view fields are assigned once in the constructor and are never null after bind
   * returns.
   */
  @NonNull
  public final AppCompatTextView complainListDelay;

  @NonNull
  public final AppCompatTextView complainListInsurance;

  @NonNull
  public final AppCompatTextView complainListKind;

  @NonNull
  public final AppCompatTextView complainListName;

  @NonNull
  public final AppCompatTextView complainListStatus;

  @NonNull
  public final AppCompatTextView complainListTime;

  @NonNull
  public final UserRightsButtons complainListUserRights;

  /**
   * Private, so every instance comes from bind with all seven children confirmed present.
   */
  private DelegateComplainListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView complainListDelay,
      @NonNull AppCompatTextView complainListInsurance, @NonNull AppCompatTextView complainListKind,
      @NonNull AppCompatTextView complainListName, @NonNull AppCompatTextView complainListStatus,
      @NonNull AppCompatTextView complainListTime, @NonNull UserRightsButtons complainListUserRights) {
    this.rootView = rootView;
    this.complainListDelay = complainListDelay;
    this.complainListInsurance = complainListInsurance;
    this.complainListKind = complainListKind;
    this.complainListName = complainListName;
    this.complainListStatus = complainListStatus;
    this.complainListTime = complainListTime;
    this.complainListUserRights = complainListUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateComplainListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateComplainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflated root, not parent, is returned and handed to
    // bind; parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.delegate_complain_list, parent, false);
    // Adds the root to parent only on request; parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateComplainListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, whose id is then reported.
    int id;
    missingId: {
      id = R.id.complainListDelay;
      // The expected type comes from the variable, so a view with this id of another class throws
      // ClassCastException instead of being treated as missing.
      AppCompatTextView complainListDelay = ViewBindings.findChildViewById(rootView, id);
      if (complainListDelay == null) {
        break missingId;
      }

      id = R.id.complainListInsurance;
      AppCompatTextView complainListInsurance = ViewBindings.findChildViewById(rootView, id);
      if (complainListInsurance == null) {
        break missingId;
      }

      id = R.id.complainListKind;
      AppCompatTextView complainListKind = ViewBindings.findChildViewById(rootView, id);
      if (complainListKind == null) {
        break missingId;
      }

      id = R.id.complainListName;
      AppCompatTextView complainListName = ViewBindings.findChildViewById(rootView, id);
      if (complainListName == null) {
        break missingId;
      }

      id = R.id.complainListStatus;
      AppCompatTextView complainListStatus = ViewBindings.findChildViewById(rootView, id);
      if (complainListStatus == null) {
        break missingId;
      }

      id = R.id.complainListTime;
      AppCompatTextView complainListTime = ViewBindings.findChildViewById(rootView, id);
      if (complainListTime == null) {
        break missingId;
      }

      id = R.id.complainListUserRights;
      UserRightsButtons complainListUserRights = ViewBindings.findChildViewById(rootView, id);
      if (complainListUserRights == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout runs only after all seven lookups, so a wrong root type
      // surfaces as ClassCastException here.
      return new DelegateComplainListBinding((ConstraintLayout) rootView, complainListDelay,
          complainListInsurance, complainListKind, complainListName, complainListStatus,
          complainListTime, complainListUserRights);
    }
    // Example: with complainListInsurance and complainListStatus both absent, the second check
    // breaks first and only complainListInsurance is named, as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
