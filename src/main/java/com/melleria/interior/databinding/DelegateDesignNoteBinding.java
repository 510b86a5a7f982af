/*
 * Binds delegate_design_note, a ConstraintLayout root holding one text view. inflate builds the
 * view tree and passes it to bind. bind reuses the root as commonNoteParent and requires the text
 * view by ID, throwing if it is absent.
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

public final class DelegateDesignNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root view itself, cast in bind, and the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout commonNoteParent;

  @NonNull
  public final AppCompatTextView commonNoteText;

  private DelegateDesignNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout commonNoteParent, @NonNull AppCompatTextView commonNoteText) {
    this.rootView = rootView;
    this.commonNoteParent = commonNoteParent;
    this.commonNoteText = commonNoteText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateDesignNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the caller to attach getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateDesignNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps attaching under the caller's control through addView. A null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.delegate_design_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateDesignNoteBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      // The cast comes before the lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view error.
      ConstraintLayout commonNoteParent = (ConstraintLayout) rootView;

      // The only lookup, so a break always reports commonNoteText.
      id = R.id.commonNoteText;
      AppCompatTextView commonNoteText = ViewBindings.findChildViewById(rootView, id);
      if (commonNoteText == null) {
        break missingId;
      }

      return new DelegateDesignNoteBinding((ConstraintLayout) rootView, commonNoteParent,
          commonNoteText);
    }
    // getResourceName turns the failing numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
