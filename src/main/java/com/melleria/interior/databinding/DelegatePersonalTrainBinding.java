/*
 * Wraps the delegate_personal_train layout, binding seven required child views: five text views, a
 * ShapeableImageView and a UserRightsButtons widget. Callers go through inflate, which produces
 * the view tree and passes it to bind. bind looks each view up in a fixed order, stops at the
 * first absent one and throws an error naming it; otherwise it builds the binding. The fields are
 * final and set once in the private constructor, so a binding always refers to the views of one
 * inflated root.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.melleria.interior.R;
import com.melleria.interior.widget.UserRightsButtons;

public final class DelegatePersonalTrainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView trainAbortTime;

  @NonNull
  public final AppCompatTextView trainContent;

  @NonNull
  public final ShapeableImageView trainImage;

  @NonNull
  public final AppCompatTextView trainPushMan;

  @NonNull
  public final AppCompatTextView trainStatus;

  @NonNull
  public final AppCompatTextView trainTitle;

  @NonNull
  public final UserRightsButtons trainUserRights;

  private DelegatePersonalTrainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView trainAbortTime, @NonNull AppCompatTextView trainContent,
      @NonNull ShapeableImageView trainImage, @NonNull AppCompatTextView trainPushMan,
      @NonNull AppCompatTextView trainStatus, @NonNull AppCompatTextView trainTitle,
      @NonNull UserRightsButtons trainUserRights) {
    this.rootView = rootView;
    this.trainAbortTime = trainAbortTime;
    this.trainContent = trainContent;
    this.trainImage = trainImage;
    this.trainPushMan = trainPushMan;
    this.trainStatus = trainStatus;
    this.trainTitle = trainTitle;
    this.trainUserRights = trainUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegatePersonalTrainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegatePersonalTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment is left to the flag below, so a
    // caller asking to attach must pass a non-null parent.
    View root = inflater.inflate(R.layout.delegate_personal_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegatePersonalTrainBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.trainAbortTime;
      // findChildViewById is generic, so the result is cast to the declared field type on
      // assignment. A view with this id but of another class throws ClassCastException instead of
      // being reported missing.
      AppCompatTextView trainAbortTime = ViewBindings.findChildViewById(rootView, id);
      if (trainAbortTime == null) {
        break missingId;
      }

      id = R.id.trainContent;
      AppCompatTextView trainContent = ViewBindings.findChildViewById(rootView, id);
      if (trainContent == null) {
        break missingId;
      }

      id = R.id.trainImage;
      ShapeableImageView trainImage = ViewBindings.findChildViewById(rootView, id);
      if (trainImage == null) {
        break missingId;
      }

      id = R.id.trainPushMan;
      AppCompatTextView trainPushMan = ViewBindings.findChildViewById(rootView, id);
      if (trainPushMan == null) {
        break missingId;
      }

      id = R.id.trainStatus;
      AppCompatTextView trainStatus = ViewBindings.findChildViewById(rootView, id);
      if (trainStatus == null) {
        break missingId;
      }

      id = R.id.trainTitle;
      AppCompatTextView trainTitle = ViewBindings.findChildViewById(rootView, id);
      if (trainTitle == null) {
        break missingId;
      }

      id = R.id.trainUserRights;
      // The layout must declare this id on a UserRightsButtons view for the assignment cast to
      // succeed.
      UserRightsButtons trainUserRights = ViewBindings.findChildViewById(rootView, id);
      if (trainUserRights == null) {
        break missingId;
      }

      return new DelegatePersonalTrainBinding((ConstraintLayout) rootView, trainAbortTime,
          trainContent, trainImage, trainPushMan, trainStatus, trainTitle, trainUserRights);
    }
    // Lookups run abortTime, content, image, pushMan, status, title, userRights. A layout missing
    // both trainImage and trainTitle breaks at the third check, so id holds R.id.trainImage and
    // only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
