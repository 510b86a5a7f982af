/*
 * Connects the six child views of the dialog_update layout to typed final fields: a title, content
 * text, a download text, a ProgressBar, and cancel and confirm text views inside a
 * ConstraintLayout root. Either inflate overload inflates the layout and delegates to bind. bind
 * looks up the six IDs in order and constructs the binding only after all of them resolve, so
 * every field of a returned instance is non-null.
 */
package com.melleria.interior.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melleria.interior.R;

/**
 * Holds no state beyond the views found in one root, so a new binding is needed for each inflated
 * layout.
 */
@SuppressWarnings("all")
public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView updateCancel;

  @NonNull
  public final AppCompatTextView updateContent;

  @NonNull
  public final AppCompatTextView updateDownload;

  /**
   * A plain platform ProgressBar, not an AppCompat widget, unlike the text views. The layout
   * element with this ID must be a ProgressBar or subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final ProgressBar updateProgressBar;

  @NonNull
  public final AppCompatTextView updateSure;

  @NonNull
  public final AppCompatTextView updateTitle;

  /**
   * Private, so bind is the only way to build an instance, and it has already checked all six
   * views.
   */
  private DialogUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView updateCancel, @NonNull AppCompatTextView updateContent,
      @NonNull AppCompatTextView updateDownload, @NonNull ProgressBar updateProgressBar,
      @NonNull AppCompatTextView updateSure, @NonNull AppCompatTextView updateTitle) {
    this.rootView = rootView;
    this.updateCancel = updateCancel;
    this.updateContent = updateContent;
    this.updateDownload = updateDownload;
    this.updateProgressBar = updateProgressBar;
    this.updateSure = updateSure;
    this.updateTitle = updateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToParent is false. addView below
    // attaches on request and throws if the flag is true but the parent is null.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten before each lookup, so on a break it still holds the missing view's ID. If
    // updateCancel through updateDownload resolve but updateProgressBar does not, the message
    // names updateProgressBar and the last two are not searched.
    missingId: {
      id = R.id.updateCancel;
      AppCompatTextView updateCancel = ViewBindings.findChildViewById(rootView, id);
      if (updateCancel == null) {
        break missingId;
      }

      id = R.id.updateContent;
      AppCompatTextView updateContent = ViewBindings.findChildViewById(rootView, id);
      if (updateContent == null) {
        break missingId;
      }

      id = R.id.updateDownload;
      AppCompatTextView updateDownload = ViewBindings.findChildViewById(rootView, id);
      if (updateDownload == null) {
        break missingId;
      }

      id = R.id.updateProgressBar;
      ProgressBar updateProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (updateProgressBar == null) {
        break missingId;
      }

      id = R.id.updateSure;
      AppCompatTextView updateSure = ViewBindings.findChildViewById(rootView, id);
      if (updateSure == null) {
        break missingId;
      }

      id = R.id.updateTitle;
      AppCompatTextView updateTitle = ViewBindings.findChildViewById(rootView, id);
      if (updateTitle == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root, matching the type getRoot returns.
      return new DialogUpdateBinding((ConstraintLayout) rootView, updateCancel, updateContent,
          updateDownload, updateProgressBar, updateSure, updateTitle);
    }
    // The first missing ID is converted to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
