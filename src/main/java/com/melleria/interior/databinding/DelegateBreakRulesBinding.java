/*
 * Wraps the delegate_break_rules layout, a ConstraintLayout root with seven text views, behind
 * final fields for direct access. The inflate overloads inflate the layout and hand the root to
 * bind. bind finds all seven children by id in a fixed order and throws on the first one that is
 * missing, so no partial binding is built.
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

public final class DelegateBreakRulesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView breakRulesAddress;

    @NonNull
    public final AppCompatTextView breakRulesContent;

    @NonNull
    public final AppCompatTextView breakRulesNum;

    @NonNull
    public final AppCompatTextView breakRulesPrice;

    @NonNull
    public final AppCompatTextView breakRulesScore;

    @NonNull
    public final AppCompatTextView breakRulesState;

    @NonNull
    public final AppCompatTextView breakRulesTime;

    /**
     * Private constructor; bind is its only caller and passes it seven views already confirmed
     * non-null.
     */
    private DelegateBreakRulesBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView breakRulesAddress,
            @NonNull AppCompatTextView breakRulesContent,
            @NonNull AppCompatTextView breakRulesNum, @NonNull AppCompatTextView breakRulesPrice,
            @NonNull AppCompatTextView breakRulesScore, @NonNull AppCompatTextView breakRulesState,
            @NonNull AppCompatTextView breakRulesTime) {
        this.rootView = rootView;
        this.breakRulesAddress = breakRulesAddress;
        this.breakRulesContent = breakRulesContent;
        this.breakRulesNum = breakRulesNum;
        this.breakRulesPrice = breakRulesPrice;
        this.breakRulesScore = breakRulesScore;
        this.breakRulesState = breakRulesState;
        this.breakRulesTime = breakRulesTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DelegateBreakRulesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attachment, returning a standalone binding.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DelegateBreakRulesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the returned root is always the inflated view itself. The
        // explicit addView afterwards runs only when attachToParent is true and then requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.delegate_break_rules, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DelegateBreakRulesBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each of the seven lookups assigns id first, so a break leaves id pointing at the failing
        // child. Example: address, content, num and price are found but score is not. The fifth
        // lookup breaks, state and time are never searched, and the message names breakRulesScore.
        missingId: {
            id = R.id.breakRulesAddress;
            AppCompatTextView breakRulesAddress = ViewBindings.findChildViewById(rootView, id);
            if (breakRulesAddress == null) {
                break missingId;
            }

            id = R.id.breakRulesContent;
            AppCompatTextView breakRulesContent = ViewBindings.findChildViewById(rootView, id);
            if (breakRulesContent == null) {
                break missingId;
            }

            id = R.id.breakRulesNum;
            AppCompatTextView breakRulesNum = ViewBindings.findChildViewById(rootView, id);
            if (breakRulesNum == null) {
                break missingId;
            }

            id = R.id.breakRulesPrice;
            AppCompatTextView breakRulesPrice = ViewBindings.findChildViewById(rootView, id);
            if (breakRulesPrice == null) {
                break missingId;
            }

            id = R.id.breakRulesScore;
            AppCompatTextView breakRulesScore = ViewBindings.findChildViewById(rootView, id);
            if (breakRulesScore == null) {
                break missingId;
            }

            id = R.id.breakRulesState;
            AppCompatTextView breakRulesState = ViewBindings.findChildViewById(rootView, id);
            if (breakRulesState == null) {
                break missingId;
            }

            id = R.id.breakRulesTime;
            AppCompatTextView breakRulesTime = ViewBindings.findChildViewById(rootView, id);
            if (breakRulesTime == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
            return new DelegateBreakRulesBinding((ConstraintLayout) rootView, breakRulesAddress,
                    breakRulesContent, breakRulesNum, breakRulesPrice, breakRulesScore,
                    breakRulesState, breakRulesTime);
        }
        // Converts the leftover id to its resource name so the exception identifies the view
        // rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
