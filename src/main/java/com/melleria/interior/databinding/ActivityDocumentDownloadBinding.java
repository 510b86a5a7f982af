/*
 * Binds the activity_document_download layout to typed, final references: a ProgressBar, two
 * AppCompatTextViews and the toolbar. inflate builds the tree, and bind resolves the four required
 * children by ID. bind constructs the holder only when none is missing, and otherwise throws
 * NullPointerException with the resource name. getRoot returns the ConstraintLayout root passed to
 * bind.
 */
package com.melleria.interior.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melleria.interior.R;
import com.melleria.interior.widget.InteriorToolBar;

public final class ActivityDocumentDownloadBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to ConstraintLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView downloadOpen;

  @NonNull
  public final ProgressBar downloadProgressBar;

  @NonNull
  public final AppCompatTextView downloadProgressText;

  @NonNull
  public final InteriorToolBar interiorToolBar;

  private ActivityDocumentDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView downloadOpen, @NonNull ProgressBar downloadProgressBar,
      @NonNull AppCompatTextView downloadProgressText,
      @NonNull InteriorToolBar interiorToolBar) {
    this.rootView = rootView;
    this.downloadOpen = downloadOpen;
    this.downloadProgressBar = downloadProgressBar;
    this.downloadProgressText = downloadProgressText;
    this.interiorToolBar = interiorToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through, so the layout root comes back rather than parent, and
    // it is added below. parent null with attachToParent true fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_document_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentDownloadBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks here with id still set to that view's ID. Checks run in
    // alphabetical field order, so if both downloadOpen and interiorToolBar are missing, the
    // message names downloadOpen.
    missingId: {
      id = R.id.downloadOpen;
      AppCompatTextView downloadOpen = ViewBindings.findChildViewById(rootView, id);
      if (downloadOpen == null) {
        break missingId;
      }

      id = R.id.downloadProgressBar;
      ProgressBar downloadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressBar == null) {
        break missingId;
      }

      id = R.id.downloadProgressText;
      AppCompatTextView downloadProgressText = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressText == null) {
        break missingId;
      }

      id = R.id.interiorToolBar;
      InteriorToolBar interiorToolBar = ViewBindings.findChildViewById(rootView, id);
      if (interiorToolBar == null) {
        break missingId;
      }

      return new ActivityDocumentDownloadBinding((ConstraintLayout) rootView, downloadOpen,
          downloadProgressBar, downloadProgressText, interiorToolBar);
    }
    // getResourceName gives the package:type/name string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
