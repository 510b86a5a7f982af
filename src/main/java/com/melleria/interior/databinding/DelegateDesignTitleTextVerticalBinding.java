/*
 * Wraps the delegate_design_title_text_vertical layout in an object with typed fields for a
 * content text, a title text and the ConstraintLayout root. Its fields and lookup order match the
 * title text binding, and only the inflated layout differs. Both inflate overloads end in bind.
 * bind requires both text children and otherwise throws with the resource name of the first one it
 * could not find.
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

public final class DelegateDesignTitleTextVerticalBinding implements ViewBinding {
  /**
   * Root view returned by getRoot. bind casts the incoming view to ConstraintLayout, so the layout
   * root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView commonTextContent;

  @NonNull
  public final ConstraintLayout commonTextLayout;

  @NonNull
  public final AppCompatTextView commonTextTitle;

  private DelegateDesignTitleTextVerticalBinding(@NonNull ConstraintLayout rootView,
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
  public static DelegateDesignTitleTextVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view comes back detached and without layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateDesignTitleTextVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, then added by hand when attachToParent is true. The parent
    // still supplies layout params during inflation. A true flag with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.delegate_design_title_text_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateDesignTitleTextVerticalBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.commonTextContent;
      AppCompatTextView commonTextContent = ViewBindings.findChildViewById(rootView, id);
      if (commonTextContent == null) {
        break missingId;
      }

      // The layout field reuses the root view, so it is never missing and id keeps the
      // commonTextContent value here.
      ConstraintLayout commonTextLayout = (ConstraintLayout) rootView;

      id = R.id.commonTextTitle;
      AppCompatTextView commonTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTextTitle == null) {
        break missingId;
      }

      return new DelegateDesignTitleTextVerticalBinding((ConstraintLayout) rootView,
          commonTextContent, commonTextLayout, commonTextTitle);
    }
    // The resource name comes from the id of the lookup that failed. For a layout with a content
    // text but no title, the name ends in id/commonTextTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
