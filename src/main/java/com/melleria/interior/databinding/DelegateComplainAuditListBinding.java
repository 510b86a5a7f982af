/*
 * Wraps the delegate_complain_audit_list layout, whose root must be a ConstraintLayout, and keeps
 * references to five AppCompatTextView children and one UserRightsButtons child. The inflate
 * overloads produce the root and pass it to bind. bind is the only builder of instances: it finds
 * all six children and either returns an object with no null field or throws NullPointerException
 * naming the first id it could not find.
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

public final class DelegateComplainAuditListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public view field here, it is final and set once by the constructor, so the view
   * can be changed but not replaced.
   */
  @NonNull
  public final AppCompatTextView complainListDelay;

  @NonNull
  public final AppCompatTextView complainListKind;

  @NonNull
  public final AppCompatTextView complainListName;

  @NonNull
  public final AppCompatTextView complainListTele;

  @NonNull
  public final AppCompatTextView complainListTime;

  @NonNull
  public final UserRightsButtons complainListUserRights;

  /**
   * Stores only what bind has already checked; it is private so no other path can build an
   * instance with null views.
   */
  private DelegateComplainAuditListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView complainListDelay, @NonNull AppCompatTextView complainListKind,
      @NonNull AppCompatTextView complainListName, @NonNull AppCompatTextView complainListTele,
      @NonNull AppCompatTextView complainListTime, @NonNull UserRightsButtons complainListUserRights) {
    this.rootView = rootView;
    this.complainListDelay = complainListDelay;
    this.complainListKind = complainListKind;
    this.complainListName = complainListName;
    this.complainListTele = complainListTele;
    this.complainListTime = complainListTime;
    this.complainListUserRights = complainListUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateComplainAuditListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateComplainAuditListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root instead of parent, which is
    // the view bind must receive.
    View root = inflater.inflate(R.layout.delegate_complain_audit_list, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateComplainAuditListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, whose id is then reported.
    int id;
    missingId: {
      id = R.id.complainListDelay;
      AppCompatTextView complainListDelay = ViewBindings.findChildViewById(rootView, id);
      if (complainListDelay == null) {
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

      id = R.id.complainListTele;
      AppCompatTextView complainListTele = ViewBindings.findChildViewById(rootView, id);
      if (complainListTele == null) {
        break missingId;
      }

      id = R.id.complainListTime;
      AppCompatTextView complainListTime = ViewBindings.findChildViewById(rootView, id);
      if (complainListTime == null) {
        break missingId;
      }

      id = R.id.complainListUserRights;
      // Typed as UserRightsButtons, so a view with this id of another class throws
      // ClassCastException instead of the missing-view message.
      UserRightsButtons complainListUserRights = ViewBindings.findChildViewById(rootView, id);
      if (complainListUserRights == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all six lookups succeeded.
      return new DelegateComplainAuditListBinding((ConstraintLayout) rootView, complainListDelay,
          complainListKind, complainListName, complainListTele, complainListTime,
          complainListUserRights);
    }
    // Example: if only complainListTele is absent, the first three checks pass, the fourth breaks,
    // and the message names complainListTele in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
