/*
 * Binds the error layout for a list delegate, a ConstraintLayout with a hint text view and a retry
 * text view, to typed final fields. Inflate creates the view from its layout resource and passes
 * the root to bind. bind looks up the hint first and the retry view second, returning a binding
 * only when both exist.
 */
package com.melleria.basics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melleria.basics.R;

public final class RecycleDelegateErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView delegateErrorHintContent;

  @NonNull
  public final TextView delegateErrorRetry;

  private RecycleDelegateErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView delegateErrorHintContent, @NonNull TextView delegateErrorRetry) {
    this.rootView = rootView;
    this.delegateErrorHintContent = delegateErrorHintContent;
    this.delegateErrorRetry = delegateErrorRetry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleDelegateErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no parent-derived layout
    // params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleDelegateErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycle_delegate_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleDelegateErrorBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets either failed lookup jump straight to the shared error path below.
    missingId: {
      id = R.id.delegateErrorHintContent;
      TextView delegateErrorHintContent = ViewBindings.findChildViewById(rootView, id);
      if (delegateErrorHintContent == null) {
        break missingId;
      }

      id = R.id.delegateErrorRetry;
      TextView delegateErrorRetry = ViewBindings.findChildViewById(rootView, id);
      if (delegateErrorRetry == null) {
        break missingId;
      }

      return new RecycleDelegateErrorBinding((ConstraintLayout) rootView,
          delegateErrorHintContent, delegateErrorRetry);
    }
    // id still holds the resource that failed, so its full resource name appears in the message;
    // when both views are missing it names the hint id, since that check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
