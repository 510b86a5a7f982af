/*
 * Binds the delegate_bank_dialog layout and exposes its two text views and one image view as final
 * fields. Either inflate path funnels into bind, which resolves each child by id and never builds
 * a partial binding.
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

public final class DelegateBankDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView bankName;

    @NonNull
    public final AppCompatTextView bankPlaceName;

    @NonNull
    public final AppCompatImageView bankSelect;

    /**
     * Private, so every instance passes through the lookups in bind first.
     */
    private DelegateBankDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView bankName, @NonNull AppCompatTextView bankPlaceName,
            @NonNull AppCompatImageView bankSelect) {
        this.rootView = rootView;
        this.bankName = bankName;
        this.bankPlaceName = bankPlaceName;
        this.bankSelect = bankSelect;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DelegateBankDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to the three-argument form with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DelegateBankDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; attachToParent then decides whether it is added to parent, which must
        // be non-null in that case.
        View root = inflater.inflate(R.layout.delegate_bank_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DelegateBankDialogBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups run bankName, bankPlaceName, bankSelect. If bankPlaceName is the first one not
        // found, id still holds R.id.bankPlaceName when the block is left, and the message names
        // it; bankSelect is never searched.
        missingId: {
            id = R.id.bankName;
            AppCompatTextView bankName = ViewBindings.findChildViewById(rootView, id);
            if (bankName == null) {
                break missingId;
            }

            id = R.id.bankPlaceName;
            AppCompatTextView bankPlaceName = ViewBindings.findChildViewById(rootView, id);
            if (bankPlaceName == null) {
                break missingId;
            }

            id = R.id.bankSelect;
            AppCompatImageView bankSelect = ViewBindings.findChildViewById(rootView, id);
            if (bankSelect == null) {
                break missingId;
            }

            return new DelegateBankDialogBinding((ConstraintLayout) rootView, bankName,
                    bankPlaceName, bankSelect);
        }
        // getResourceName renders the numeric id in package:type/name form so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
