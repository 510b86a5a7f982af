/*
 * Binds the delegate_trailer_feedback_audit layout. inflate builds the view tree and hands its
 * root to bind, which finds the required children in a fixed order. On success, one instance holds
 * the root and those views in final fields. At the first missing view, bind throws a
 * NullPointerException naming it, and no instance is created.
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
 * Binding for R.layout.delegate_trailer_feedback_audit: the trailer feedback row without its
 * status view. All four views are required.
 */
public final class DelegateTrailerFeedbackAuditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView trailerFeedbackInfoFirst;

  @NonNull
  public final AppCompatTextView trailerFeedbackInfoSecond;

  @NonNull
  public final AppCompatTextView trailerFeedbackTitle;

  /**
   * If a view with this id exists but is not a UserRightsButtons, bind fails with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final UserRightsButtons trailerFeedbackUserRights;

  /**
   * Private, and called only from bind once every lookup has succeeded.
   */
  private DelegateTrailerFeedbackAuditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView trailerFeedbackInfoFirst,
      @NonNull AppCompatTextView trailerFeedbackInfoSecond,
      @NonNull AppCompatTextView trailerFeedbackTitle,
      @NonNull UserRightsButtons trailerFeedbackUserRights) {
    this.rootView = rootView;
    this.trailerFeedbackInfoFirst = trailerFeedbackInfoFirst;
    this.trailerFeedbackInfoSecond = trailerFeedbackInfoSecond;
    this.trailerFeedbackTitle = trailerFeedbackTitle;
    this.trailerFeedbackUserRights = trailerFeedbackUserRights;
  }

  /**
   * Returns the ConstraintLayout type directly, so callers need no cast from View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateTrailerFeedbackAuditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not generated for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateTrailerFeedbackAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the row itself, with layout params taken from the
    // parent when one is given.
    View root = inflater.inflate(R.layout.delegate_trailer_feedback_audit, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateTrailerFeedbackAuditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets each failed check jump past the constructor straight to the shared
    // error path below.
    missingId: {
      // Order matters: the first id not found is the one reported, even if later ones are also
      // absent.
      id = R.id.trailerFeedbackInfoFirst;
      AppCompatTextView trailerFeedbackInfoFirst = ViewBindings.findChildViewById(rootView, id);
      if (trailerFeedbackInfoFirst == null) {
        break missingId;
      }

      id = R.id.trailerFeedbackInfoSecond;
      AppCompatTextView trailerFeedbackInfoSecond = ViewBindings.findChildViewById(rootView, id);
      if (trailerFeedbackInfoSecond == null) {
        break missingId;
      }

      id = R.id.trailerFeedbackTitle;
      AppCompatTextView trailerFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (trailerFeedbackTitle == null) {
        break missingId;
      }

      // Looked up last, so it is reported only when all three text views were found.
      id = R.id.trailerFeedbackUserRights;
      UserRightsButtons trailerFeedbackUserRights = ViewBindings.findChildViewById(rootView, id);
      if (trailerFeedbackUserRights == null) {
        break missingId;
      }

      // Constructed only when all four views exist. A non-ConstraintLayout root fails this cast.
      return new DelegateTrailerFeedbackAuditBinding((ConstraintLayout) rootView,
          trailerFeedbackInfoFirst, trailerFeedbackInfoSecond, trailerFeedbackTitle,
          trailerFeedbackUserRights);
    }
    // If trailerFeedbackTitle is absent, id was last set to R.id.trailerFeedbackTitle, so the name
    // returned ends in id/trailerFeedbackTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // The error surfaces the first time a row is bound, with the missing view's resource name in
    // the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
