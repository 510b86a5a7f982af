/*
 * Binds the treasury QR code layout to typed fields. It covers a toolbar, a nested
 * ConstraintLayout, a status view, three text views and an image view. inflate creates the view
 * tree and passes its root to bind. bind resolves each child by id in order and constructs the
 * binding once all seven are found. The first missing id stops the search and is reported, by its
 * resource name, in a NullPointerException.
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

import com.classic.common.MultipleStatusView;
import com.melleria.interior.R;
import com.melleria.interior.widget.InteriorToolBar;

/**
 * The binding only holds references found at bind time. It reads and writes no view state itself.
 */
public final class ActivityTreasuryQrCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InteriorToolBar interiorToolBar;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final MultipleStatusView statusView;

  @NonNull
  public final AppCompatTextView treasuryCorporate;

  @NonNull
  public final AppCompatTextView treasuryNote;

  @NonNull
  public final AppCompatImageView treasuryQrCode;

  @NonNull
  public final AppCompatTextView treasurySave;

  /**
   * Private; bind is the only caller, and it passes the views in the same order as the parameters.
   */
  private ActivityTreasuryQrCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull InteriorToolBar interiorToolBar, @NonNull ConstraintLayout parentLayout,
      @NonNull MultipleStatusView statusView, @NonNull AppCompatTextView treasuryCorporate,
      @NonNull AppCompatTextView treasuryNote, @NonNull AppCompatImageView treasuryQrCode,
      @NonNull AppCompatTextView treasurySave) {
    this.rootView = rootView;
    this.interiorToolBar = interiorToolBar;
    this.parentLayout = parentLayout;
    this.statusView = statusView;
    this.treasuryCorporate = treasuryCorporate;
    this.treasuryNote = treasuryNote;
    this.treasuryQrCode = treasuryQrCode;
    this.treasurySave = treasurySave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTreasuryQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is false, parent only supplies layout params. When it is true, the root is
   * added with addView after inflation, so parent must not be null.
   */
  @NonNull
  public static ActivityTreasuryQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_treasury_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTreasuryQrCodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Assigning id before each lookup is what lets the exception name the failing view. Without
      // it the message would name whichever id was set last.
      id = R.id.interiorToolBar;
      InteriorToolBar interiorToolBar = ViewBindings.findChildViewById(rootView, id);
      if (interiorToolBar == null) {
        break missingId;
      }

      // parentLayout is a nested ConstraintLayout, separate from rootView, because
      // findChildViewById searches only the root's descendants and never matches the root itself.
      id = R.id.parentLayout;
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.statusView;
      MultipleStatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.treasuryCorporate;
      AppCompatTextView treasuryCorporate = ViewBindings.findChildViewById(rootView, id);
      if (treasuryCorporate == null) {
        break missingId;
      }

      id = R.id.treasuryNote;
      AppCompatTextView treasuryNote = ViewBindings.findChildViewById(rootView, id);
      if (treasuryNote == null) {
        break missingId;
      }

      id = R.id.treasuryQrCode;
      AppCompatImageView treasuryQrCode = ViewBindings.findChildViewById(rootView, id);
      if (treasuryQrCode == null) {
        break missingId;
      }

      id = R.id.treasurySave;
      AppCompatTextView treasurySave = ViewBindings.findChildViewById(rootView, id);
      if (treasurySave == null) {
        break missingId;
      }

      // All seven views were found. The root itself must also be a ConstraintLayout, or this cast
      // throws.
      return new ActivityTreasuryQrCodeBinding((ConstraintLayout) rootView, interiorToolBar,
          parentLayout, statusView, treasuryCorporate, treasuryNote, treasuryQrCode, treasurySave);
    }
    // Converts the failed id to its full resource name, such as the entry for treasuryQrCode if
    // that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
