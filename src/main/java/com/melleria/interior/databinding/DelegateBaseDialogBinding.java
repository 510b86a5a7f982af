/*
 * Binds the delegate_base_dialog layout: two text views and a selection image view under a
 * ConstraintLayout root. Callers inflate through either inflate method or pass an existing view to
 * bind. In every case bind resolves all three children before an instance exists.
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

public final class DelegateBaseDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView delegateName;

    @NonNull
    public final AppCompatTextView delegatePlaceName;

    @NonNull
    public final AppCompatImageView delegateSelect;

    /**
     * Private, so instances exist only after bind has found all three children.
     */
    private DelegateBaseDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView delegateName, @NonNull AppCompatTextView delegatePlaceName,
            @NonNull AppCompatImageView delegateSelect) {
        this.rootView = rootView;
        this.delegateName = delegateName;
        this.delegatePlaceName = delegatePlaceName;
        this.delegateSelect = delegateSelect;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DelegateBaseDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the view comes back
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DelegateBaseDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToRoot false. When attachToParent is true the view is added
        // manually, and parent must then be non-null.
        View root = inflater.inflate(R.layout.delegate_base_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DelegateBaseDialogBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Searches delegateName, then delegatePlaceName, then delegateSelect. id is reassigned
        // before each search, so after a break it identifies the missing view. Example: if
        // delegateSelect alone is absent, the first two succeed and the error names
        // delegateSelect.
        missingId: {
            id = R.id.delegateName;
            AppCompatTextView delegateName = ViewBindings.findChildViewById(rootView, id);
            if (delegateName == null) {
                break missingId;
            }

            id = R.id.delegatePlaceName;
            AppCompatTextView delegatePlaceName = ViewBindings.findChildViewById(rootView, id);
            if (delegatePlaceName == null) {
                break missingId;
            }

            id = R.id.delegateSelect;
            AppCompatImageView delegateSelect = ViewBindings.findChildViewById(rootView, id);
            if (delegateSelect == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
            // otherwise.
            return new DelegateBaseDialogBinding((ConstraintLayout) rootView, delegateName,
                    delegatePlaceName, delegateSelect);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
