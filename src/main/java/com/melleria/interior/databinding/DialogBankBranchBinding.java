/*
 * Gives typed, final references to the eleven widgets of the dialog_bank_branch layout, including
 * two inner ConstraintLayouts and the search EditText. Callers get an instance only through
 * inflate or bind, and both inflate overloads hand the inflated tree to bind. bind resolves each
 * id against the tree under the root in a fixed order and throws on the first one it cannot find,
 * so a returned instance never has a null field. The root itself must be a ConstraintLayout.
 */
package com.melleria.interior.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melleria.interior.R;

public final class DialogBankBranchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bankBranchBankLayout;

  @NonNull
  public final AppCompatTextView bankBranchBankName;

  @NonNull
  public final AppCompatTextView bankBranchBankNameNote;

  @NonNull
  public final AppCompatImageView bankBranchClose;

  @NonNull
  public final AppCompatTextView bankBranchPListText;

  @NonNull
  public final RecyclerView bankBranchRecycler;

  @NonNull
  public final AppCompatEditText bankBranchSearchEdit;

  @NonNull
  public final ConstraintLayout bankBranchSearchLayout;

  @NonNull
  public final AppCompatTextView bankBranchSearchText;

  @NonNull
  public final AppCompatImageView bankBranchSure;

  @NonNull
  public final AppCompatTextView bankBranchTitle;

  private DialogBankBranchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bankBranchBankLayout, @NonNull AppCompatTextView bankBranchBankName,
      @NonNull AppCompatTextView bankBranchBankNameNote,
      @NonNull AppCompatImageView bankBranchClose, @NonNull AppCompatTextView bankBranchPListText,
      @NonNull RecyclerView bankBranchRecycler, @NonNull AppCompatEditText bankBranchSearchEdit,
      @NonNull ConstraintLayout bankBranchSearchLayout,
      @NonNull AppCompatTextView bankBranchSearchText, @NonNull AppCompatImageView bankBranchSure,
      @NonNull AppCompatTextView bankBranchTitle) {
    this.rootView = rootView;
    this.bankBranchBankLayout = bankBranchBankLayout;
    this.bankBranchBankName = bankBranchBankName;
    this.bankBranchBankNameNote = bankBranchBankNameNote;
    this.bankBranchClose = bankBranchClose;
    this.bankBranchPListText = bankBranchPListText;
    this.bankBranchRecycler = bankBranchRecycler;
    this.bankBranchSearchEdit = bankBranchSearchEdit;
    this.bankBranchSearchLayout = bankBranchSearchLayout;
    this.bankBranchSearchText = bankBranchSearchText;
    this.bankBranchSure = bankBranchSure;
    this.bankBranchTitle = bankBranchTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBankBranchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent, so the root gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBankBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then adding by hand keeps one code path into bind,
    // while passing parent still lets the inflater derive layout params from it. attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_bank_branch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBankBranchBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    // Across the eleven lookups, id always holds the one just tried, so after a break it names the
    // first missing view in this order. With bankBranchClose and bankBranchSure both absent, the
    // error names bankBranchClose.
    missingId: {
      id = R.id.bankBranchBankLayout;
      ConstraintLayout bankBranchBankLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankBranchBankLayout == null) {
        break missingId;
      }

      id = R.id.bankBranchBankName;
      AppCompatTextView bankBranchBankName = ViewBindings.findChildViewById(rootView, id);
      if (bankBranchBankName == null) {
        break missingId;
      }

      id = R.id.bankBranchBankNameNote;
      AppCompatTextView bankBranchBankNameNote = ViewBindings.findChildViewById(rootView, id);
      if (bankBranchBankNameNote == null) {
        break missingId;
      }

      id = R.id.bankBranchClose;
      AppCompatImageView bankBranchClose = ViewBindings.findChildViewById(rootView, id);
      if (bankBranchClose == null) {
        break missingId;
      }

      id = R.id.bankBranchPListText;
      AppCompatTextView bankBranchPListText = ViewBindings.findChildViewById(rootView, id);
      if (bankBranchPListText == null) {
        break missingId;
      }

      id = R.id.bankBranchRecycler;
      RecyclerView bankBranchRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bankBranchRecycler == null) {
        break missingId;
      }

      id = R.id.bankBranchSearchEdit;
      // A view that exists under this id but is not an AppCompatEditText fails with
      // ClassCastException on this assignment, not with the missing-view error.
      AppCompatEditText bankBranchSearchEdit = ViewBindings.findChildViewById(rootView, id);
      if (bankBranchSearchEdit == null) {
        break missingId;
      }

      id = R.id.bankBranchSearchLayout;
      ConstraintLayout bankBranchSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankBranchSearchLayout == null) {
        break missingId;
      }

      id = R.id.bankBranchSearchText;
      AppCompatTextView bankBranchSearchText = ViewBindings.findChildViewById(rootView, id);
      if (bankBranchSearchText == null) {
        break missingId;
      }

      id = R.id.bankBranchSure;
      AppCompatImageView bankBranchSure = ViewBindings.findChildViewById(rootView, id);
      if (bankBranchSure == null) {
        break missingId;
      }

      id = R.id.bankBranchTitle;
      AppCompatTextView bankBranchTitle = ViewBindings.findChildViewById(rootView, id);
      if (bankBranchTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list, since several neighbours share
      // a type and a swap would still compile.
      return new DialogBankBranchBinding((ConstraintLayout) rootView, bankBranchBankLayout,
          bankBranchBankName, bankBranchBankNameNote, bankBranchClose, bankBranchPListText,
          bankBranchRecycler, bankBranchSearchEdit, bankBranchSearchLayout, bankBranchSearchText,
          bankBranchSure, bankBranchTitle);
    }
    // Reached only through a break. The integer id becomes a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
