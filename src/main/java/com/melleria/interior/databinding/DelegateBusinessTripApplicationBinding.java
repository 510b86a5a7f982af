/*
 * Gives final-field access to the delegate_business_trip_application layout, which has four text
 * views and a UserRightsButtons child under a ConstraintLayout root. Instances come from inflate,
 * which inflates the layout and then calls bind, or from bind directly on an existing view. bind
 * fails with an exception naming the first child it cannot find, so a returned binding never holds
 * a null view.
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

public final class DelegateBusinessTripApplicationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView businessTripName;

    /**
     * The one child of type UserRightsButtons; bind searches for it second, right after
     * businessTripName.
     */
    @NonNull
    public final UserRightsButtons businessTripRights;

    @NonNull
    public final AppCompatTextView businessTripStatus;

    @NonNull
    public final AppCompatTextView businessTripTime;

    @NonNull
    public final AppCompatTextView businessTripTitle;

    /**
     * Only bind constructs instances, after confirming all five children exist.
     */
    private DelegateBusinessTripApplicationBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView businessTripName,
            @NonNull UserRightsButtons businessTripRights,
            @NonNull AppCompatTextView businessTripStatus,
            @NonNull AppCompatTextView businessTripTime,
            @NonNull AppCompatTextView businessTripTitle) {
        this.rootView = rootView;
        this.businessTripName = businessTripName;
        this.businessTripRights = businessTripRights;
        this.businessTripStatus = businessTripStatus;
        this.businessTripTime = businessTripTime;
        this.businessTripTitle = businessTripTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DelegateBusinessTripApplicationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attachment; the caller decides where the root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DelegateBusinessTripApplicationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the inflated view as the root, while a given
        // parent still supplies layout params. Attachment happens by hand when attachToParent is
        // true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.delegate_business_trip_application, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DelegateBusinessTripApplicationBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Order of search: businessTripName, businessTripRights, businessTripStatus,
        // businessTripTime, businessTripTitle. Example: if businessTripRights cannot be found, id
        // holds R.id.businessTripRights at the break, the last three are skipped, and the message
        // names it.
        missingId: {
            id = R.id.businessTripName;
            AppCompatTextView businessTripName = ViewBindings.findChildViewById(rootView, id);
            if (businessTripName == null) {
                break missingId;
            }

            id = R.id.businessTripRights;
            UserRightsButtons businessTripRights = ViewBindings.findChildViewById(rootView, id);
            if (businessTripRights == null) {
                break missingId;
            }

            id = R.id.businessTripStatus;
            AppCompatTextView businessTripStatus = ViewBindings.findChildViewById(rootView, id);
            if (businessTripStatus == null) {
                break missingId;
            }

            id = R.id.businessTripTime;
            AppCompatTextView businessTripTime = ViewBindings.findChildViewById(rootView, id);
            if (businessTripTime == null) {
                break missingId;
            }

            id = R.id.businessTripTitle;
            AppCompatTextView businessTripTitle = ViewBindings.findChildViewById(rootView, id);
            if (businessTripTitle == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
            return new DelegateBusinessTripApplicationBinding((ConstraintLayout) rootView,
                    businessTripName, businessTripRights, businessTripStatus, businessTripTime,
                    businessTripTitle);
        }
        // Turns the id left by the failed lookup into its package:type/name resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
