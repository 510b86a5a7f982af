/*
 * Gives typed access to the views of the fragment_train_courseware layout, including an ExoPlayer
 * PlayerView and a nested ConstraintLayout. Inflation and binding are split: the inflate overloads
 * create the view tree and delegate to bind. bind resolves eleven ids in a fixed sequence before
 * building the object. Because the constructor is private, every instance comes from bind and so
 * holds only non-null views of one tree.
 */
package com.melleria.interior.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.melleria.interior.R;

/**
 * As a ViewBinding, getRoot returns the top-level ConstraintLayout, which is what a fragment or
 * container would display.
 */
public final class FragmentTrainCoursewareBinding implements ViewBinding {
  /**
   * Kept private so the root is reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final AppCompatImageView trainAvatar;

  @NonNull
  public final AppCompatTextView trainCoursewareNote;

  @NonNull
  public final AppCompatTextView trainCoursewareSure;

  @NonNull
  public final AppCompatImageView trainCoursewareSureImage;

  @NonNull
  public final AppCompatImageView trainDocAvatar;

  @NonNull
  public final AppCompatTextView trainDocCheck;

  @NonNull
  public final ConstraintLayout trainDocLayout;

  @NonNull
  public final AppCompatTextView trainDocLecturer;

  @NonNull
  public final AppCompatTextView trainDocTitle;

  @NonNull
  public final AppCompatTextView trainVideoLecturer;

  /**
   * Receives views already verified by bind and just stores them; it does no lookups of its own.
   */
  private FragmentTrainCoursewareBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerView playerView, @NonNull AppCompatImageView trainAvatar,
      @NonNull AppCompatTextView trainCoursewareNote, @NonNull AppCompatTextView trainCoursewareSure,
      @NonNull AppCompatImageView trainCoursewareSureImage,
      @NonNull AppCompatImageView trainDocAvatar, @NonNull AppCompatTextView trainDocCheck,
      @NonNull ConstraintLayout trainDocLayout, @NonNull AppCompatTextView trainDocLecturer,
      @NonNull AppCompatTextView trainDocTitle, @NonNull AppCompatTextView trainVideoLecturer) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.trainAvatar = trainAvatar;
    this.trainCoursewareNote = trainCoursewareNote;
    this.trainCoursewareSure = trainCoursewareSure;
    this.trainCoursewareSureImage = trainCoursewareSureImage;
    this.trainDocAvatar = trainDocAvatar;
    this.trainDocCheck = trainDocCheck;
    this.trainDocLayout = trainDocLayout;
    this.trainDocLecturer = trainDocLecturer;
    this.trainDocTitle = trainDocTitle;
    this.trainVideoLecturer = trainVideoLecturer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainCoursewareBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainCoursewareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attaching, when asked for, happens through
    // parent.addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_train_courseware, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Views are resolved only after the optional attach, so a layout without a required id fails
    // here with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentTrainCoursewareBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // The label gives a single exit for all failed lookups; because id is updated just before each
    // lookup, the error path knows which view was absent without tracking it separately.
    missingId: {
      id = R.id.playerView;
      // If playerView is absent, id is still R.id.playerView and none of the ten later lookups
      // run, even if more views are missing.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.trainAvatar;
      AppCompatImageView trainAvatar = ViewBindings.findChildViewById(rootView, id);
      if (trainAvatar == null) {
        break missingId;
      }

      id = R.id.trainCoursewareNote;
      AppCompatTextView trainCoursewareNote = ViewBindings.findChildViewById(rootView, id);
      if (trainCoursewareNote == null) {
        break missingId;
      }

      id = R.id.trainCoursewareSure;
      AppCompatTextView trainCoursewareSure = ViewBindings.findChildViewById(rootView, id);
      if (trainCoursewareSure == null) {
        break missingId;
      }

      id = R.id.trainCoursewareSureImage;
      AppCompatImageView trainCoursewareSureImage = ViewBindings.findChildViewById(rootView, id);
      if (trainCoursewareSureImage == null) {
        break missingId;
      }

      id = R.id.trainDocAvatar;
      AppCompatImageView trainDocAvatar = ViewBindings.findChildViewById(rootView, id);
      if (trainDocAvatar == null) {
        break missingId;
      }

      id = R.id.trainDocCheck;
      AppCompatTextView trainDocCheck = ViewBindings.findChildViewById(rootView, id);
      if (trainDocCheck == null) {
        break missingId;
      }

      // trainDocLayout is bound like the leaf views; it is a ConstraintLayout found within the
      // root, not the root itself.
      id = R.id.trainDocLayout;
      ConstraintLayout trainDocLayout = ViewBindings.findChildViewById(rootView, id);
      if (trainDocLayout == null) {
        break missingId;
      }

      id = R.id.trainDocLecturer;
      AppCompatTextView trainDocLecturer = ViewBindings.findChildViewById(rootView, id);
      if (trainDocLecturer == null) {
        break missingId;
      }

      id = R.id.trainDocTitle;
      AppCompatTextView trainDocTitle = ViewBindings.findChildViewById(rootView, id);
      if (trainDocTitle == null) {
        break missingId;
      }

      id = R.id.trainVideoLecturer;
      AppCompatTextView trainVideoLecturer = ViewBindings.findChildViewById(rootView, id);
      if (trainVideoLecturer == null) {
        break missingId;
      }

      // Reached only after all eleven views are found; the root is cast to ConstraintLayout, which
      // fails with ClassCastException for any other root type.
      return new FragmentTrainCoursewareBinding((ConstraintLayout) rootView, playerView, trainAvatar,
          trainCoursewareNote, trainCoursewareSure, trainCoursewareSureImage, trainDocAvatar,
          trainDocCheck, trainDocLayout, trainDocLecturer, trainDocTitle, trainVideoLecturer);
    }
    // getResourceName gives the qualified name such as one ending in ":id/trainDocTitle", which is
    // appended to the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
