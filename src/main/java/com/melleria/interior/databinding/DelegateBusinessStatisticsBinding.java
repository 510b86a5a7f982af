/*
 * Binds the delegate_business_statistics layout, a ConstraintLayout root with a title text view
 * and a content text view. Both inflate methods lead to bind, which resolves the two children or
 * throws naming the missing one.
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

public final class DelegateBusinessStatisticsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView statisticsContent;

    @NonNull
    public final AppCompatTextView statisticsTitle;

    /**
     * Private, so every instance has passed the two lookups in bind.
     */
    private DelegateBusinessStatisticsBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView statisticsContent,
            @NonNull AppCompatTextView statisticsTitle) {
        this.rootView = rootView;
        this.statisticsContent = statisticsContent;
        this.statisticsTitle = statisticsTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DelegateBusinessStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DelegateBusinessStatisticsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; attachToParent then adds it to parent by hand, which needs parent to
        // be non-null.
        View root = inflater.inflate(R.layout.delegate_business_statistics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DelegateBusinessStatisticsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // statisticsContent is looked up before statisticsTitle. If statisticsContent is missing,
        // the break happens immediately, statisticsTitle is never searched, and id names
        // statisticsContent in the exception.
        missingId: {
            id = R.id.statisticsContent;
            AppCompatTextView statisticsContent = ViewBindings.findChildViewById(rootView, id);
            if (statisticsContent == null) {
                break missingId;
            }

            id = R.id.statisticsTitle;
            AppCompatTextView statisticsTitle = ViewBindings.findChildViewById(rootView, id);
            if (statisticsTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a ConstraintLayout.
            return new DelegateBusinessStatisticsBinding((ConstraintLayout) rootView,
                    statisticsContent, statisticsTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
