/*
 * Binds the scrap finish row. inflate creates the view tree, and bind finds four required
 * children: info, status, title and user rights. bind stops at the first missing child and throws
 * NullPointerException with that ID's resource name. Otherwise it casts the root to
 * ConstraintLayout and returns the binding, so its fields are never null after construction.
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

/**
 * Holds the views of R.layout.delegate_scrap_finish. Every public field is non-null once an
 * instance exists, because only bind constructs one and it throws first.
 */
public final class DelegateScrapFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView scrapFinishInfoOne;

  @NonNull
  public final AppCompatTextView scrapFinishStatus;

  @NonNull
  public final AppCompatTextView scrapFinishTitle;

  @NonNull
  public final UserRightsButtons scrapFinishUserRights;

  /**
   * Called only from bind, once each lookup has succeeded, and the fields are never reassigned.
   */
  private DelegateScrapFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView scrapFinishInfoOne, @NonNull AppCompatTextView scrapFinishStatus,
      @NonNull AppCompatTextView scrapFinishTitle,
      @NonNull UserRightsButtons scrapFinishUserRights) {
    this.rootView = rootView;
    this.scrapFinishInfoOne = scrapFinishInfoOne;
    this.scrapFinishStatus = scrapFinishStatus;
    this.scrapFinishTitle = scrapFinishTitle;
    this.scrapFinishUserRights = scrapFinishUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateScrapFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and no attach, so the row is returned detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateScrapFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row rather than the parent. When a parent is
    // given it still supplies layout params, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.delegate_scrap_finish, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here, before any
      // lookup.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateScrapFinishBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break out of this block skips the return and leaves id holding the lookup that failed.
    missingId: {
      id = R.id.scrapFinishInfoOne;
      AppCompatTextView scrapFinishInfoOne = ViewBindings.findChildViewById(rootView, id);
      if (scrapFinishInfoOne == null) {
        break missingId;
      }

      // The first absent view decides the message. If both scrapFinishStatus and
      // scrapFinishUserRights are missing, the break happens here and only scrapFinishStatus is
      // reported.
      id = R.id.scrapFinishStatus;
      AppCompatTextView scrapFinishStatus = ViewBindings.findChildViewById(rootView, id);
      if (scrapFinishStatus == null) {
        break missingId;
      }

      id = R.id.scrapFinishTitle;
      AppCompatTextView scrapFinishTitle = ViewBindings.findChildViewById(rootView, id);
      if (scrapFinishTitle == null) {
        break missingId;
      }

      id = R.id.scrapFinishUserRights;
      UserRightsButtons scrapFinishUserRights = ViewBindings.findChildViewById(rootView, id);
      if (scrapFinishUserRights == null) {
        break missingId;
      }

      // Constructed only when all four views exist. A non-ConstraintLayout root fails this cast.
      return new DelegateScrapFinishBinding((ConstraintLayout) rootView, scrapFinishInfoOne,
          scrapFinishStatus, scrapFinishTitle, scrapFinishUserRights);
    }
    // getResourceName turns the int into a name such as com.melleria.interior:id/scrapFinishTitle,
    // so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
