/*
 * Wraps the delegate_unpaid_car layout, holding its ConstraintLayout root, six text views and one
 * image view. Both inflate overloads inflate the layout, attach the root to a parent only on
 * request, and end in bind. bind resolves every child by ID in field order and either builds an
 * instance or throws for the first ID it cannot find. Fields are final and set once, so an
 * instance keeps pointing at the same views.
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

public final class DelegateUnpaidCarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView unpaidAuction;

  @NonNull
  public final AppCompatTextView unpaidCarNo;

  @NonNull
  public final AppCompatTextView unpaidCreateTime;

  /**
   * The one image view among the children. bind's assignment casts to AppCompatImageView, so a
   * text view under this ID would throw ClassCastException.
   */
  @NonNull
  public final AppCompatImageView unpaidMemberAvatar;

  @NonNull
  public final AppCompatTextView unpaidMemberName;

  @NonNull
  public final AppCompatTextView unpaidMoney;

  @NonNull
  public final AppCompatTextView unpaidRemark;

  /**
   * Reached only from bind, which has checked all seven children for null first.
   */
  private DelegateUnpaidCarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView unpaidAuction, @NonNull AppCompatTextView unpaidCarNo,
      @NonNull AppCompatTextView unpaidCreateTime,
      @NonNull AppCompatImageView unpaidMemberAvatar, @NonNull AppCompatTextView unpaidMemberName,
      @NonNull AppCompatTextView unpaidMoney, @NonNull AppCompatTextView unpaidRemark) {
    this.rootView = rootView;
    this.unpaidAuction = unpaidAuction;
    this.unpaidCarNo = unpaidCarNo;
    this.unpaidCreateTime = unpaidCreateTime;
    this.unpaidMemberAvatar = unpaidMemberAvatar;
    this.unpaidMemberName = unpaidMemberName;
    this.unpaidMoney = unpaidMoney;
    this.unpaidRemark = unpaidRemark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateUnpaidCarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateUnpaidCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the add below is the only attach.
    // With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.delegate_unpaid_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateUnpaidCarBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.unpaidAuction;
      AppCompatTextView unpaidAuction = ViewBindings.findChildViewById(rootView, id);
      if (unpaidAuction == null) {
        break missingId;
      }

      id = R.id.unpaidCarNo;
      AppCompatTextView unpaidCarNo = ViewBindings.findChildViewById(rootView, id);
      if (unpaidCarNo == null) {
        break missingId;
      }

      id = R.id.unpaidCreateTime;
      AppCompatTextView unpaidCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (unpaidCreateTime == null) {
        break missingId;
      }

      // The lookup order decides which ID is reported. If both the avatar and the remark are
      // absent, the block exits here and the avatar's ID is named.
      id = R.id.unpaidMemberAvatar;
      AppCompatImageView unpaidMemberAvatar = ViewBindings.findChildViewById(rootView, id);
      if (unpaidMemberAvatar == null) {
        break missingId;
      }

      id = R.id.unpaidMemberName;
      AppCompatTextView unpaidMemberName = ViewBindings.findChildViewById(rootView, id);
      if (unpaidMemberName == null) {
        break missingId;
      }

      id = R.id.unpaidMoney;
      AppCompatTextView unpaidMoney = ViewBindings.findChildViewById(rootView, id);
      if (unpaidMoney == null) {
        break missingId;
      }

      id = R.id.unpaidRemark;
      AppCompatTextView unpaidRemark = ViewBindings.findChildViewById(rootView, id);
      if (unpaidRemark == null) {
        break missingId;
      }

      // A root of any class other than ConstraintLayout fails this cast with ClassCastException.
      return new DelegateUnpaidCarBinding((ConstraintLayout) rootView, unpaidAuction, unpaidCarNo,
          unpaidCreateTime, unpaidMemberAvatar, unpaidMemberName, unpaidMoney, unpaidRemark);
    }
    // getResourceName turns id into its full name, for example package:id/unpaidMoney when the
    // money view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
