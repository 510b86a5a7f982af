/*
 * Gives typed access to the three views of the delegate_staff_performance_examiners_content
 * layout: two text views and an image view inside a ConstraintLayout root. Inflation goes through
 * the inflate overloads into bind, and bind can also bind a root inflated by other means. Every
 * field is final and is set only after bind has located all three children, so a binding either
 * exists complete or not at all.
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

import com.melleria.interior.R;

public final class DelegateStaffPerformanceExaminersContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView examinerContentOneCount;

  @NonNull
  public final AppCompatImageView examinerContentOneImage;

  @NonNull
  public final AppCompatTextView examinerContentOneNote;

  private DelegateStaffPerformanceExaminersContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView examinerContentOneCount,
      @NonNull AppCompatImageView examinerContentOneImage,
      @NonNull AppCompatTextView examinerContentOneNote) {
    this.rootView = rootView;
    this.examinerContentOneCount = examinerContentOneCount;
    this.examinerContentOneImage = examinerContentOneImage;
    this.examinerContentOneNote = examinerContentOneNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateStaffPerformanceExaminersContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is detached, and its root has no
    // parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateStaffPerformanceExaminersContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delegate_staff_performance_examiners_content, parent, false);
    // Attaching here rather than inside inflate keeps the returned root as the layout's own root
    // instead of the parent. parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateStaffPerformanceExaminersContentBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id whose lookup failed.
    int id;
    missingId: {
      // The search starts with examinerContentOneCount, so that id is the one reported if it and
      // the later ids are all missing.
      id = R.id.examinerContentOneCount;
      AppCompatTextView examinerContentOneCount = ViewBindings.findChildViewById(rootView, id);
      if (examinerContentOneCount == null) {
        break missingId;
      }

      id = R.id.examinerContentOneImage;
      AppCompatImageView examinerContentOneImage = ViewBindings.findChildViewById(rootView, id);
      if (examinerContentOneImage == null) {
        break missingId;
      }

      id = R.id.examinerContentOneNote;
      AppCompatTextView examinerContentOneNote = ViewBindings.findChildViewById(rootView, id);
      if (examinerContentOneNote == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; otherwise ClassCastException is
      // thrown.
      return new DelegateStaffPerformanceExaminersContentBinding((ConstraintLayout) rootView,
          examinerContentOneCount, examinerContentOneImage, examinerContentOneNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
