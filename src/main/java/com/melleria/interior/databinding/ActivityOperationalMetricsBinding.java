/*
 * Builds a typed holder for the operational metrics layout: a toolbar, two text views, a recycler,
 * a search container and a status view. Both inflate overloads inflate
 * R.layout.activity_operational_metrics and pass the root to bind, and bind can also be called on
 * a root inflated elsewhere. bind looks up each child by ID in a fixed order and either returns a
 * fully populated instance or throws, so no instance holds a missing view.
 */
package com.melleria.interior.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.classic.common.MultipleStatusView;
import com.melleria.interior.R;
import com.melleria.interior.widget.InteriorToolBar;

public final class ActivityOperationalMetricsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InteriorToolBar interiorToolBar;

  @NonNull
  public final AppCompatTextView metricsBranch;

  @NonNull
  public final AppCompatTextView metricsDate;

  @NonNull
  public final RecyclerView metricsRecycler;

  @NonNull
  public final ConstraintLayout metricsSearchLayout;

  @NonNull
  public final MultipleStatusView metricsStatus;

  private ActivityOperationalMetricsBinding(@NonNull ConstraintLayout rootView,
      @NonNull InteriorToolBar interiorToolBar, @NonNull AppCompatTextView metricsBranch,
      @NonNull AppCompatTextView metricsDate, @NonNull RecyclerView metricsRecycler,
      @NonNull ConstraintLayout metricsSearchLayout, @NonNull MultipleStatusView metricsStatus) {
    this.rootView = rootView;
    this.interiorToolBar = interiorToolBar;
    this.metricsBranch = metricsBranch;
    this.metricsDate = metricsDate;
    this.metricsRecycler = metricsRecycler;
    this.metricsSearchLayout = metricsSearchLayout;
    this.metricsStatus = metricsStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOperationalMetricsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent layout params and is not attached; the caller
    // must place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOperationalMetricsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout params without adding the view,
    // and the addView below attaches only on request. Passing attachToParent true with a null
    // parent ends in a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_operational_metrics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOperationalMetricsBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it still holds the ID of the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.interiorToolBar;
      InteriorToolBar interiorToolBar = ViewBindings.findChildViewById(rootView, id);
      if (interiorToolBar == null) {
        break missingId;
      }

      id = R.id.metricsBranch;
      AppCompatTextView metricsBranch = ViewBindings.findChildViewById(rootView, id);
      if (metricsBranch == null) {
        break missingId;
      }

      id = R.id.metricsDate;
      AppCompatTextView metricsDate = ViewBindings.findChildViewById(rootView, id);
      if (metricsDate == null) {
        break missingId;
      }

      id = R.id.metricsRecycler;
      RecyclerView metricsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (metricsRecycler == null) {
        break missingId;
      }

      id = R.id.metricsSearchLayout;
      ConstraintLayout metricsSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (metricsSearchLayout == null) {
        break missingId;
      }

      id = R.id.metricsStatus;
      MultipleStatusView metricsStatus = ViewBindings.findChildViewById(rootView, id);
      if (metricsStatus == null) {
        break missingId;
      }

      return new ActivityOperationalMetricsBinding((ConstraintLayout) rootView, interiorToolBar,
          metricsBranch, metricsDate, metricsRecycler, metricsSearchLayout, metricsStatus);
    }
    // getResourceName maps the numeric ID to its resource name so the message identifies the view.
    // For example, if metricsDate is absent, the first two lookups succeed, the third breaks out
    // and the message names metricsDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
