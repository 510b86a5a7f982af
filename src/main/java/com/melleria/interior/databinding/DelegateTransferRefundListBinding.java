/*
 * Binds the delegate_transfer_refund_list layout, whose root is a ConstraintLayout holding six
 * text views and a UserRightsButtons. inflate creates the tree and passes its root to bind, the
 * only caller of the private constructor. bind looks up each child in a fixed order. It either
 * returns one instance holding all seven views or throws a NullPointerException naming the first
 * id it could not find. No state is shared between instances.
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
 * Binding for R.layout.delegate_transfer_refund_list. All seven views must be present or bind
 * throws.
 */
public final class DelegateTransferRefundListBinding implements ViewBinding {
  /**
   * Set once from the view passed to bind and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView transferRefundBrandNo;

  @NonNull
  public final AppCompatTextView transferRefundCarNo;

  @NonNull
  public final AppCompatTextView transferRefundCarType;

  @NonNull
  public final AppCompatTextView transferRefundCreateUser;

  @NonNull
  public final AppCompatTextView transferRefundStatus;

  @NonNull
  public final AppCompatTextView transferRefundTime;

  /**
   * Custom widget; bind fails with ClassCastException if the view carrying this id is of another
   * class.
   */
  @NonNull
  public final UserRightsButtons transferRefundUserRights;

  /**
   * Reached only from bind after every lookup returned non-null, so each final field is set and
   * non-null.
   */
  private DelegateTransferRefundListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView transferRefundBrandNo,
      @NonNull AppCompatTextView transferRefundCarNo,
      @NonNull AppCompatTextView transferRefundCarType,
      @NonNull AppCompatTextView transferRefundCreateUser,
      @NonNull AppCompatTextView transferRefundStatus,
      @NonNull AppCompatTextView transferRefundTime,
      @NonNull UserRightsButtons transferRefundUserRights) {
    this.rootView = rootView;
    this.transferRefundBrandNo = transferRefundBrandNo;
    this.transferRefundCarNo = transferRefundCarNo;
    this.transferRefundCarType = transferRefundCarType;
    this.transferRefundCreateUser = transferRefundCreateUser;
    this.transferRefundStatus = transferRefundStatus;
    this.transferRefundTime = transferRefundTime;
    this.transferRefundUserRights = transferRefundUserRights;
  }

  /**
   * Overrides ViewBinding's View return type with ConstraintLayout, so no cast is needed.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateTransferRefundListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container's layout params are generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateTransferRefundListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attachToParent is true, so the row is added at most
    // once, by addView below.
    View root = inflater.inflate(R.layout.delegate_transfer_refund_list, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null. The row is
      // added before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateTransferRefundListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break from any of the seven checks leaves this block with id on the missing view and skips
    // the constructor.
    missingId: {
      // The first lookup; if transferRefundBrandNo is absent, no other id is checked.
      id = R.id.transferRefundBrandNo;
      AppCompatTextView transferRefundBrandNo = ViewBindings.findChildViewById(rootView, id);
      if (transferRefundBrandNo == null) {
        break missingId;
      }

      id = R.id.transferRefundCarNo;
      AppCompatTextView transferRefundCarNo = ViewBindings.findChildViewById(rootView, id);
      if (transferRefundCarNo == null) {
        break missingId;
      }

      // Checked third, so it is named only when transferRefundBrandNo and transferRefundCarNo were
      // both found.
      id = R.id.transferRefundCarType;
      AppCompatTextView transferRefundCarType = ViewBindings.findChildViewById(rootView, id);
      if (transferRefundCarType == null) {
        break missingId;
      }

      id = R.id.transferRefundCreateUser;
      AppCompatTextView transferRefundCreateUser = ViewBindings.findChildViewById(rootView, id);
      if (transferRefundCreateUser == null) {
        break missingId;
      }

      id = R.id.transferRefundStatus;
      AppCompatTextView transferRefundStatus = ViewBindings.findChildViewById(rootView, id);
      if (transferRefundStatus == null) {
        break missingId;
      }

      id = R.id.transferRefundTime;
      AppCompatTextView transferRefundTime = ViewBindings.findChildViewById(rootView, id);
      if (transferRefundTime == null) {
        break missingId;
      }

      // The last check. Only when this also succeeds does control reach the constructor.
      id = R.id.transferRefundUserRights;
      UserRightsButtons transferRefundUserRights = ViewBindings.findChildViewById(rootView, id);
      if (transferRefundUserRights == null) {
        break missingId;
      }

      // Constructed only when all seven views exist. A non-ConstraintLayout root fails this cast.
      return new DelegateTransferRefundListBinding((ConstraintLayout) rootView,
          transferRefundBrandNo, transferRefundCarNo, transferRefundCarType,
          transferRefundCreateUser, transferRefundStatus, transferRefundTime,
          transferRefundUserRights);
    }
    // For example, if transferRefundCreateUser is missing, the first three checks pass and the
    // fourth breaks with id equal to R.id.transferRefundCreateUser. The resource name returned
    // then ends in id/transferRefundCreateUser.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix and that name, so the missing view can be identified from
    // the exception alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
