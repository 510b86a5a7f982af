/*
 * Binds the delegate_history_accident_result layout: an image view selectedDel, a nested
 * ConstraintLayout selectedLayout and a text view selectedName inside a ConstraintLayout root.
 * Both inflate overloads end in bind, which resolves the three children by id and only then
 * constructs the holder. Each field therefore refers to a view in the one tree it came from.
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

public final class DelegateHistoryAccidentResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView selectedDel;

  /**
   * Found by id through findChildViewById like the other children, rather than assigned from the
   * root as drawerTitleLayout is in the title binding.
   */
  @NonNull
  public final ConstraintLayout selectedLayout;

  @NonNull
  public final AppCompatTextView selectedName;

  private DelegateHistoryAccidentResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView selectedDel, @NonNull ConstraintLayout selectedLayout,
      @NonNull AppCompatTextView selectedName) {
    this.rootView = rootView;
    this.selectedDel = selectedDel;
    this.selectedLayout = selectedLayout;
    this.selectedName = selectedName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateHistoryAccidentResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateHistoryAccidentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delegate_history_accident_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateHistoryAccidentResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Order is selectedDel, selectedLayout, selectedName. If selectedLayout is missing, id holds
    // R.id.selectedLayout at the break and selectedName is never searched. A layout missing two of
    // these views reports only the earlier one.
    missingId: {
      id = R.id.selectedDel;
      AppCompatImageView selectedDel = ViewBindings.findChildViewById(rootView, id);
      if (selectedDel == null) {
        break missingId;
      }

      id = R.id.selectedLayout;
      // The found view must be a ConstraintLayout, or the assignment fails with
      // ClassCastException.
      ConstraintLayout selectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedLayout == null) {
        break missingId;
      }

      id = R.id.selectedName;
      AppCompatTextView selectedName = ViewBindings.findChildViewById(rootView, id);
      if (selectedName == null) {
        break missingId;
      }

      return new DelegateHistoryAccidentResultBinding((ConstraintLayout) rootView, selectedDel,
          selectedLayout, selectedName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
