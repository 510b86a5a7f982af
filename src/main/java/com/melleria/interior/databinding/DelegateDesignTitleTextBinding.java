/*
 * Wraps the delegate_design_title_text layout, a title text and a content text under a
 * ConstraintLayout root, in an object with one typed field per view. Both inflate overloads funnel
 * into bind. bind resolves commonTextContent and then commonTextTitle by id, and builds the
 * instance only if both exist. The first child that cannot be found is reported by resource name
 * in a NullPointerException.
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

public final class DelegateDesignTitleTextBinding implements ViewBinding {
  /**
   * Root view returned by getRoot. bind casts it to ConstraintLayout, so a root of another type
   * fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView commonTextContent;

  @NonNull
  public final ConstraintLayout commonTextLayout;

  @NonNull
  public final AppCompatTextView commonTextTitle;

  private DelegateDesignTitleTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView commonTextContent, @NonNull ConstraintLayout commonTextLayout,
      @NonNull AppCompatTextView commonTextTitle) {
    this.rootView = rootView;
    this.commonTextContent = commonTextContent;
    this.commonTextLayout = commonTextLayout;
    this.commonTextTitle = commonTextTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateDesignTitleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateDesignTitleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching. The parent only provides layout params, and
    // addView attaches the view when attachToParent is true. A true flag with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.delegate_design_title_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateDesignTitleTextBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.commonTextContent;
      AppCompatTextView commonTextContent = ViewBindings.findChildViewById(rootView, id);
      if (commonTextContent == null) {
        break missingId;
      }

      // commonTextLayout and the root are the same view, so this step needs no lookup and cannot
      // break out.
      ConstraintLayout commonTextLayout = (ConstraintLayout) rootView;

      id = R.id.commonTextTitle;
      AppCompatTextView commonTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTextTitle == null) {
        break missingId;
      }

      return new DelegateDesignTitleTextBinding((ConstraintLayout) rootView, commonTextContent,
          commonTextLayout, commonTextTitle);
    }
    // If commonTextContent is found but commonTextTitle is not, id was last set to
    // R.id.commonTextTitle, so that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
