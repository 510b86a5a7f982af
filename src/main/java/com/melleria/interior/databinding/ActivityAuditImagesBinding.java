/*
 * Binds the image audit layout: a bottom bar with pass and reject text views, a RecyclerView, a
 * MultipleStatusView and a toolbar, all under a ConstraintLayout root. Both inflate overloads lead
 * to bind. bind looks up the six children by ID in order and throws a NullPointerException naming
 * the first ID it cannot find.
 */
package com.melleria.interior.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.classic.common.MultipleStatusView;
import com.melleria.interior.R;
import com.melleria.interior.widget.InteriorToolBar;

public final class ActivityAuditImagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout auditBottomLayout;

  @NonNull
  public final RecyclerView auditImagesRecycler;

  @NonNull
  public final AppCompatTextView auditPass;

  @NonNull
  public final AppCompatTextView auditReject;

  /**
   * Bound from R.id.imageAuditStatusView, so the layout must use that ID and not a generic status
   * view ID.
   */
  @NonNull
  public final MultipleStatusView imageAuditStatusView;

  /**
   * Looked up by R.id.imageAuditToolBar, not R.id.interiorToolBar, so this layout's toolbar must
   * carry that ID.
   */
  @NonNull
  public final InteriorToolBar imageAuditToolBar;

  /**
   * Private, so callers get instances only from bind, after each view has been found.
   */
  private ActivityAuditImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout auditBottomLayout, @NonNull RecyclerView auditImagesRecycler,
      @NonNull AppCompatTextView auditPass, @NonNull AppCompatTextView auditReject,
      @NonNull MultipleStatusView imageAuditStatusView,
      @NonNull InteriorToolBar imageAuditToolBar) {
    this.rootView = rootView;
    this.auditBottomLayout = auditBottomLayout;
    this.auditImagesRecycler = auditImagesRecycler;
    this.auditPass = auditPass;
    this.auditReject = auditReject;
    this.imageAuditStatusView = imageAuditStatusView;
    this.imageAuditToolBar = imageAuditToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuditImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuditImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed over with attachToRoot false, so it supplies layout params but the root
    // is not added to it yet.
    View root = inflater.inflate(R.layout.activity_audit_images, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuditImagesBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so a break leaves it naming the missing view. For
    // example, if auditReject is absent, id equals R.id.auditReject and the remaining lookups are
    // skipped.
    missingId: {
      id = R.id.auditBottomLayout;
      ConstraintLayout auditBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (auditBottomLayout == null) {
        break missingId;
      }

      id = R.id.auditImagesRecycler;
      RecyclerView auditImagesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (auditImagesRecycler == null) {
        break missingId;
      }

      id = R.id.auditPass;
      AppCompatTextView auditPass = ViewBindings.findChildViewById(rootView, id);
      if (auditPass == null) {
        break missingId;
      }

      id = R.id.auditReject;
      AppCompatTextView auditReject = ViewBindings.findChildViewById(rootView, id);
      if (auditReject == null) {
        break missingId;
      }

      id = R.id.imageAuditStatusView;
      MultipleStatusView imageAuditStatusView = ViewBindings.findChildViewById(rootView, id);
      if (imageAuditStatusView == null) {
        break missingId;
      }

      id = R.id.imageAuditToolBar;
      InteriorToolBar imageAuditToolBar = ViewBindings.findChildViewById(rootView, id);
      if (imageAuditToolBar == null) {
        break missingId;
      }

      // Casting the root can throw ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new ActivityAuditImagesBinding((ConstraintLayout) rootView, auditBottomLayout,
          auditImagesRecycler, auditPass, auditReject, imageAuditStatusView, imageAuditToolBar);
    }
    // Resolves the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
