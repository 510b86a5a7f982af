/*
 * Binds the three widgets of the dialog_common_qrcode layout, a close image, a QR code image and a
 * title, to final fields. Both inflate overloads pass their tree to bind. bind fails with the id
 * of the first missing view and otherwise casts the root to ConstraintLayout.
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

public final class DialogCommonQrcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView commonClose;

  @NonNull
  public final AppCompatImageView commonQrCodeImage;

  @NonNull
  public final AppCompatTextView commonTitle;

  /**
   * Private; bind is the only caller and passes views it has already null-checked.
   */
  private DialogCommonQrcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView commonClose, @NonNull AppCompatImageView commonQrCodeImage,
      @NonNull AppCompatTextView commonTitle) {
    this.rootView = rootView;
    this.commonClose = commonClose;
    this.commonQrCodeImage = commonQrCodeImage;
    this.commonTitle = commonTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView on a null parent throws, so attachToParent true requires a parent.
    View root = inflater.inflate(R.layout.dialog_common_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonQrcodeBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    // With only three lookups, the first to fail is the one reported; commonClose is checked
    // before commonQrCodeImage.
    missingId: {
      id = R.id.commonClose;
      AppCompatImageView commonClose = ViewBindings.findChildViewById(rootView, id);
      if (commonClose == null) {
        break missingId;
      }

      // Both images share the AppCompatImageView type, so only the id tells them apart.
      id = R.id.commonQrCodeImage;
      AppCompatImageView commonQrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (commonQrCodeImage == null) {
        break missingId;
      }

      id = R.id.commonTitle;
      AppCompatTextView commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      return new DialogCommonQrcodeBinding((ConstraintLayout) rootView, commonClose,
          commonQrCodeImage, commonTitle);
    }
    // Reached only after a break, when id holds the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
