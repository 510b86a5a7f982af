/*
 * Binds the delegate_derogatory_drawing layout: four text views and a UserRightsButtons under a
 * ConstraintLayout root. Either inflate path ends in bind, which finds each child by id in turn
 * and only then calls the private constructor, so all five public fields are set and non-null. If
 * any child is missing, bind throws a NullPointerException naming the first one it could not find.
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

public final class DelegateDerogatoryDrawingBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; the five public views are all descendants of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView drawingApplicantName;

  @NonNull
  public final AppCompatTextView drawingApplicantTime;

  @NonNull
  public final AppCompatTextView drawingProject;

  @NonNull
  public final AppCompatTextView drawingStatus;

  @NonNull
  public final UserRightsButtons drawingUserRights;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private DelegateDerogatoryDrawingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView drawingApplicantName,
      @NonNull AppCompatTextView drawingApplicantTime, @NonNull AppCompatTextView drawingProject,
      @NonNull AppCompatTextView drawingStatus, @NonNull UserRightsButtons drawingUserRights) {
    this.rootView = rootView;
    this.drawingApplicantName = drawingApplicantName;
    this.drawingApplicantTime = drawingApplicantTime;
    this.drawingProject = drawingProject;
    this.drawingStatus = drawingStatus;
    this.drawingUserRights = drawingUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateDerogatoryDrawingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateDerogatoryDrawingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute layout params and is never attached by the inflater. This
    // keeps root as the layout's own root view, which bind requires.
    View root = inflater.inflate(R.layout.delegate_derogatory_drawing, parent, false);
    // If attachToParent is true with a null parent, addView throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateDerogatoryDrawingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed check jumps past the return to the throw below, with id set to the view just
    // searched.
    missingId: {
      id = R.id.drawingApplicantName;
      AppCompatTextView drawingApplicantName = ViewBindings.findChildViewById(rootView, id);
      if (drawingApplicantName == null) {
        break missingId;
      }

      id = R.id.drawingApplicantTime;
      AppCompatTextView drawingApplicantTime = ViewBindings.findChildViewById(rootView, id);
      if (drawingApplicantTime == null) {
        break missingId;
      }

      id = R.id.drawingProject;
      AppCompatTextView drawingProject = ViewBindings.findChildViewById(rootView, id);
      if (drawingProject == null) {
        break missingId;
      }

      id = R.id.drawingStatus;
      AppCompatTextView drawingStatus = ViewBindings.findChildViewById(rootView, id);
      if (drawingStatus == null) {
        break missingId;
      }

      id = R.id.drawingUserRights;
      UserRightsButtons drawingUserRights = ViewBindings.findChildViewById(rootView, id);
      if (drawingUserRights == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new DelegateDerogatoryDrawingBinding((ConstraintLayout) rootView, drawingApplicantName,
          drawingApplicantTime, drawingProject, drawingStatus, drawingUserRights);
    }
    // getResourceName converts the int id into "package:id/name" form, e.g.
    // "com.melleria.interior:id/drawingStatus". An id unknown to these resources would throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
