/*
 * Connects the five child views of the dialog_provinces layout to typed final fields: close and
 * confirm images, a title, a MultipleStatusView and a ThreeStageLinkagePicker. Both inflate
 * overloads inflate that layout and delegate to bind. bind looks each child up by ID in a fixed
 * order and calls the private constructor only once all five are found. getRoot returns the
 * ConstraintLayout root for the caller to display.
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

import com.classic.common.MultipleStatusView;
import com.melleria.interior.R;
import com.melleria.wheelpicker.linkage.ThreeStageLinkagePicker;

/**
 * 城市选择dialog
 */
@SuppressWarnings("all")
public final class DialogProvincesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView provincesClose;

  /**
   * The field is typed as the picker's own class, so callers reach its methods without casting.
   * The view under provincesDatePicker in the layout must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ThreeStageLinkagePicker provincesDatePicker;

  @NonNull
  public final MultipleStatusView provincesStatusView;

  @NonNull
  public final AppCompatImageView provincesSure;

  @NonNull
  public final AppCompatTextView provincesTitle;

  /**
   * Private, so an instance can only come from bind and always holds five non-null views.
   */
  private DialogProvincesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView provincesClose,
      @NonNull ThreeStageLinkagePicker provincesDatePicker,
      @NonNull MultipleStatusView provincesStatusView, @NonNull AppCompatImageView provincesSure,
      @NonNull AppCompatTextView provincesTitle) {
    this.rootView = rootView;
    this.provincesClose = provincesClose;
    this.provincesDatePicker = provincesDatePicker;
    this.provincesStatusView = provincesStatusView;
    this.provincesSure = provincesSure;
    this.provincesTitle = provincesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProvincesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container-derived layout params; the caller attaches the returned root
    // wherever it needs it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProvincesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView separately keeps the parent-derived layout
    // params while attaching only on request. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_provinces, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProvincesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Leaving this block early keeps the failing ID in id. For example, if close and picker
    // resolve but provincesStatusView does not, the message names provincesStatusView, and
    // provincesSure and provincesTitle are never looked up.
    missingId: {
      id = R.id.provincesClose;
      AppCompatImageView provincesClose = ViewBindings.findChildViewById(rootView, id);
      if (provincesClose == null) {
        break missingId;
      }

      id = R.id.provincesDatePicker;
      ThreeStageLinkagePicker provincesDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (provincesDatePicker == null) {
        break missingId;
      }

      id = R.id.provincesStatusView;
      MultipleStatusView provincesStatusView = ViewBindings.findChildViewById(rootView, id);
      if (provincesStatusView == null) {
        break missingId;
      }

      id = R.id.provincesSure;
      AppCompatImageView provincesSure = ViewBindings.findChildViewById(rootView, id);
      if (provincesSure == null) {
        break missingId;
      }

      id = R.id.provincesTitle;
      AppCompatTextView provincesTitle = ViewBindings.findChildViewById(rootView, id);
      if (provincesTitle == null) {
        break missingId;
      }

      return new DialogProvincesBinding((ConstraintLayout) rootView, provincesClose,
          provincesDatePicker, provincesStatusView, provincesSure, provincesTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for a readable
    // message. An ID without a resource name would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
