/*
 * Holds direct references to the views of the delegate_bidding_car_list layout: five text views
 * and a UserRightsButtons child under a ConstraintLayout root. Inflation and binding are split so
 * that a view inflated elsewhere can also be wrapped. Every path ends in bind, which either
 * returns a fully populated binding or throws naming the first child it could not find.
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

public final class DelegateBiddingCarListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView biddingCarInfoOne;

    @NonNull
    public final AppCompatTextView biddingCarInfoThree;

    @NonNull
    public final AppCompatTextView biddingCarInfoTwo;

    @NonNull
    public final AppCompatTextView biddingStatus;

    @NonNull
    public final AppCompatTextView biddingTitle;

    @NonNull
    public final UserRightsButtons biddingUserRights;

    /**
     * Reachable only from bind, so each argument has already been checked for null.
     */
    private DelegateBiddingCarListBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView biddingCarInfoOne,
            @NonNull AppCompatTextView biddingCarInfoThree,
            @NonNull AppCompatTextView biddingCarInfoTwo,
            @NonNull AppCompatTextView biddingStatus, @NonNull AppCompatTextView biddingTitle,
            @NonNull UserRightsButtons biddingUserRights) {
        this.rootView = rootView;
        this.biddingCarInfoOne = biddingCarInfoOne;
        this.biddingCarInfoThree = biddingCarInfoThree;
        this.biddingCarInfoTwo = biddingCarInfoTwo;
        this.biddingStatus = biddingStatus;
        this.biddingTitle = biddingTitle;
        this.biddingUserRights = biddingUserRights;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DelegateBiddingCarListBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating without a parent; the root stays detached and lacks container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DelegateBiddingCarListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params, because attachToRoot is false. The manual
        // addView below runs only when attachToParent is true and needs a non-null parent.
        View root = inflater.inflate(R.layout.delegate_bidding_car_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DelegateBiddingCarListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups follow alphabetical id order: biddingCarInfoOne, biddingCarInfoThree,
        // biddingCarInfoTwo, biddingStatus, biddingTitle, biddingUserRights. This is not the
        // numeric order of the names. Example: if both biddingCarInfoTwo and biddingStatus are
        // missing, the break happens at biddingCarInfoTwo, so only that id is reported.
        missingId: {
            id = R.id.biddingCarInfoOne;
            AppCompatTextView biddingCarInfoOne = ViewBindings.findChildViewById(rootView, id);
            if (biddingCarInfoOne == null) {
                break missingId;
            }

            id = R.id.biddingCarInfoThree;
            AppCompatTextView biddingCarInfoThree = ViewBindings.findChildViewById(rootView, id);
            if (biddingCarInfoThree == null) {
                break missingId;
            }

            id = R.id.biddingCarInfoTwo;
            AppCompatTextView biddingCarInfoTwo = ViewBindings.findChildViewById(rootView, id);
            if (biddingCarInfoTwo == null) {
                break missingId;
            }

            id = R.id.biddingStatus;
            AppCompatTextView biddingStatus = ViewBindings.findChildViewById(rootView, id);
            if (biddingStatus == null) {
                break missingId;
            }

            id = R.id.biddingTitle;
            AppCompatTextView biddingTitle = ViewBindings.findChildViewById(rootView, id);
            if (biddingTitle == null) {
                break missingId;
            }

            id = R.id.biddingUserRights;
            UserRightsButtons biddingUserRights = ViewBindings.findChildViewById(rootView, id);
            if (biddingUserRights == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a ConstraintLayout.
            return new DelegateBiddingCarListBinding((ConstraintLayout) rootView, biddingCarInfoOne,
                    biddingCarInfoThree, biddingCarInfoTwo, biddingStatus, biddingTitle,
                    biddingUserRights);
        }
        // Reached only by a break; the id left over from the failed lookup becomes a
        // package:type/name string in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
