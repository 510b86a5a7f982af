/*
 * Wraps the delegate_image_action_note layout, giving access to its one note text view and to the
 * ConstraintLayout root. inflate builds the view tree and defers to bind, which resolves the note
 * view by id and throws a NullPointerException naming that id if it is absent.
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

public final class DelegateImageActionNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView imageActionNote;

  private DelegateImageActionNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView imageActionNote) {
    this.rootView = rootView;
    this.imageActionNote = imageActionNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateImageActionNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateImageActionNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated view, which bind needs as its
    // root; the optional attach below adds that same view to parent.
    View root = inflater.inflate(R.layout.delegate_image_action_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateImageActionNoteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.imageActionNote;
      AppCompatTextView imageActionNote = ViewBindings.findChildViewById(rootView, id);
      if (imageActionNote == null) {
        break missingId;
      }

      // The root itself becomes the rootView field and is what getRoot later returns.
      return new DelegateImageActionNoteBinding((ConstraintLayout) rootView, imageActionNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so callers never receive a binding with an
    // unset child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
