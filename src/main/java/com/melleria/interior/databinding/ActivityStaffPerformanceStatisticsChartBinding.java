/*
 * Binds the staff performance statistics chart layout to typed fields. inflate turns the layout
 * resource into a view tree and hands its root to bind. bind looks up eight child views by id and
 * passes them all to the private constructor. Callers either inflate a fresh tree or call bind on
 * a tree they already have. Either way the result holds the root plus direct references to two bar
 * charts, two text views, two nested constraint layouts, the toolbar and the status view. A
 * missing child, or a root that is not a ConstraintLayout, makes bind throw instead of returning a
 * partial binding.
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

import com.classic.common.MultipleStatusView;
import com.github.mikephil.charting.charts.BarChart;
import com.melleria.interior.R;
import com.melleria.interior.widget.InteriorToolBar;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the one view
 * tree it was built from.
 */
public final class ActivityStaffPerformanceStatisticsChartBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout rather
   * than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InteriorToolBar interiorToolBar;

  @NonNull
  public final BarChart statisticsPerformanceLevelChart;

  @NonNull
  public final AppCompatTextView statisticsPerformanceLevelChoose;

  @NonNull
  public final ConstraintLayout statisticsPerformanceLevelLayout;

  @NonNull
  public final ConstraintLayout statisticsPerformanceResultLayout;

  @NonNull
  public final AppCompatTextView statisticsPerformanceResultMonth;

  @NonNull
  public final BarChart statisticsPerformanceSynthesizeChart;

  @NonNull
  public final MultipleStatusView statusView;

  /**
   * Private, so bind is the only way to build a binding, and every argument has already been
   * checked for null by the time it runs.
   */
  private ActivityStaffPerformanceStatisticsChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull InteriorToolBar interiorToolBar, @NonNull BarChart statisticsPerformanceLevelChart,
      @NonNull AppCompatTextView statisticsPerformanceLevelChoose,
      @NonNull ConstraintLayout statisticsPerformanceLevelLayout,
      @NonNull ConstraintLayout statisticsPerformanceResultLayout,
      @NonNull AppCompatTextView statisticsPerformanceResultMonth,
      @NonNull BarChart statisticsPerformanceSynthesizeChart,
      @NonNull MultipleStatusView statusView) {
    this.rootView = rootView;
    this.interiorToolBar = interiorToolBar;
    this.statisticsPerformanceLevelChart = statisticsPerformanceLevelChart;
    this.statisticsPerformanceLevelChoose = statisticsPerformanceLevelChoose;
    this.statisticsPerformanceLevelLayout = statisticsPerformanceLevelLayout;
    this.statisticsPerformanceResultLayout = statisticsPerformanceResultLayout;
    this.statisticsPerformanceResultMonth = statisticsPerformanceResultMonth;
    this.statisticsPerformanceSynthesizeChart = statisticsPerformanceSynthesizeChart;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attaching, so the root gets no layout params from
   * a container and the caller must place getRoot() in a hierarchy itself.
   */
  @NonNull
  public static ActivityStaffPerformanceStatisticsChartBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only to supply layout params, because inflation always passes false for
   * attaching. When attachToParent is true, the root is added afterwards by addView, so parent
   * must be non-null in that case.
   */
  @NonNull
  public static ActivityStaffPerformanceStatisticsChartBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_staff_performance_statistics_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Searches the descendants of rootView with ViewBindings.findChildViewById, in the order written
   * below. The first id that comes back null is the one reported.
   */
  @NonNull
  public static ActivityStaffPerformanceStatisticsChartBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it holding exactly the id that failed.
      // For example, if statisticsPerformanceLevelChoose is absent, the two earlier lookups
      // succeed and id ends as R.id.statisticsPerformanceLevelChoose.
      id = R.id.interiorToolBar;
      InteriorToolBar interiorToolBar = ViewBindings.findChildViewById(rootView, id);
      if (interiorToolBar == null) {
        break missingId;
      }

      id = R.id.statisticsPerformanceLevelChart;
      BarChart statisticsPerformanceLevelChart = ViewBindings.findChildViewById(rootView, id);
      if (statisticsPerformanceLevelChart == null) {
        break missingId;
      }

      id = R.id.statisticsPerformanceLevelChoose;
      AppCompatTextView statisticsPerformanceLevelChoose = ViewBindings.findChildViewById(rootView, id);
      if (statisticsPerformanceLevelChoose == null) {
        break missingId;
      }

      id = R.id.statisticsPerformanceLevelLayout;
      ConstraintLayout statisticsPerformanceLevelLayout = ViewBindings.findChildViewById(rootView, id);
      if (statisticsPerformanceLevelLayout == null) {
        break missingId;
      }

      id = R.id.statisticsPerformanceResultLayout;
      ConstraintLayout statisticsPerformanceResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (statisticsPerformanceResultLayout == null) {
        break missingId;
      }

      id = R.id.statisticsPerformanceResultMonth;
      AppCompatTextView statisticsPerformanceResultMonth = ViewBindings.findChildViewById(rootView, id);
      if (statisticsPerformanceResultMonth == null) {
        break missingId;
      }

      id = R.id.statisticsPerformanceSynthesizeChart;
      BarChart statisticsPerformanceSynthesizeChart = ViewBindings.findChildViewById(rootView, id);
      if (statisticsPerformanceSynthesizeChart == null) {
        break missingId;
      }

      id = R.id.statusView;
      MultipleStatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityStaffPerformanceStatisticsChartBinding((ConstraintLayout) rootView,
          interiorToolBar, statisticsPerformanceLevelChart, statisticsPerformanceLevelChoose,
          statisticsPerformanceLevelLayout, statisticsPerformanceResultLayout,
          statisticsPerformanceResultMonth, statisticsPerformanceSynthesizeChart, statusView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, and the exception also propagates out of inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
