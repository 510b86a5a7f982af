/*
 * Binds delegate_design_rating, whose ConstraintLayout root holds a NiceRatingBar from the kaelli
 * niceratingbar library and two text views. inflate creates the views and hands the root to bind.
 * bind looks up the bar, then the text, then the title. It reuses the root as commonRatingLayout
 * and throws on the first child not found, naming its ID.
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

import com.kaelli.niceratingbar.NiceRatingBar;
import com.melleria.interior.R;

public final class DelegateDesignRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * NiceRatingBar is the third-party widget. The view behind this ID must be one, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NiceRatingBar commonRatingBar;

  /**
   * This field is the root itself rather than a separate child lookup.
   */
  @NonNull
  public final ConstraintLayout commonRatingLayout;

  @NonNull
  public final AppCompatTextView commonRatingText;

  @NonNull
  public final AppCompatTextView commonRatingTitle;

  private DelegateDesignRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull NiceRatingBar commonRatingBar, @NonNull ConstraintLayout commonRatingLayout,
      @NonNull AppCompatTextView commonRatingText, @NonNull AppCompatTextView commonRatingTitle) {
    this.rootView = rootView;
    this.commonRatingBar = commonRatingBar;
    this.commonRatingLayout = commonRatingLayout;
    this.commonRatingText = commonRatingText;
    this.commonRatingTitle = commonRatingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateDesignRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateDesignRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching happens in addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.delegate_design_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateDesignRatingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its ID.
    int id;
    // id always holds the last ID tried, so a break leaves it naming the child that was not found.
    missingId: {
      id = R.id.commonRatingBar;
      NiceRatingBar commonRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (commonRatingBar == null) {
        break missingId;
      }

      // The cast sits after the bar lookup. A wrong root class passes that check, then throws
      // ClassCastException before the text and title are checked.
      ConstraintLayout commonRatingLayout = (ConstraintLayout) rootView;

      id = R.id.commonRatingText;
      AppCompatTextView commonRatingText = ViewBindings.findChildViewById(rootView, id);
      if (commonRatingText == null) {
        break missingId;
      }

      // For example, if only the title were missing, the bar and text would succeed, and the break
      // here would report commonRatingTitle.
      id = R.id.commonRatingTitle;
      AppCompatTextView commonRatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonRatingTitle == null) {
        break missingId;
      }

      return new DelegateDesignRatingBinding((ConstraintLayout) rootView, commonRatingBar,
          commonRatingLayout, commonRatingText, commonRatingTitle);
    }
    // Only a break reaches this line, and it converts the failing ID into a resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
