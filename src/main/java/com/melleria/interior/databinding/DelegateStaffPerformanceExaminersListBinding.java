/*
 * Binds the delegate_staff_performance_examiners_list layout: a ConstraintLayout root containing a
 * nested ConstraintLayout, two image views, two text views and a RecyclerView. inflate creates the
 * view tree and attaches it on request, then bind resolves all six children by id in declaration
 * order. Construction happens only inside bind, once every lookup has returned a view. The first
 * null lookup instead throws, carrying that id's resource name. The fields are public and final,
 * so holders read views directly after binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melleria.interior.R;

public final class DelegateStaffPerformanceExaminersListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields may sit at any depth under the root, because findChildViewById searches each child's
   * subtree and not only the direct children.
   */
  @NonNull
  public final ConstraintLayout examinerTitleLayout;

  @NonNull
  public final AppCompatImageView examinerTitleLeftImage;

  @NonNull
  public final AppCompatImageView examinerTitleRightImage;

  @NonNull
  public final AppCompatTextView examinerTitleText;

  @NonNull
  public final AppCompatTextView examinersPeopleTotal;

  /**
   * Only the view reference is held; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView examinersRecycler;

  private DelegateStaffPerformanceExaminersListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout examinerTitleLayout,
      @NonNull AppCompatImageView examinerTitleLeftImage,
      @NonNull AppCompatImageView examinerTitleRightImage,
      @NonNull AppCompatTextView examinerTitleText,
      @NonNull AppCompatTextView examinersPeopleTotal,
      @NonNull RecyclerView examinersRecycler) {
    this.rootView = rootView;
    this.examinerTitleLayout = examinerTitleLayout;
    this.examinerTitleLeftImage = examinerTitleLeftImage;
    this.examinerTitleRightImage = examinerTitleRightImage;
    this.examinerTitleText = examinerTitleText;
    this.examinersPeopleTotal = examinersPeopleTotal;
    this.examinersRecycler = examinersRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateStaffPerformanceExaminersListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateStaffPerformanceExaminersListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delegate_staff_performance_examiners_list, parent, false);
    // When this is true, parent must be non-null. When it is false, a given parent still supplies
    // the root's layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateStaffPerformanceExaminersListBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id whose lookup failed.
    int id;
    missingId: {
      // examinerTitleLayout is looked up first and examinersRecycler last, which fixes which id
      // the exception names when several are absent.
      id = R.id.examinerTitleLayout;
      ConstraintLayout examinerTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (examinerTitleLayout == null) {
        break missingId;
      }

      id = R.id.examinerTitleLeftImage;
      AppCompatImageView examinerTitleLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (examinerTitleLeftImage == null) {
        break missingId;
      }

      id = R.id.examinerTitleRightImage;
      AppCompatImageView examinerTitleRightImage = ViewBindings.findChildViewById(rootView, id);
      if (examinerTitleRightImage == null) {
        break missingId;
      }

      id = R.id.examinerTitleText;
      AppCompatTextView examinerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (examinerTitleText == null) {
        break missingId;
      }

      id = R.id.examinersPeopleTotal;
      AppCompatTextView examinersPeopleTotal = ViewBindings.findChildViewById(rootView, id);
      if (examinersPeopleTotal == null) {
        break missingId;
      }

      id = R.id.examinersRecycler;
      // If the view under this id is some other class, the generic lookup's cast throws
      // ClassCastException instead of taking the missing-view path.
      RecyclerView examinersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (examinersRecycler == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; any other root type throws
      // ClassCastException.
      return new DelegateStaffPerformanceExaminersListBinding((ConstraintLayout) rootView,
          examinerTitleLayout, examinerTitleLeftImage, examinerTitleRightImage, examinerTitleText,
          examinersPeopleTotal, examinersRecycler);
    }
    // Example message: "Missing required view with ID: com.melleria.interior:id/examinersRecycler".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
