/*
 * Binds delegate_design_multiple_choice, whose ConstraintLayout root holds a title and two choice
 * text views. Both inflate overloads end in bind. bind casts the root first, then finds ChoiceOne,
 * ChoiceTwo and the title by ID in that order. Any missing child makes bind throw with that
 * child's resource name, so callers never get a binding with an unset field.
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

public final class DelegateDesignMultipleChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is the root itself, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout commonMultipleLayout;

  /**
   * ChoiceOne and ChoiceTwo are both typed AppCompatTextView. Views behind these IDs of another
   * class fail the assignment in bind.
   */
  @NonNull
  public final AppCompatTextView designMultipleChoiceOne;

  @NonNull
  public final AppCompatTextView designMultipleChoiceTwo;

  @NonNull
  public final AppCompatTextView designMultipleTitle;

  private DelegateDesignMultipleChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout commonMultipleLayout,
      @NonNull AppCompatTextView designMultipleChoiceOne,
      @NonNull AppCompatTextView designMultipleChoiceTwo,
      @NonNull AppCompatTextView designMultipleTitle) {
    this.rootView = rootView;
    this.commonMultipleLayout = commonMultipleLayout;
    this.designMultipleChoiceOne = designMultipleChoiceOne;
    this.designMultipleChoiceTwo = designMultipleChoiceTwo;
    this.designMultipleTitle = designMultipleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateDesignMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is unattached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateDesignMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here, only by the addView below. That call requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.delegate_design_multiple_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateDesignMultipleChoiceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      // The cast precedes all lookups, so a root of the wrong class throws ClassCastException
      // before any child is checked.
      ConstraintLayout commonMultipleLayout = (ConstraintLayout) rootView;

      // Lookup order decides the message: with ChoiceTwo and the title both missing, id holds
      // designMultipleChoiceTwo at the break, and that is the ID reported.
      id = R.id.designMultipleChoiceOne;
      AppCompatTextView designMultipleChoiceOne = ViewBindings.findChildViewById(rootView, id);
      if (designMultipleChoiceOne == null) {
        break missingId;
      }

      id = R.id.designMultipleChoiceTwo;
      AppCompatTextView designMultipleChoiceTwo = ViewBindings.findChildViewById(rootView, id);
      if (designMultipleChoiceTwo == null) {
        break missingId;
      }

      id = R.id.designMultipleTitle;
      AppCompatTextView designMultipleTitle = ViewBindings.findChildViewById(rootView, id);
      if (designMultipleTitle == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field. The same object fills both the root and
      // commonMultipleLayout.
      return new DelegateDesignMultipleChoiceBinding((ConstraintLayout) rootView,
          commonMultipleLayout, designMultipleChoiceOne, designMultipleChoiceTwo,
          designMultipleTitle);
    }
    // id is set before every lookup, so here it always identifies the first child that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
