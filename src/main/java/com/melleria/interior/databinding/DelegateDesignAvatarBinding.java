/*
 * Binds the delegate_design_avatar layout: three text views, an image view, and the
 * ConstraintLayout root, which is exposed twice. bind finds the text and image views by id, but
 * takes commonAvatarParent directly from the root without searching. Construction succeeds only
 * when every searched view exists; otherwise bind throws, naming the first missing id.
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

public final class DelegateDesignAvatarBinding implements ViewBinding {
  /**
   * The same object as commonAvatarParent; both refer to the root given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView commonAvatarContent;

  @NonNull
  public final AppCompatTextView commonAvatarEdit;

  @NonNull
  public final AppCompatImageView commonAvatarImage;

  /**
   * Not a separate child but the root view itself, so it is always present when bind succeeds.
   */
  @NonNull
  public final ConstraintLayout commonAvatarParent;

  @NonNull
  public final AppCompatTextView commonAvatarTitle;

  private DelegateDesignAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView commonAvatarContent, @NonNull AppCompatTextView commonAvatarEdit,
      @NonNull AppCompatImageView commonAvatarImage,
      @NonNull ConstraintLayout commonAvatarParent, @NonNull AppCompatTextView commonAvatarTitle) {
    this.rootView = rootView;
    this.commonAvatarContent = commonAvatarContent;
    this.commonAvatarEdit = commonAvatarEdit;
    this.commonAvatarImage = commonAvatarImage;
    this.commonAvatarParent = commonAvatarParent;
    this.commonAvatarTitle = commonAvatarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateDesignAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so XML layout params on the root are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateDesignAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout root. The view is attached by hand when
    // asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.delegate_design_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateDesignAvatarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run content, edit, image, then title. A break leaves id on the first one not found.
    missingId: {
      id = R.id.commonAvatarContent;
      AppCompatTextView commonAvatarContent = ViewBindings.findChildViewById(rootView, id);
      if (commonAvatarContent == null) {
        break missingId;
      }

      id = R.id.commonAvatarEdit;
      AppCompatTextView commonAvatarEdit = ViewBindings.findChildViewById(rootView, id);
      if (commonAvatarEdit == null) {
        break missingId;
      }

      id = R.id.commonAvatarImage;
      AppCompatImageView commonAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (commonAvatarImage == null) {
        break missingId;
      }

      // The root doubles as commonAvatarParent with no lookup, so this step can never break. It
      // throws ClassCastException only if the root is not a ConstraintLayout, and only after the
      // first three lookups succeed.
      ConstraintLayout commonAvatarParent = (ConstraintLayout) rootView;

      id = R.id.commonAvatarTitle;
      AppCompatTextView commonAvatarTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonAvatarTitle == null) {
        break missingId;
      }

      return new DelegateDesignAvatarBinding((ConstraintLayout) rootView, commonAvatarContent,
          commonAvatarEdit, commonAvatarImage, commonAvatarParent, commonAvatarTitle);
    }
    // Reached only by a break, so id always holds a real view id, e.g.
    // "com.melleria.interior:id/commonAvatarTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
