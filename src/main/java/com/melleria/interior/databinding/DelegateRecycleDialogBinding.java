/*
 * Gives typed access to the name text, place-name text and select image of an inflated
 * delegate_recycle_dialog row, so callers never look the views up themselves. inflate builds the
 * view tree and passes its root to bind; bind finds the three children in a fixed order and
 * creates the binding only when every one is present. If any is absent, bind throws instead of
 * returning a partial binding.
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

/**
 * Binding for R.layout.delegate_recycle_dialog. commonRecycleDialogName,
 * commonRecycleDialogPlaceName and commonRecycleDialogSelect are final and never null once
 * constructed.
 */
public final class DelegateRecycleDialogBinding implements ViewBinding {
    /**
     * Private, and handed out only through getRoot, already cast to ConstraintLayout by bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView commonRecycleDialogName;

    @NonNull
    public final AppCompatTextView commonRecycleDialogPlaceName;

    @NonNull
    public final AppCompatImageView commonRecycleDialogSelect;

    private DelegateRecycleDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView commonRecycleDialogName, @NonNull AppCompatTextView commonRecycleDialogPlaceName,
            @NonNull AppCompatImageView commonRecycleDialogSelect) {
        this.rootView = rootView;
        this.commonRecycleDialogName = commonRecycleDialogName;
        this.commonRecycleDialogPlaceName = commonRecycleDialogPlaceName;
        this.commonRecycleDialogSelect = commonRecycleDialogSelect;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DelegateRecycleDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater has nothing to build LayoutParams from, so the root's
        // layout_ attributes take effect only once a container adds the row.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DelegateRecycleDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false still lets parent supply LayoutParams, and it returns
        // the inflated row. Attaching here would return parent instead, and bind would then search
        // the wrong view.
        View root = inflater.inflate(R.layout.delegate_recycle_dialog, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DelegateRecycleDialogBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // A break out of this block skips the return. id still holds the lookup that failed, e.g.
        // R.id.commonRecycleDialogPlaceName when only that view is absent.
        missingId: {
            id = R.id.commonRecycleDialogName;
            AppCompatTextView commonRecycleDialogName = ViewBindings.findChildViewById(rootView, id);
            if (commonRecycleDialogName == null) {
                break missingId;
            }

            id = R.id.commonRecycleDialogPlaceName;
            AppCompatTextView commonRecycleDialogPlaceName = ViewBindings.findChildViewById(rootView, id);
            if (commonRecycleDialogPlaceName == null) {
                break missingId;
            }

            id = R.id.commonRecycleDialogSelect;
            AppCompatImageView commonRecycleDialogSelect = ViewBindings.findChildViewById(rootView, id);
            if (commonRecycleDialogSelect == null) {
                break missingId;
            }

            // This cast requires the layout's root to be a ConstraintLayout; any other root type
            // makes it throw ClassCastException.
            return new DelegateRecycleDialogBinding((ConstraintLayout) rootView, commonRecycleDialogName,
                    commonRecycleDialogPlaceName, commonRecycleDialogSelect);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message holds the full resource name, of the form
        // package:id/commonRecycleDialogSelect, which names the view to restore in the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
