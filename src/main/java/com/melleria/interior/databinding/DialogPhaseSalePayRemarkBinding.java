/*
 * Connects the four child views of the dialog_phase_sale_pay_remark layout to typed final fields:
 * a title, an editable content field and two text actions inside a ConstraintLayout root. Both
 * inflate overloads end in bind, as does any caller that already holds an inflated root. bind
 * finds every child before the private constructor runs, so an instance never holds a missing
 * view.
 */
package com.melleria.interior.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melleria.interior.R;

/**
 * 阶段付款备注dialog
 */
@SuppressWarnings("all")
public final class DialogPhaseSalePayRemarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView remarkCancel;

  @NonNull
  public final AppCompatEditText remarkContent;

  @NonNull
  public final AppCompatTextView remarkSure;

  @NonNull
  public final AppCompatTextView remarkTitle;

  /**
   * Only bind calls this, and only after it has null-checked every argument, so callers can read
   * the public fields without checks.
   */
  private DialogPhaseSalePayRemarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView remarkCancel, @NonNull AppCompatEditText remarkContent,
      @NonNull AppCompatTextView remarkSure, @NonNull AppCompatTextView remarkTitle) {
    this.rootView = rootView;
    this.remarkCancel = remarkCancel;
    this.remarkContent = remarkContent;
    this.remarkSure = remarkSure;
    this.remarkTitle = remarkTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhaseSalePayRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and the caller has to
    // place it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhaseSalePayRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built from it. Attaching is done
    // by hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_phase_sale_pay_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhaseSalePayRemarkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the ID currently being looked up. If remarkCancel and remarkContent are
    // found but remarkSure is not, the break leaves R.id.remarkSure in id, the exception names it,
    // and remarkTitle is never searched.
    missingId: {
      id = R.id.remarkCancel;
      AppCompatTextView remarkCancel = ViewBindings.findChildViewById(rootView, id);
      if (remarkCancel == null) {
        break missingId;
      }

      id = R.id.remarkContent;
      AppCompatEditText remarkContent = ViewBindings.findChildViewById(rootView, id);
      if (remarkContent == null) {
        break missingId;
      }

      id = R.id.remarkSure;
      AppCompatTextView remarkSure = ViewBindings.findChildViewById(rootView, id);
      if (remarkSure == null) {
        break missingId;
      }

      id = R.id.remarkTitle;
      AppCompatTextView remarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (remarkTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogPhaseSalePayRemarkBinding((ConstraintLayout) rootView, remarkCancel,
          remarkContent, remarkSure, remarkTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
