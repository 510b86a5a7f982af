/*
 * Binds the delegate_design_document layout: four text views, an image view, and a nested
 * ConstraintLayout named commonDocumentLayout, all under a ConstraintLayout root. Either inflate
 * method ends in bind, which finds all six children by id in a fixed order and builds the object
 * only when none is missing. Unlike the root, commonDocumentLayout is searched for, so it is a
 * separate view inside the tree. A missing child makes bind throw, naming the first one absent.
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

public final class DelegateDesignDocumentBinding implements ViewBinding {
  /**
   * The root handed to bind, returned by getRoot. It is distinct from commonDocumentLayout, which
   * lies beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView commonDocumentAdd;

  @NonNull
  public final AppCompatTextView commonDocumentDelete;

  @NonNull
  public final AppCompatImageView commonDocumentImage;

  /**
   * Found by id among the root's descendants, so it must be a child layout. findChildViewById
   * skips the root itself, so a root carrying this id would not satisfy the lookup.
   */
  @NonNull
  public final ConstraintLayout commonDocumentLayout;

  @NonNull
  public final AppCompatTextView commonDocumentName;

  @NonNull
  public final AppCompatTextView commonDocumentSize;

  /**
   * Private; bind supplies every view only after each lookup has succeeded.
   */
  private DelegateDesignDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView commonDocumentAdd,
      @NonNull AppCompatTextView commonDocumentDelete,
      @NonNull AppCompatImageView commonDocumentImage,
      @NonNull ConstraintLayout commonDocumentLayout,
      @NonNull AppCompatTextView commonDocumentName, @NonNull AppCompatTextView commonDocumentSize) {
    this.rootView = rootView;
    this.commonDocumentAdd = commonDocumentAdd;
    this.commonDocumentDelete = commonDocumentDelete;
    this.commonDocumentImage = commonDocumentImage;
    this.commonDocumentLayout = commonDocumentLayout;
    this.commonDocumentName = commonDocumentName;
    this.commonDocumentSize = commonDocumentSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateDesignDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so layout params on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateDesignDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so root stays the layout's own root. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.delegate_design_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateDesignDocumentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Views are searched add, delete, image, layout, name, size. If several are missing, id ends
    // on the first of them in that order.
    missingId: {
      id = R.id.commonDocumentAdd;
      AppCompatTextView commonDocumentAdd = ViewBindings.findChildViewById(rootView, id);
      if (commonDocumentAdd == null) {
        break missingId;
      }

      id = R.id.commonDocumentDelete;
      AppCompatTextView commonDocumentDelete = ViewBindings.findChildViewById(rootView, id);
      if (commonDocumentDelete == null) {
        break missingId;
      }

      id = R.id.commonDocumentImage;
      AppCompatImageView commonDocumentImage = ViewBindings.findChildViewById(rootView, id);
      if (commonDocumentImage == null) {
        break missingId;
      }

      id = R.id.commonDocumentLayout;
      // The lookup result is typed as ConstraintLayout. A view with this id of another type would
      // fail with ClassCastException instead of taking the missing-view path.
      ConstraintLayout commonDocumentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonDocumentLayout == null) {
        break missingId;
      }

      id = R.id.commonDocumentName;
      AppCompatTextView commonDocumentName = ViewBindings.findChildViewById(rootView, id);
      if (commonDocumentName == null) {
        break missingId;
      }

      id = R.id.commonDocumentSize;
      AppCompatTextView commonDocumentSize = ViewBindings.findChildViewById(rootView, id);
      if (commonDocumentSize == null) {
        break missingId;
      }

      // The root is cast, not searched for, and throws ClassCastException unless it is a
      // ConstraintLayout.
      return new DelegateDesignDocumentBinding((ConstraintLayout) rootView, commonDocumentAdd,
          commonDocumentDelete, commonDocumentImage, commonDocumentLayout, commonDocumentName,
          commonDocumentSize);
    }
    // The id left by the failed step becomes a name such as
    // "com.melleria.interior:id/commonDocumentSize" in the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
