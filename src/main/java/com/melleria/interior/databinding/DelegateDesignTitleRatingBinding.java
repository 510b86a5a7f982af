/*
 * Wraps the delegate_design_title_rating layout in an object with typed fields: a NiceRatingBar
 * from the com.kaelli rating-bar library, plus a title and a value text. Both inflate overloads
 * end in bind. bind finds the rating bar, the rating text and the title by id, in that order, and
 * constructs the instance only when all three are present. A layout without one of them makes bind
 * throw with that child's resource name.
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

public final class DelegateDesignTitleRatingBinding implements ViewBinding {
  /**
   * Root view returned by getRoot. bind casts the root it receives to ConstraintLayout, which
   * holds only while the layout's root is of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NiceRatingBar commonRatingBar;

  @NonNull
  public final ConstraintLayout commonRatingLayout;

  @NonNull
  public final AppCompatTextView commonRatingText;

  @NonNull
  public final AppCompatTextView commonRatingTitle;

  private DelegateDesignTitleRatingBinding(@NonNull ConstraintLayout rootView,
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
  public static DelegateDesignTitleRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the result has no parent and default layout params until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateDesignTitleRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, and the optional addView attaches it. A true attachToParent
    // needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.delegate_design_title_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateDesignTitleRatingBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.commonRatingBar;
      NiceRatingBar commonRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (commonRatingBar == null) {
        break missingId;
      }

      // commonRatingLayout is the root itself rather than a found child, so it cannot be absent
      // and leaves id as set for the rating bar.
      ConstraintLayout commonRatingLayout = (ConstraintLayout) rootView;

      id = R.id.commonRatingText;
      AppCompatTextView commonRatingText = ViewBindings.findChildViewById(rootView, id);
      if (commonRatingText == null) {
        break missingId;
      }

      id = R.id.commonRatingTitle;
      AppCompatTextView commonRatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonRatingTitle == null) {
        break missingId;
      }

      return new DelegateDesignTitleRatingBinding((ConstraintLayout) rootView, commonRatingBar,
          commonRatingLayout, commonRatingText, commonRatingTitle);
    }
    // Holds the id of the first failing lookup. If the rating bar is found but commonRatingText is
    // not, id is R.id.commonRatingText when the name is resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
