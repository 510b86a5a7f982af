/*
 * Binds the video layout: an ExoPlayer PlayerView and a toolbar under a ConstraintLayout root.
 * inflate builds the tree and calls bind. bind finds both children by id, playerView first, and
 * throws a NullPointerException naming the first one missing.
 */
package com.melleria.interior.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.melleria.interior.R;
import com.melleria.interior.widget.InteriorToolBar;

public final class ActivityVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final InteriorToolBar videoToolBar;

  /**
   * Private, so a binding exists only after bind has found both views.
   */
  private ActivityVideoBinding(@NonNull ConstraintLayout rootView, @NonNull PlayerView playerView,
      @NonNull InteriorToolBar videoToolBar) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.videoToolBar = videoToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself. When attachToParent is true, addView adds the root
   * afterwards, so parent must then be non-null.
   */
  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If playerView is missing, videoToolBar is not checked and the message names playerView.
      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.videoToolBar;
      InteriorToolBar videoToolBar = ViewBindings.findChildViewById(rootView, id);
      if (videoToolBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ActivityVideoBinding((ConstraintLayout) rootView, playerView, videoToolBar);
    }
    // Reached only by a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
