/*
 * Holds direct, typed references to the views of the delegate_operational_metrics layout so
 * callers reach them without searching by ID again. Both inflate methods build the view tree and
 * hand its root to bind. bind can also be called on its own with a tree inflated elsewhere. It
 * looks up all twenty child views by ID and passes them, with the root, to the private
 * constructor. If any required view is absent, bind throws instead of returning a partial binding,
 * so every final field of a returned instance is non-null and never reassigned.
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

/**
 * The fields follow the layout's IDs: six content text views, six ConstraintLayout containers, six
 * title text views, one more title text view and a refresh-date text view.
 */
public final class DelegateOperationalMetricsBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; bind requires this view to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Callers can use these public fields without null checks, because bind never calls the
   * constructor while any lookup is missing.
   */
  @NonNull
  public final AppCompatTextView operationalMetricsContentFive;

  @NonNull
  public final AppCompatTextView operationalMetricsContentFour;

  @NonNull
  public final AppCompatTextView operationalMetricsContentOne;

  @NonNull
  public final AppCompatTextView operationalMetricsContentSix;

  @NonNull
  public final AppCompatTextView operationalMetricsContentThree;

  @NonNull
  public final AppCompatTextView operationalMetricsContentTwo;

  /**
   * These container fields are typed ConstraintLayout, so the views carrying these IDs must be
   * ConstraintLayouts or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout operationalMetricsLayoutFive;

  @NonNull
  public final ConstraintLayout operationalMetricsLayoutFour;

  @NonNull
  public final ConstraintLayout operationalMetricsLayoutOne;

  @NonNull
  public final ConstraintLayout operationalMetricsLayoutSix;

  @NonNull
  public final ConstraintLayout operationalMetricsLayoutThree;

  @NonNull
  public final ConstraintLayout operationalMetricsLayoutTwo;

  @NonNull
  public final AppCompatTextView operationalMetricsRefreshDate;

  @NonNull
  public final AppCompatTextView operationalMetricsTitle;

  @NonNull
  public final AppCompatTextView operationalMetricsTitleFive;

  @NonNull
  public final AppCompatTextView operationalMetricsTitleFour;

  @NonNull
  public final AppCompatTextView operationalMetricsTitleOne;

  @NonNull
  public final AppCompatTextView operationalMetricsTitleSix;

  @NonNull
  public final AppCompatTextView operationalMetricsTitleThree;

  @NonNull
  public final AppCompatTextView operationalMetricsTitleTwo;

  /**
   * Private, so an instance only comes from bind, which has found every argument. Many parameters
   * share the AppCompatTextView type and are passed by position, so swapping two in the call at
   * the end of bind would still compile and would bind the wrong views.
   */
  private DelegateOperationalMetricsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView operationalMetricsContentFive,
      @NonNull AppCompatTextView operationalMetricsContentFour,
      @NonNull AppCompatTextView operationalMetricsContentOne,
      @NonNull AppCompatTextView operationalMetricsContentSix,
      @NonNull AppCompatTextView operationalMetricsContentThree,
      @NonNull AppCompatTextView operationalMetricsContentTwo,
      @NonNull ConstraintLayout operationalMetricsLayoutFive,
      @NonNull ConstraintLayout operationalMetricsLayoutFour,
      @NonNull ConstraintLayout operationalMetricsLayoutOne,
      @NonNull ConstraintLayout operationalMetricsLayoutSix,
      @NonNull ConstraintLayout operationalMetricsLayoutThree,
      @NonNull ConstraintLayout operationalMetricsLayoutTwo,
      @NonNull AppCompatTextView operationalMetricsRefreshDate,
      @NonNull AppCompatTextView operationalMetricsTitle,
      @NonNull AppCompatTextView operationalMetricsTitleFive,
      @NonNull AppCompatTextView operationalMetricsTitleFour,
      @NonNull AppCompatTextView operationalMetricsTitleOne,
      @NonNull AppCompatTextView operationalMetricsTitleSix,
      @NonNull AppCompatTextView operationalMetricsTitleThree,
      @NonNull AppCompatTextView operationalMetricsTitleTwo) {
    this.rootView = rootView;
    this.operationalMetricsContentFive = operationalMetricsContentFive;
    this.operationalMetricsContentFour = operationalMetricsContentFour;
    this.operationalMetricsContentOne = operationalMetricsContentOne;
    this.operationalMetricsContentSix = operationalMetricsContentSix;
    this.operationalMetricsContentThree = operationalMetricsContentThree;
    this.operationalMetricsContentTwo = operationalMetricsContentTwo;
    this.operationalMetricsLayoutFive = operationalMetricsLayoutFive;
    this.operationalMetricsLayoutFour = operationalMetricsLayoutFour;
    this.operationalMetricsLayoutOne = operationalMetricsLayoutOne;
    this.operationalMetricsLayoutSix = operationalMetricsLayoutSix;
    this.operationalMetricsLayoutThree = operationalMetricsLayoutThree;
    this.operationalMetricsLayoutTwo = operationalMetricsLayoutTwo;
    this.operationalMetricsRefreshDate = operationalMetricsRefreshDate;
    this.operationalMetricsTitle = operationalMetricsTitle;
    this.operationalMetricsTitleFive = operationalMetricsTitleFive;
    this.operationalMetricsTitleFour = operationalMetricsTitleFour;
    this.operationalMetricsTitleOne = operationalMetricsTitleOne;
    this.operationalMetricsTitleSix = operationalMetricsTitleSix;
    this.operationalMetricsTitleThree = operationalMetricsTitleThree;
    this.operationalMetricsTitleTwo = operationalMetricsTitleTwo;
  }

  /**
   * Returns the very object handed to bind, so attaching, detaching or measuring it acts on the
   * live tree that the fields point into.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflater builds no parent-derived LayoutParams for the
   * root and nothing is attached.
   */
  @NonNull
  public static DelegateOperationalMetricsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateOperationalMetricsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so the returned view is the layout root itself and
    // not the parent. When a parent is given, it only shapes the root's LayoutParams; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.delegate_operational_metrics, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here;
      // addView puts root after the parent's existing children.
      parent.addView(root);
    }
    // Returning bind's result gives both inflate overloads the same missing-view check.
    return bind(root);
  }

  /**
   * Any ConstraintLayout root whose tree holds all twenty IDs can be wrapped here, whoever
   * inflated it.
   */
  @NonNull
  public static DelegateOperationalMetricsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported below.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call straight to the
    // error path, with id still holding the ID that failed. The block ends in a return, so control
    // only leaves it through a break.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only one ID is reported. If
      // both operationalMetricsContentOne and operationalMetricsTitleTwo are missing, id is left
      // at R.id.operationalMetricsContentOne and that name appears in the message.
      id = R.id.operationalMetricsContentFive;
      // findChildViewById returns a generic type, so assigning it to AppCompatTextView inserts a
      // cast. A view with this ID but another class throws ClassCastException here rather than
      // producing the missing-view error.
      AppCompatTextView operationalMetricsContentFive = ViewBindings.findChildViewById(rootView, id);
      if (operationalMetricsContentFive == null) {
        break missingId;
      }

      id = R.id.operationalMetricsContentFour;
      AppCompatTextView operationalMetricsContentFour = ViewBindings.findChildViewById(rootView, id);
      if (operationalMetricsContentFour == null) {
        break missingId;
      }

      id = R.id.operationalMetricsContentOne;
      AppCompatTextView operationalMetricsContentOne = ViewBindings.findChildViewById(rootView, id);
      if (operationalMetricsContentOne == null) {
        break missingId;
      }

      id = R.id.operationalMetricsContentSix;
      AppCompatTextView operationalMetricsContentSix = ViewBindings.findChildViewById(rootView, id);
      if (operationalMetricsContentSix == null) {
        break missingId;
      }

      id = R.id.operationalMetricsContentThree;
      AppCompatTextView operationalMetricsContentThree = ViewBindings.findChildViewById(rootView, id);
      if (operationalMetricsContentThree == null) {
        break missingId;
      }

      id = R.id.operationalMetricsContentTwo;
      AppCompatTextView operationalMetricsContentTwo = ViewBindings.findChildViewById(rootView, id);
      if (operationalMetricsContentTwo == null) {
        break missingId;
      }

      id = R.id.operationalMetricsLayoutFive;
      ConstraintLayout operationalMetricsLayoutFive = ViewBindings.findChildViewById(rootView, id);
      if (operationalMetricsLayoutFive == null) {
        break missingId;
      }

      id = R.id.operationalMetricsLayoutFour;
      ConstraintLayout operationalMetricsLayoutFour = ViewBindings.findChildViewById(rootView, id);
      if (operationalMetricsLayoutFour == null) {
        break missingId;
      }

      id = R.id.operationalMetricsLayoutOne;
      ConstraintLayout operationalMetricsLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (operationalMetricsLayoutOne == null) {
        break missingId;
      }

      id = R.id.operationalMetricsLayoutSix;
      ConstraintLayout operationalMetricsLayoutSix = ViewBindings.findChildViewById(rootView, id);
      if (operationalMetricsLayoutSix == null) {
        break missingId;
      }

      id = R.id.operationalMetricsLayoutThree;
      ConstraintLayout operationalMetricsLayoutThree = ViewBindings.findChildViewById(rootView, id);
      if (operationalMetricsLayoutThree == null) {
        break missingId;
      }

      id = R.id.operationalMetricsLayoutTwo;
      ConstraintLayout operationalMetricsLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (operationalMetricsLayoutTwo == null) {
        break missingId;
      }

      id = R.id.operationalMetricsRefreshDate;
      AppCompatTextView operationalMetricsRefreshDate = ViewBindings.findChildViewById(rootView, id);
      if (operationalMetricsRefreshDate == null) {
        break missingId;
      }

      id = R.id.operationalMetricsTitle;
      AppCompatTextView operationalMetricsTitle = ViewBindings.findChildViewById(rootView, id);
      if (operationalMetricsTitle == null) {
        break missingId;
      }

      id = R.id.operationalMetricsTitleFive;
      AppCompatTextView operationalMetricsTitleFive = ViewBindings.findChildViewById(rootView, id);
      if (operationalMetricsTitleFive == null) {
        break missingId;
      }

      id = R.id.operationalMetricsTitleFour;
      AppCompatTextView operationalMetricsTitleFour = ViewBindings.findChildViewById(rootView, id);
      if (operationalMetricsTitleFour == null) {
        break missingId;
      }

      id = R.id.operationalMetricsTitleOne;
      AppCompatTextView operationalMetricsTitleOne = ViewBindings.findChildViewById(rootView, id);
      if (operationalMetricsTitleOne == null) {
        break missingId;
      }

      id = R.id.operationalMetricsTitleSix;
      AppCompatTextView operationalMetricsTitleSix = ViewBindings.findChildViewById(rootView, id);
      if (operationalMetricsTitleSix == null) {
        break missingId;
      }

      id = R.id.operationalMetricsTitleThree;
      AppCompatTextView operationalMetricsTitleThree = ViewBindings.findChildViewById(rootView, id);
      if (operationalMetricsTitleThree == null) {
        break missingId;
      }

      id = R.id.operationalMetricsTitleTwo;
      AppCompatTextView operationalMetricsTitleTwo = ViewBindings.findChildViewById(rootView, id);
      if (operationalMetricsTitleTwo == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other View class throws ClassCastException
      // even after all twenty children were found.
      return new DelegateOperationalMetricsBinding((ConstraintLayout) rootView,
          operationalMetricsContentFive, operationalMetricsContentFour, operationalMetricsContentOne,
          operationalMetricsContentSix, operationalMetricsContentThree, operationalMetricsContentTwo,
          operationalMetricsLayoutFive, operationalMetricsLayoutFour, operationalMetricsLayoutOne,
          operationalMetricsLayoutSix, operationalMetricsLayoutThree, operationalMetricsLayoutTwo,
          operationalMetricsRefreshDate, operationalMetricsTitle, operationalMetricsTitleFive,
          operationalMetricsTitleFour, operationalMetricsTitleOne, operationalMetricsTitleSix,
          operationalMetricsTitleThree, operationalMetricsTitleTwo);
    }
    // getResourceName turns the numeric ID into its full resource name (package, type and entry)
    // for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull promise of bind and of both inflate
    // methods that return its result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
