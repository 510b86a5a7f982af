/*
 * Binds a list-item layout for one learning record to typed fields: academic, end date, major,
 * start date, title and a UserRightsButtons widget. The inflate overloads create the tree from
 * R.layout.delegate_learning_resume_list and delegate to bind. bind resolves the six children one
 * after another and builds the binding only when all are present, so callers can read every field
 * without null checks. If a child is absent, bind throws, naming the first id that failed.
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
 * Holds final references only. A new instance is needed for each separately inflated view tree.
 */
public final class DelegateLearningResumeListBinding implements ViewBinding {
  /**
   * Because bind casts the root it is given, the layout's top-level view must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView learningAcademic;

  @NonNull
  public final AppCompatTextView learningEndDate;

  @NonNull
  public final AppCompatTextView learningMajor;

  @NonNull
  public final AppCompatTextView learningStartDate;

  @NonNull
  public final AppCompatTextView learningTitle;

  @NonNull
  public final UserRightsButtons learningUserRights;

  private DelegateLearningResumeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView learningAcademic, @NonNull AppCompatTextView learningEndDate,
      @NonNull AppCompatTextView learningMajor, @NonNull AppCompatTextView learningStartDate,
      @NonNull AppCompatTextView learningTitle,
      @NonNull UserRightsButtons learningUserRights) {
    this.rootView = rootView;
    this.learningAcademic = learningAcademic;
    this.learningEndDate = learningEndDate;
    this.learningMajor = learningMajor;
    this.learningStartDate = learningStartDate;
    this.learningTitle = learningTitle;
    this.learningUserRights = learningUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so attributes that depend on a container's layout parameters are
   * not applied.
   */
  @NonNull
  public static DelegateLearningResumeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent is dereferenced through addView and must not be null.
   */
  @NonNull
  public static DelegateLearningResumeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false and the root is added separately, so the returned view is always
    // the layout's own root and can go straight to bind.
    View root = inflater.inflate(R.layout.delegate_learning_resume_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateLearningResumeListBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first one missing is reported by its resource name.
    int id;
    // The checks run in field order, which decides the reported id when several children are
    // missing. For example, if both learningEndDate and learningTitle are absent, only
    // learningEndDate is named.
    missingId: {
      id = R.id.learningAcademic;
      AppCompatTextView learningAcademic = ViewBindings.findChildViewById(rootView, id);
      if (learningAcademic == null) {
        break missingId;
      }

      id = R.id.learningEndDate;
      AppCompatTextView learningEndDate = ViewBindings.findChildViewById(rootView, id);
      if (learningEndDate == null) {
        break missingId;
      }

      id = R.id.learningMajor;
      AppCompatTextView learningMajor = ViewBindings.findChildViewById(rootView, id);
      if (learningMajor == null) {
        break missingId;
      }

      id = R.id.learningStartDate;
      AppCompatTextView learningStartDate = ViewBindings.findChildViewById(rootView, id);
      if (learningStartDate == null) {
        break missingId;
      }

      id = R.id.learningTitle;
      AppCompatTextView learningTitle = ViewBindings.findChildViewById(rootView, id);
      if (learningTitle == null) {
        break missingId;
      }

      id = R.id.learningUserRights;
      UserRightsButtons learningUserRights = ViewBindings.findChildViewById(rootView, id);
      if (learningUserRights == null) {
        break missingId;
      }

      // All six lookups succeeded when execution reaches this line.
      return new DelegateLearningResumeListBinding((ConstraintLayout) rootView, learningAcademic,
          learningEndDate, learningMajor, learningStartDate, learningTitle, learningUserRights);
    }
    // getResourceName turns the failing int id into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
