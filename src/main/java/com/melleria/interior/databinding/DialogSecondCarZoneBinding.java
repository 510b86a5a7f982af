/*
 * Connects the five child views of the dialog_second_car_zone layout to typed final fields: close
 * and confirm images, a title, a MultipleStatusView and a ThreeStageLinkagePicker under a
 * ConstraintLayout root. Both inflate overloads inflate that layout and hand the root to bind.
 * bind resolves each child by ID in a fixed order and throws on the first one it cannot find. An
 * instance therefore only exists with all five views present.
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
 * 二手车的地区选择
 */
@SuppressWarnings("all")
public final class DialogSecondCarZoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView secondCarClose;

  /**
   * The field is typed as the picker class itself. The view with the secondCarDatePicker ID must
   * be that class or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ThreeStageLinkagePicker secondCarDatePicker;

  @NonNull
  public final MultipleStatusView secondCarStatusView;

  @NonNull
  public final AppCompatImageView secondCarSure;

  @NonNull
  public final AppCompatTextView secondCarTitle;

  /**
   * Only bind calls this, after null-checking each view, so the fields need no checks when read.
   */
  private DialogSecondCarZoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView secondCarClose,
      @NonNull ThreeStageLinkagePicker secondCarDatePicker,
      @NonNull MultipleStatusView secondCarStatusView, @NonNull AppCompatImageView secondCarSure,
      @NonNull AppCompatTextView secondCarTitle) {
    this.rootView = rootView;
    this.secondCarClose = secondCarClose;
    this.secondCarDatePicker = secondCarDatePicker;
    this.secondCarStatusView = secondCarStatusView;
    this.secondCarSure = secondCarSure;
    this.secondCarTitle = secondCarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSecondCarZoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the returned root has no container layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSecondCarZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root itself comes back for bind. addView then
    // attaches it only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_second_car_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSecondCarZoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out with its own ID still stored in id. If the first three views
    // resolve and secondCarSure does not, the exception names secondCarSure and secondCarTitle is
    // skipped.
    missingId: {
      id = R.id.secondCarClose;
      AppCompatImageView secondCarClose = ViewBindings.findChildViewById(rootView, id);
      if (secondCarClose == null) {
        break missingId;
      }

      id = R.id.secondCarDatePicker;
      ThreeStageLinkagePicker secondCarDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (secondCarDatePicker == null) {
        break missingId;
      }

      id = R.id.secondCarStatusView;
      MultipleStatusView secondCarStatusView = ViewBindings.findChildViewById(rootView, id);
      if (secondCarStatusView == null) {
        break missingId;
      }

      id = R.id.secondCarSure;
      AppCompatImageView secondCarSure = ViewBindings.findChildViewById(rootView, id);
      if (secondCarSure == null) {
        break missingId;
      }

      id = R.id.secondCarTitle;
      AppCompatTextView secondCarTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondCarTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout, the type getRoot
      // promises.
      return new DialogSecondCarZoneBinding((ConstraintLayout) rootView, secondCarClose,
          secondCarDatePicker, secondCarStatusView, secondCarSure, secondCarTitle);
    }
    // The numeric ID is turned into its resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
