/*
 * Binds the delegate_training_experience_list row: either inflate builds the view and passes it
 * on, or bind takes an existing view, looks up its four children by id and builds the instance
 * through the private constructor. No instance exists unless every lookup succeeds, and getRoot
 * returns the ConstraintLayout that callers add to a list or parent.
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
 * Binding for the training experience list row: three text views and a UserRightsButtons, all
 * required.
 */
public final class DelegateTrainingExperienceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView trainingEndDate;

  @NonNull
  public final AppCompatTextView trainingStartDate;

  @NonNull
  public final AppCompatTextView trainingTitle;

  @NonNull
  public final UserRightsButtons trainingUserRights;

  private DelegateTrainingExperienceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView trainingEndDate, @NonNull AppCompatTextView trainingStartDate,
      @NonNull AppCompatTextView trainingTitle, @NonNull UserRightsButtons trainingUserRights) {
    this.rootView = rootView;
    this.trainingEndDate = trainingEndDate;
    this.trainingStartDate = trainingStartDate;
    this.trainingTitle = trainingTitle;
    this.trainingUserRights = trainingUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateTrainingExperienceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the row's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateTrainingExperienceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent shape the layout params while attaching is left to
    // the explicit addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.delegate_training_experience_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateTrainingExperienceListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first null breaks out, skipping the return, so a row missing
    // both dates is reported for trainingEndDate.
    missingId: {
      id = R.id.trainingEndDate;
      AppCompatTextView trainingEndDate = ViewBindings.findChildViewById(rootView, id);
      if (trainingEndDate == null) {
        break missingId;
      }

      id = R.id.trainingStartDate;
      AppCompatTextView trainingStartDate = ViewBindings.findChildViewById(rootView, id);
      if (trainingStartDate == null) {
        break missingId;
      }

      id = R.id.trainingTitle;
      AppCompatTextView trainingTitle = ViewBindings.findChildViewById(rootView, id);
      if (trainingTitle == null) {
        break missingId;
      }

      id = R.id.trainingUserRights;
      UserRightsButtons trainingUserRights = ViewBindings.findChildViewById(rootView, id);
      if (trainingUserRights == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout, or this cast throws.
      return new DelegateTrainingExperienceListBinding((ConstraintLayout) rootView,
          trainingEndDate, trainingStartDate, trainingTitle, trainingUserRights);
    }
    // The id left from the failed lookup is turned into its full resource name for the message,
    // such as com.melleria.interior:id/trainingTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
