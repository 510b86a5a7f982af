/*
 * Gives typed access to the views of the delegate_background_account_applicant layout, which has a
 * ConstraintLayout root, four text views and a UserRightsButtons child. Both inflate methods end
 * in bind. bind looks up every child by id and throws if any is absent, so a constructed instance
 * always holds all five. The fields are final and are set once in the constructor.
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
import com.melleria.interior.widget.UserRightsButtons;

public final class DelegateBackgroundAccountApplicantBinding implements ViewBinding {
    /**
     * Kept private; getRoot returns it to fulfil the ViewBinding interface.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView accountApplicantName;

    @NonNull
    public final AppCompatTextView accountApplicantPhone;

    @NonNull
    public final AppCompatTextView accountApplicantStatus;

    @NonNull
    public final AppCompatTextView accountApplicantTime;

    @NonNull
    public final UserRightsButtons accountUserRights;

    /**
     * Only bind calls this, and only after every child view has been found, so no argument is
     * null.
     */
    private DelegateBackgroundAccountApplicantBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView accountApplicantName,
            @NonNull AppCompatTextView accountApplicantPhone,
            @NonNull AppCompatTextView accountApplicantStatus,
            @NonNull AppCompatTextView accountApplicantTime,
            @NonNull UserRightsButtons accountUserRights) {
        this.rootView = rootView;
        this.accountApplicantName = accountApplicantName;
        this.accountApplicantPhone = accountApplicantPhone;
        this.accountApplicantStatus = accountApplicantStatus;
        this.accountApplicantTime = accountApplicantTime;
        this.accountUserRights = accountUserRights;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DelegateBackgroundAccountApplicantBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DelegateBackgroundAccountApplicantBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so a given parent only supplies layout params and the
        // inflated root itself is returned. Attaching is done by hand below, which requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.delegate_background_account_applicant, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DelegateBackgroundAccountApplicantBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each step stores its id before searching, so a break leaves id naming the child that was
        // not found. Only the first missing child in this order is reported. Example: the name
        // view is found but the phone view is not, so id is R.id.accountApplicantPhone when
        // control reaches the throw.
        missingId: {
            id = R.id.accountApplicantName;
            AppCompatTextView accountApplicantName = ViewBindings.findChildViewById(rootView, id);
            if (accountApplicantName == null) {
                break missingId;
            }

            id = R.id.accountApplicantPhone;
            AppCompatTextView accountApplicantPhone = ViewBindings.findChildViewById(rootView, id);
            if (accountApplicantPhone == null) {
                break missingId;
            }

            id = R.id.accountApplicantStatus;
            AppCompatTextView accountApplicantStatus = ViewBindings.findChildViewById(rootView, id);
            if (accountApplicantStatus == null) {
                break missingId;
            }

            id = R.id.accountApplicantTime;
            AppCompatTextView accountApplicantTime = ViewBindings.findChildViewById(rootView, id);
            if (accountApplicantTime == null) {
                break missingId;
            }

            id = R.id.accountUserRights;
            UserRightsButtons accountUserRights = ViewBindings.findChildViewById(rootView, id);
            if (accountUserRights == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a ConstraintLayout.
            return new DelegateBackgroundAccountApplicantBinding((ConstraintLayout) rootView, accountApplicantName,
                    accountApplicantPhone, accountApplicantStatus, accountApplicantTime, accountUserRights);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
