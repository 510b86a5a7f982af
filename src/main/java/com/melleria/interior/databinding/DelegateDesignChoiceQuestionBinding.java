/*
 * Binds the delegate_design_choice_question layout: an image and a text view under a
 * ConstraintLayout root, which is also exposed as commonChoiceQuestionLayout. Callers inflate
 * through either inflate method or pass an existing view to bind. bind resolves the image, takes
 * the layout from the root, and then resolves the text, building the object only when both lookups
 * succeed. Otherwise it throws, naming the first id it could not find.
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

public final class DelegateDesignChoiceQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView commonChoiceQuestionImage;

  /**
   * Refers to the root itself, so it equals getRoot and is never looked up by id.
   */
  @NonNull
  public final ConstraintLayout commonChoiceQuestionLayout;

  @NonNull
  public final AppCompatTextView commonChoiceQuestionText;

  private DelegateDesignChoiceQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView commonChoiceQuestionImage,
      @NonNull ConstraintLayout commonChoiceQuestionLayout,
      @NonNull AppCompatTextView commonChoiceQuestionText) {
    this.rootView = rootView;
    this.commonChoiceQuestionImage = commonChoiceQuestionImage;
    this.commonChoiceQuestionLayout = commonChoiceQuestionLayout;
    this.commonChoiceQuestionText = commonChoiceQuestionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateDesignChoiceQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so layout params on the XML root are not used.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateDesignChoiceQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Manual attaching below keeps root as the
    // layout's own view for bind, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.delegate_design_choice_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateDesignChoiceQuestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break reports the view being searched at that moment.
    missingId: {
      id = R.id.commonChoiceQuestionImage;
      AppCompatImageView commonChoiceQuestionImage = ViewBindings.findChildViewById(rootView, id);
      if (commonChoiceQuestionImage == null) {
        break missingId;
      }

      // A plain cast of the root with no lookup. It cannot break out of the block, but it throws
      // ClassCastException for a non-ConstraintLayout root after the image lookup has passed.
      ConstraintLayout commonChoiceQuestionLayout = (ConstraintLayout) rootView;

      id = R.id.commonChoiceQuestionText;
      AppCompatTextView commonChoiceQuestionText = ViewBindings.findChildViewById(rootView, id);
      if (commonChoiceQuestionText == null) {
        break missingId;
      }

      return new DelegateDesignChoiceQuestionBinding((ConstraintLayout) rootView,
          commonChoiceQuestionImage, commonChoiceQuestionLayout, commonChoiceQuestionText);
    }
    // Builds a message such as "Missing required view with ID:
    // com.melleria.interior:id/commonChoiceQuestionText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
