/*
 * Binds the delegate_enquiry_car_list layout, a ConstraintLayout root with six text views:
 * enquiryCarCarNo, enquiryCarDetail, enquiryCarEdit, enquiryCarImages, enquiryCarStatus and
 * enquiryCarTime. The inflate overloads and bind share one path. bind resolves all six children in
 * a fixed order and only then calls the private constructor, so a returned binding has every field
 * filled, all pointing into the one view tree it was built from.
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

public final class DelegateEnquiryCarListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView enquiryCarCarNo;

  @NonNull
  public final AppCompatTextView enquiryCarDetail;

  @NonNull
  public final AppCompatTextView enquiryCarEdit;

  @NonNull
  public final AppCompatTextView enquiryCarImages;

  @NonNull
  public final AppCompatTextView enquiryCarStatus;

  @NonNull
  public final AppCompatTextView enquiryCarTime;

  /**
   * Private, so instances come only from bind, which ensures that no argument is null.
   */
  private DelegateEnquiryCarListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView enquiryCarCarNo, @NonNull AppCompatTextView enquiryCarDetail,
      @NonNull AppCompatTextView enquiryCarEdit, @NonNull AppCompatTextView enquiryCarImages,
      @NonNull AppCompatTextView enquiryCarStatus, @NonNull AppCompatTextView enquiryCarTime) {
    this.rootView = rootView;
    this.enquiryCarCarNo = enquiryCarCarNo;
    this.enquiryCarDetail = enquiryCarDetail;
    this.enquiryCarEdit = enquiryCarEdit;
    this.enquiryCarImages = enquiryCarImages;
    this.enquiryCarStatus = enquiryCarStatus;
    this.enquiryCarTime = enquiryCarTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateEnquiryCarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateEnquiryCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of attachToParent, so the returned view is the
    // inflated layout itself rather than the parent. Attaching happens in the next step.
    View root = inflater.inflate(R.layout.delegate_enquiry_car_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateEnquiryCarListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run carNo, detail, edit, images, status, time, each only after the previous one
    // succeeded. If the first four exist and enquiryCarStatus is missing, id is
    // R.id.enquiryCarStatus at the break and enquiryCarTime is never looked up, so only the first
    // missing view is reported.
    missingId: {
      id = R.id.enquiryCarCarNo;
      AppCompatTextView enquiryCarCarNo = ViewBindings.findChildViewById(rootView, id);
      if (enquiryCarCarNo == null) {
        break missingId;
      }

      id = R.id.enquiryCarDetail;
      AppCompatTextView enquiryCarDetail = ViewBindings.findChildViewById(rootView, id);
      if (enquiryCarDetail == null) {
        break missingId;
      }

      id = R.id.enquiryCarEdit;
      AppCompatTextView enquiryCarEdit = ViewBindings.findChildViewById(rootView, id);
      if (enquiryCarEdit == null) {
        break missingId;
      }

      id = R.id.enquiryCarImages;
      AppCompatTextView enquiryCarImages = ViewBindings.findChildViewById(rootView, id);
      if (enquiryCarImages == null) {
        break missingId;
      }

      id = R.id.enquiryCarStatus;
      AppCompatTextView enquiryCarStatus = ViewBindings.findChildViewById(rootView, id);
      if (enquiryCarStatus == null) {
        break missingId;
      }

      id = R.id.enquiryCarTime;
      AppCompatTextView enquiryCarTime = ViewBindings.findChildViewById(rootView, id);
      if (enquiryCarTime == null) {
        break missingId;
      }

      return new DelegateEnquiryCarListBinding((ConstraintLayout) rootView, enquiryCarCarNo,
          enquiryCarDetail, enquiryCarEdit, enquiryCarImages, enquiryCarStatus, enquiryCarTime);
    }
    // Resolving the name needs the root's Resources. The error is raised as a NullPointerException
    // carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
