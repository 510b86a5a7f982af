/*
 * Holds typed references to the views of the R.layout.activity_dashboard layout, so callers can
 * reach each child without repeated findViewById calls. Control runs inflate, then bind, then the
 * private constructor: inflate builds the view tree, bind looks up every required child by id, and
 * only when all are found does it construct the binding. The layout is read as six dashboard
 * sections (car profit, insurance companies, membership, monthly complaint, monthly rating
 * analysis, operation situation), each with seven views, plus a toolbar, for 43 children under a
 * ConstraintLayout root. Every field is final and set once, so an instance belongs to the one view
 * tree it was bound from.
 */
package com.melleria.interior.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.classic.common.MultipleStatusView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.melleria.interior.R;
import com.melleria.interior.widget.InteriorToolBar;

/**
 * Implements ViewBinding so generic code can get the root through getRoot. Instances come only
 * from bind, and nothing here changes after construction. If the layout is inflated again, a new
 * binding must be made, because the old one still points at the old views.
 */
public final class ActivityDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dashboardCarProfitBranch;

  @NonNull
  public final LineChart dashboardCarProfitChart;

  @NonNull
  public final AppCompatTextView dashboardCarProfitChartNote;

  @NonNull
  public final AppCompatTextView dashboardCarProfitDate;

  @NonNull
  public final Group dashboardCarProfitGroup;

  @NonNull
  public final MultipleStatusView dashboardCarProfitStatus;

  @NonNull
  public final AppCompatTextView dashboardCarProfitTitle;

  @NonNull
  public final AppCompatTextView dashboardInsuranceCompaniesBranch;

  @NonNull
  public final LineChart dashboardInsuranceCompaniesChart;

  @NonNull
  public final AppCompatTextView dashboardInsuranceCompaniesChartNote;

  @NonNull
  public final AppCompatTextView dashboardInsuranceCompaniesDate;

  @NonNull
  public final Group dashboardInsuranceCompaniesGroup;

  @NonNull
  public final MultipleStatusView dashboardInsuranceCompaniesStatus;

  @NonNull
  public final AppCompatTextView dashboardInsuranceCompaniesTitle;

  @NonNull
  public final AppCompatTextView dashboardMembershipBranch;

  @NonNull
  public final LineChart dashboardMembershipChart;

  @NonNull
  public final AppCompatTextView dashboardMembershipChartNote;

  @NonNull
  public final AppCompatTextView dashboardMembershipDate;

  @NonNull
  public final Group dashboardMembershipGroup;

  @NonNull
  public final MultipleStatusView dashboardMembershipStatus;

  @NonNull
  public final AppCompatTextView dashboardMembershipTitle;

  @NonNull
  public final AppCompatTextView dashboardMonthlyComplaintBranch;

  @NonNull
  public final BarChart dashboardMonthlyComplaintChart;

  @NonNull
  public final AppCompatTextView dashboardMonthlyComplaintChartNot;

  @NonNull
  public final AppCompatTextView dashboardMonthlyComplaintDate;

  @NonNull
  public final Group dashboardMonthlyComplaintGroup;

  @NonNull
  public final MultipleStatusView dashboardMonthlyComplaintStatus;

  @NonNull
  public final AppCompatTextView dashboardMonthlyComplaintTitle;

  @NonNull
  public final AppCompatTextView dashboardMonthlyRatingAnalysisBranch;

  @NonNull
  public final LineChart dashboardMonthlyRatingAnalysisChart;

  @NonNull
  public final AppCompatTextView dashboardMonthlyRatingAnalysisChartNote;

  @NonNull
  public final AppCompatTextView dashboardMonthlyRatingAnalysisDate;

  @NonNull
  public final Group dashboardMonthlyRatingAnalysisGroup;

  @NonNull
  public final MultipleStatusView dashboardMonthlyRatingAnalysisStatus;

  @NonNull
  public final AppCompatTextView dashboardMonthlyRatingAnalysisTitle;

  @NonNull
  public final AppCompatTextView dashboardOperationSituationBranch;

  @NonNull
  public final BarChart dashboardOperationSituationChart;

  @NonNull
  public final AppCompatTextView dashboardOperationSituationChartNot;

  @NonNull
  public final AppCompatTextView dashboardOperationSituationDate;

  @NonNull
  public final Group dashboardOperationSituationGroup;

  @NonNull
  public final MultipleStatusView dashboardOperationSituationStatus;

  @NonNull
  public final AppCompatTextView dashboardOperationSituationTitle;

  @NonNull
  public final InteriorToolBar interiorToolBar;

  /**
   * Private so that only bind can build an instance, after it has checked every view. Many
   * parameters share the AppCompatTextView type, so swapping two arguments at the call in bind
   * would still compile but wire fields to the wrong views; the argument order there must follow
   * this parameter order.
   */
  private ActivityDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dashboardCarProfitBranch,
      @NonNull LineChart dashboardCarProfitChart,
      @NonNull AppCompatTextView dashboardCarProfitChartNote,
      @NonNull AppCompatTextView dashboardCarProfitDate, @NonNull Group dashboardCarProfitGroup,
      @NonNull MultipleStatusView dashboardCarProfitStatus,
      @NonNull AppCompatTextView dashboardCarProfitTitle,
      @NonNull AppCompatTextView dashboardInsuranceCompaniesBranch,
      @NonNull LineChart dashboardInsuranceCompaniesChart,
      @NonNull AppCompatTextView dashboardInsuranceCompaniesChartNote,
      @NonNull AppCompatTextView dashboardInsuranceCompaniesDate,
      @NonNull Group dashboardInsuranceCompaniesGroup,
      @NonNull MultipleStatusView dashboardInsuranceCompaniesStatus,
      @NonNull AppCompatTextView dashboardInsuranceCompaniesTitle,
      @NonNull AppCompatTextView dashboardMembershipBranch,
      @NonNull LineChart dashboardMembershipChart,
      @NonNull AppCompatTextView dashboardMembershipChartNote,
      @NonNull AppCompatTextView dashboardMembershipDate, @NonNull Group dashboardMembershipGroup,
      @NonNull MultipleStatusView dashboardMembershipStatus,
      @NonNull AppCompatTextView dashboardMembershipTitle,
      @NonNull AppCompatTextView dashboardMonthlyComplaintBranch,
      @NonNull BarChart dashboardMonthlyComplaintChart,
      @NonNull AppCompatTextView dashboardMonthlyComplaintChartNot,
      @NonNull AppCompatTextView dashboardMonthlyComplaintDate,
      @NonNull Group dashboardMonthlyComplaintGroup,
      @NonNull MultipleStatusView dashboardMonthlyComplaintStatus,
      @NonNull AppCompatTextView dashboardMonthlyComplaintTitle,
      @NonNull AppCompatTextView dashboardMonthlyRatingAnalysisBranch,
      @NonNull LineChart dashboardMonthlyRatingAnalysisChart,
      @NonNull AppCompatTextView dashboardMonthlyRatingAnalysisChartNote,
      @NonNull AppCompatTextView dashboardMonthlyRatingAnalysisDate,
      @NonNull Group dashboardMonthlyRatingAnalysisGroup,
      @NonNull MultipleStatusView dashboardMonthlyRatingAnalysisStatus,
      @NonNull AppCompatTextView dashboardMonthlyRatingAnalysisTitle,
      @NonNull AppCompatTextView dashboardOperationSituationBranch,
      @NonNull BarChart dashboardOperationSituationChart,
      @NonNull AppCompatTextView dashboardOperationSituationChartNot,
      @NonNull AppCompatTextView dashboardOperationSituationDate,
      @NonNull Group dashboardOperationSituationGroup,
      @NonNull MultipleStatusView dashboardOperationSituationStatus,
      @NonNull AppCompatTextView dashboardOperationSituationTitle,
      @NonNull InteriorToolBar interiorToolBar) {
    // Plain stores with no null checks. The non-null guarantee comes from bind, which never
    // reaches the constructor while any lookup has returned null.
    this.rootView = rootView;
    this.dashboardCarProfitBranch = dashboardCarProfitBranch;
    this.dashboardCarProfitChart = dashboardCarProfitChart;
    this.dashboardCarProfitChartNote = dashboardCarProfitChartNote;
    this.dashboardCarProfitDate = dashboardCarProfitDate;
    this.dashboardCarProfitGroup = dashboardCarProfitGroup;
    this.dashboardCarProfitStatus = dashboardCarProfitStatus;
    this.dashboardCarProfitTitle = dashboardCarProfitTitle;
    this.dashboardInsuranceCompaniesBranch = dashboardInsuranceCompaniesBranch;
    this.dashboardInsuranceCompaniesChart = dashboardInsuranceCompaniesChart;
    this.dashboardInsuranceCompaniesChartNote = dashboardInsuranceCompaniesChartNote;
    this.dashboardInsuranceCompaniesDate = dashboardInsuranceCompaniesDate;
    this.dashboardInsuranceCompaniesGroup = dashboardInsuranceCompaniesGroup;
    this.dashboardInsuranceCompaniesStatus = dashboardInsuranceCompaniesStatus;
    this.dashboardInsuranceCompaniesTitle = dashboardInsuranceCompaniesTitle;
    this.dashboardMembershipBranch = dashboardMembershipBranch;
    this.dashboardMembershipChart = dashboardMembershipChart;
    this.dashboardMembershipChartNote = dashboardMembershipChartNote;
    this.dashboardMembershipDate = dashboardMembershipDate;
    this.dashboardMembershipGroup = dashboardMembershipGroup;
    this.dashboardMembershipStatus = dashboardMembershipStatus;
    this.dashboardMembershipTitle = dashboardMembershipTitle;
    this.dashboardMonthlyComplaintBranch = dashboardMonthlyComplaintBranch;
    this.dashboardMonthlyComplaintChart = dashboardMonthlyComplaintChart;
    this.dashboardMonthlyComplaintChartNot = dashboardMonthlyComplaintChartNot;
    this.dashboardMonthlyComplaintDate = dashboardMonthlyComplaintDate;
    this.dashboardMonthlyComplaintGroup = dashboardMonthlyComplaintGroup;
    this.dashboardMonthlyComplaintStatus = dashboardMonthlyComplaintStatus;
    this.dashboardMonthlyComplaintTitle = dashboardMonthlyComplaintTitle;
    this.dashboardMonthlyRatingAnalysisBranch = dashboardMonthlyRatingAnalysisBranch;
    this.dashboardMonthlyRatingAnalysisChart = dashboardMonthlyRatingAnalysisChart;
    this.dashboardMonthlyRatingAnalysisChartNote = dashboardMonthlyRatingAnalysisChartNote;
    this.dashboardMonthlyRatingAnalysisDate = dashboardMonthlyRatingAnalysisDate;
    this.dashboardMonthlyRatingAnalysisGroup = dashboardMonthlyRatingAnalysisGroup;
    this.dashboardMonthlyRatingAnalysisStatus = dashboardMonthlyRatingAnalysisStatus;
    this.dashboardMonthlyRatingAnalysisTitle = dashboardMonthlyRatingAnalysisTitle;
    this.dashboardOperationSituationBranch = dashboardOperationSituationBranch;
    this.dashboardOperationSituationChart = dashboardOperationSituationChart;
    this.dashboardOperationSituationChartNot = dashboardOperationSituationChartNot;
    this.dashboardOperationSituationDate = dashboardOperationSituationDate;
    this.dashboardOperationSituationGroup = dashboardOperationSituationGroup;
    this.dashboardOperationSituationStatus = dashboardOperationSituationStatus;
    this.dashboardOperationSituationTitle = dashboardOperationSituationTitle;
    this.interiorToolBar = interiorToolBar;
  }

  /**
   * Returns the exact view passed to bind, narrowed to ConstraintLayout. No lookup runs here.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the returned root has no parent yet and the caller
    // must place it in a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as attachToRoot, even when attachToParent is true. With true,
    // LayoutInflater returns the parent rather than the layout root, and bind would search the
    // wrong view. A non-null parent still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    // When attachToParent is true, parent must not be null, because it is dereferenced here. With
    // false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the optional addView, so if a required child is missing, the exception is thrown
    // after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, not only on one from inflate. The lookups
   * search inside rootView's subtree, so rootView must be the layout root itself, not an ancestor
   * of it.
   */
  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // A labeled block stands in for a chain of nested ifs. Any break skips the return and falls
    // through to the throw. Because id is reassigned before each lookup, it holds the id of the
    // view that failed when the break happens. For example, if only dashboardCarProfitDate is
    // absent, the first three lookups succeed, id is R.id.dashboardCarProfitDate at the fourth,
    // and the message names that id.
    missingId: {
      id = R.id.dashboardCarProfitBranch;
      // ViewBindings.findChildViewById is generic, so the cast to the local's type happens at this
      // assignment. A view of another class with this id throws ClassCastException instead of
      // returning null.
      AppCompatTextView dashboardCarProfitBranch = ViewBindings.findChildViewById(rootView, id);
      if (dashboardCarProfitBranch == null) {
        break missingId;
      }

      id = R.id.dashboardCarProfitChart;
      LineChart dashboardCarProfitChart = ViewBindings.findChildViewById(rootView, id);
      if (dashboardCarProfitChart == null) {
        break missingId;
      }

      id = R.id.dashboardCarProfitChartNote;
      AppCompatTextView dashboardCarProfitChartNote = ViewBindings.findChildViewById(rootView, id);
      if (dashboardCarProfitChartNote == null) {
        break missingId;
      }

      id = R.id.dashboardCarProfitDate;
      AppCompatTextView dashboardCarProfitDate = ViewBindings.findChildViewById(rootView, id);
      if (dashboardCarProfitDate == null) {
        break missingId;
      }

      id = R.id.dashboardCarProfitGroup;
      // The Group helper is found by id like any ordinary child; a layout that drops it fails
      // here, even if the views it references are still present.
      Group dashboardCarProfitGroup = ViewBindings.findChildViewById(rootView, id);
      if (dashboardCarProfitGroup == null) {
        break missingId;
      }

      id = R.id.dashboardCarProfitStatus;
      MultipleStatusView dashboardCarProfitStatus = ViewBindings.findChildViewById(rootView, id);
      if (dashboardCarProfitStatus == null) {
        break missingId;
      }

      id = R.id.dashboardCarProfitTitle;
      AppCompatTextView dashboardCarProfitTitle = ViewBindings.findChildViewById(rootView, id);
      if (dashboardCarProfitTitle == null) {
        break missingId;
      }

      // Lookups for the second section start here. Order follows the field order, so an error in a
      // later section is reported only if every earlier view was found.
      id = R.id.dashboardInsuranceCompaniesBranch;
      AppCompatTextView dashboardInsuranceCompaniesBranch = ViewBindings.findChildViewById(rootView, id);
      if (dashboardInsuranceCompaniesBranch == null) {
        break missingId;
      }

      id = R.id.dashboardInsuranceCompaniesChart;
      LineChart dashboardInsuranceCompaniesChart = ViewBindings.findChildViewById(rootView, id);
      if (dashboardInsuranceCompaniesChart == null) {
        break missingId;
      }

      id = R.id.dashboardInsuranceCompaniesChartNote;
      AppCompatTextView dashboardInsuranceCompaniesChartNote = ViewBindings.findChildViewById(rootView, id);
      if (dashboardInsuranceCompaniesChartNote == null) {
        break missingId;
      }

      id = R.id.dashboardInsuranceCompaniesDate;
      AppCompatTextView dashboardInsuranceCompaniesDate = ViewBindings.findChildViewById(rootView, id);
      if (dashboardInsuranceCompaniesDate == null) {
        break missingId;
      }

      id = R.id.dashboardInsuranceCompaniesGroup;
      Group dashboardInsuranceCompaniesGroup = ViewBindings.findChildViewById(rootView, id);
      if (dashboardInsuranceCompaniesGroup == null) {
        break missingId;
      }

      id = R.id.dashboardInsuranceCompaniesStatus;
      MultipleStatusView dashboardInsuranceCompaniesStatus = ViewBindings.findChildViewById(rootView, id);
      if (dashboardInsuranceCompaniesStatus == null) {
        break missingId;
      }

      id = R.id.dashboardInsuranceCompaniesTitle;
      AppCompatTextView dashboardInsuranceCompaniesTitle = ViewBindings.findChildViewById(rootView, id);
      if (dashboardInsuranceCompaniesTitle == null) {
        break missingId;
      }

      id = R.id.dashboardMembershipBranch;
      AppCompatTextView dashboardMembershipBranch = ViewBindings.findChildViewById(rootView, id);
      if (dashboardMembershipBranch == null) {
        break missingId;
      }

      id = R.id.dashboardMembershipChart;
      LineChart dashboardMembershipChart = ViewBindings.findChildViewById(rootView, id);
      if (dashboardMembershipChart == null) {
        break missingId;
      }

      id = R.id.dashboardMembershipChartNote;
      AppCompatTextView dashboardMembershipChartNote = ViewBindings.findChildViewById(rootView, id);
      if (dashboardMembershipChartNote == null) {
        break missingId;
      }

      id = R.id.dashboardMembershipDate;
      AppCompatTextView dashboardMembershipDate = ViewBindings.findChildViewById(rootView, id);
      if (dashboardMembershipDate == null) {
        break missingId;
      }

      id = R.id.dashboardMembershipGroup;
      Group dashboardMembershipGroup = ViewBindings.findChildViewById(rootView, id);
      if (dashboardMembershipGroup == null) {
        break missingId;
      }

      id = R.id.dashboardMembershipStatus;
      MultipleStatusView dashboardMembershipStatus = ViewBindings.findChildViewById(rootView, id);
      if (dashboardMembershipStatus == null) {
        break missingId;
      }

      id = R.id.dashboardMembershipTitle;
      AppCompatTextView dashboardMembershipTitle = ViewBindings.findChildViewById(rootView, id);
      if (dashboardMembershipTitle == null) {
        break missingId;
      }

      id = R.id.dashboardMonthlyComplaintBranch;
      AppCompatTextView dashboardMonthlyComplaintBranch = ViewBindings.findChildViewById(rootView, id);
      if (dashboardMonthlyComplaintBranch == null) {
        break missingId;
      }

      id = R.id.dashboardMonthlyComplaintChart;
      // Must be a BarChart in the layout, not a LineChart, or the assignment fails with
      // ClassCastException rather than a missing-view error.
      BarChart dashboardMonthlyComplaintChart = ViewBindings.findChildViewById(rootView, id);
      if (dashboardMonthlyComplaintChart == null) {
        break missingId;
      }

      id = R.id.dashboardMonthlyComplaintChartNot;
      // Looks up the id spelled ChartNot. A layout id spelled ChartNote would not match, and bind
      // would break here.
      AppCompatTextView dashboardMonthlyComplaintChartNot = ViewBindings.findChildViewById(rootView, id);
      if (dashboardMonthlyComplaintChartNot == null) {
        break missingId;
      }

      id = R.id.dashboardMonthlyComplaintDate;
      AppCompatTextView dashboardMonthlyComplaintDate = ViewBindings.findChildViewById(rootView, id);
      if (dashboardMonthlyComplaintDate == null) {
        break missingId;
      }

      id = R.id.dashboardMonthlyComplaintGroup;
      Group dashboardMonthlyComplaintGroup = ViewBindings.findChildViewById(rootView, id);
      if (dashboardMonthlyComplaintGroup == null) {
        break missingId;
      }

      id = R.id.dashboardMonthlyComplaintStatus;
      MultipleStatusView dashboardMonthlyComplaintStatus = ViewBindings.findChildViewById(rootView, id);
      if (dashboardMonthlyComplaintStatus == null) {
        break missingId;
      }

      id = R.id.dashboardMonthlyComplaintTitle;
      AppCompatTextView dashboardMonthlyComplaintTitle = ViewBindings.findChildViewById(rootView, id);
      if (dashboardMonthlyComplaintTitle == null) {
        break missingId;
      }

      id = R.id.dashboardMonthlyRatingAnalysisBranch;
      AppCompatTextView dashboardMonthlyRatingAnalysisBranch = ViewBindings.findChildViewById(rootView, id);
      if (dashboardMonthlyRatingAnalysisBranch == null) {
        break missingId;
      }

      id = R.id.dashboardMonthlyRatingAnalysisChart;
      LineChart dashboardMonthlyRatingAnalysisChart = ViewBindings.findChildViewById(rootView, id);
      if (dashboardMonthlyRatingAnalysisChart == null) {
        break missingId;
      }

      id = R.id.dashboardMonthlyRatingAnalysisChartNote;
      AppCompatTextView dashboardMonthlyRatingAnalysisChartNote = ViewBindings.findChildViewById(rootView, id);
      if (dashboardMonthlyRatingAnalysisChartNote == null) {
        break missingId;
      }

      id = R.id.dashboardMonthlyRatingAnalysisDate;
      AppCompatTextView dashboardMonthlyRatingAnalysisDate = ViewBindings.findChildViewById(rootView, id);
      if (dashboardMonthlyRatingAnalysisDate == null) {
        break missingId;
      }

      id = R.id.dashboardMonthlyRatingAnalysisGroup;
      Group dashboardMonthlyRatingAnalysisGroup = ViewBindings.findChildViewById(rootView, id);
      if (dashboardMonthlyRatingAnalysisGroup == null) {
        break missingId;
      }

      id = R.id.dashboardMonthlyRatingAnalysisStatus;
      MultipleStatusView dashboardMonthlyRatingAnalysisStatus = ViewBindings.findChildViewById(rootView, id);
      if (dashboardMonthlyRatingAnalysisStatus == null) {
        break missingId;
      }

      id = R.id.dashboardMonthlyRatingAnalysisTitle;
      AppCompatTextView dashboardMonthlyRatingAnalysisTitle = ViewBindings.findChildViewById(rootView, id);
      if (dashboardMonthlyRatingAnalysisTitle == null) {
        break missingId;
      }

      // Last section: the operation-situation views, with a BarChart and the ChartNot spelling.
      id = R.id.dashboardOperationSituationBranch;
      AppCompatTextView dashboardOperationSituationBranch = ViewBindings.findChildViewById(rootView, id);
      if (dashboardOperationSituationBranch == null) {
        break missingId;
      }

      id = R.id.dashboardOperationSituationChart;
      BarChart dashboardOperationSituationChart = ViewBindings.findChildViewById(rootView, id);
      if (dashboardOperationSituationChart == null) {
        break missingId;
      }

      id = R.id.dashboardOperationSituationChartNot;
      AppCompatTextView dashboardOperationSituationChartNot = ViewBindings.findChildViewById(rootView, id);
      if (dashboardOperationSituationChartNot == null) {
        break missingId;
      }

      id = R.id.dashboardOperationSituationDate;
      AppCompatTextView dashboardOperationSituationDate = ViewBindings.findChildViewById(rootView, id);
      if (dashboardOperationSituationDate == null) {
        break missingId;
      }

      id = R.id.dashboardOperationSituationGroup;
      Group dashboardOperationSituationGroup = ViewBindings.findChildViewById(rootView, id);
      if (dashboardOperationSituationGroup == null) {
        break missingId;
      }

      id = R.id.dashboardOperationSituationStatus;
      MultipleStatusView dashboardOperationSituationStatus = ViewBindings.findChildViewById(rootView, id);
      if (dashboardOperationSituationStatus == null) {
        break missingId;
      }

      id = R.id.dashboardOperationSituationTitle;
      AppCompatTextView dashboardOperationSituationTitle = ViewBindings.findChildViewById(rootView, id);
      if (dashboardOperationSituationTitle == null) {
        break missingId;
      }

      id = R.id.interiorToolBar;
      // The toolbar is checked last, so a missing toolbar is reported only when all 42 section
      // views were found.
      InteriorToolBar interiorToolBar = ViewBindings.findChildViewById(rootView, id);
      if (interiorToolBar == null) {
        break missingId;
      }

      // Reached only when all 43 lookups returned non-null. The root is cast to ConstraintLayout
      // without a check, and the arguments must stay in the constructor's parameter order.
      return new ActivityDashboardBinding((ConstraintLayout) rootView, dashboardCarProfitBranch,
          dashboardCarProfitChart, dashboardCarProfitChartNote, dashboardCarProfitDate,
          dashboardCarProfitGroup, dashboardCarProfitStatus, dashboardCarProfitTitle,
          dashboardInsuranceCompaniesBranch, dashboardInsuranceCompaniesChart,
          dashboardInsuranceCompaniesChartNote, dashboardInsuranceCompaniesDate,
          dashboardInsuranceCompaniesGroup, dashboardInsuranceCompaniesStatus,
          dashboardInsuranceCompaniesTitle, dashboardMembershipBranch, dashboardMembershipChart,
          dashboardMembershipChartNote, dashboardMembershipDate, dashboardMembershipGroup,
          dashboardMembershipStatus, dashboardMembershipTitle, dashboardMonthlyComplaintBranch,
          dashboardMonthlyComplaintChart, dashboardMonthlyComplaintChartNot,
          dashboardMonthlyComplaintDate, dashboardMonthlyComplaintGroup,
          dashboardMonthlyComplaintStatus, dashboardMonthlyComplaintTitle,
          dashboardMonthlyRatingAnalysisBranch, dashboardMonthlyRatingAnalysisChart,
          dashboardMonthlyRatingAnalysisChartNote, dashboardMonthlyRatingAnalysisDate,
          dashboardMonthlyRatingAnalysisGroup, dashboardMonthlyRatingAnalysisStatus,
          dashboardMonthlyRatingAnalysisTitle, dashboardOperationSituationBranch,
          dashboardOperationSituationChart, dashboardOperationSituationChartNot,
          dashboardOperationSituationDate, dashboardOperationSituationGroup,
          dashboardOperationSituationStatus, dashboardOperationSituationTitle, interiorToolBar);
    }
    // Turns the numeric id into its resource name, so the message shows a readable
    // package:type/entry name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull return contract: every binding
    // that bind returns has all its child fields set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
