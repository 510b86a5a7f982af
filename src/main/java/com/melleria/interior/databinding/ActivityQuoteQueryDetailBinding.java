/*
 * Binds the activity_quote_query_detail layout, whose ConstraintLayout root holds a frameLayout
 * and an interiorToolBar, to typed final fields. Both inflate overloads inflate the layout and
 * hand its root to bind, which builds an instance only when both views are found beneath that
 * root.
 */
package com.melleria.interior.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melleria.interior.R;
import com.melleria.interior.widget.InteriorToolBar;

public final class ActivityQuoteQueryDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final InteriorToolBar interiorToolBar;

  /**
   * Reached only from bind, after both lookups have succeeded.
   */
  private ActivityQuoteQueryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull InteriorToolBar interiorToolBar) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.interiorToolBar = interiorToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuoteQueryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuoteQueryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root itself, which bind needs.
    // Attaching to parent, when asked for, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_quote_query_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuoteQueryDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // frameLayout is checked first, so when both views are absent the error names frameLayout.
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.interiorToolBar;
      InteriorToolBar interiorToolBar = ViewBindings.findChildViewById(rootView, id);
      if (interiorToolBar == null) {
        break missingId;
      }

      return new ActivityQuoteQueryDetailBinding((ConstraintLayout) rootView, frameLayout,
          interiorToolBar);
    }
    // Reached only through a break, when id still holds the lookup that failed. getResourceName
    // makes the message show the id's resource name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
