/*
 * Shows six statistics charts on one screen. Each chart has its own month, branch id, branch name
 * and x-label list, all held in activity fields. initData sets every month to the current one,
 * styles the charts and starts four requests; the insurance chart gets no first request and shows
 * a prompt instead. A date or branch pick stores the new filter and calls the matching get*
 * method, which packs queryMonth and jgIds into a map and hands it to the view model with a flag.
 * addSubscriptions routes each flag to a handler: first-load flags drive a chart's inline status
 * view, while post-pick flags show a loading dialog, refresh the header labels on success and
 * toast on failure.
 */
package com.melleria.interior.mvvm.dataStatistics.activity

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.collection.ArrayMap
import androidx.collection.arrayMapOf
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.melleria.basics.ktx.gone
import com.melleria.basics.ktx.show
import com.melleria.basics.ktx.visible
import com.melleria.interior.R
import com.melleria.interior.base.InteriorActivity
import com.melleria.interior.databinding.ActivityDashboardBinding
import com.melleria.interior.mode.event.RetryLoginEvent
import com.melleria.interior.mvvm.common.dialog.CommonDateDialog
import com.melleria.interior.mvvm.common.dialog.CommonUserDeptDialog
import com.melleria.interior.mvvm.dataStatistics.mode.InsuranceCompaniesBean
import com.melleria.interior.mvvm.dataStatistics.mode.MembershipBusinessSituationBean
import com.melleria.interior.mvvm.dataStatistics.mode.MonthlyComplaintBean
import com.melleria.interior.mvvm.dataStatistics.mode.MonthlyRatingAnalysisBean
import com.melleria.interior.mvvm.dataStatistics.mode.OperationSituationWithProfitBean
import com.melleria.interior.mvvm.dataStatistics.viewmodel.DashboardViewModel
import com.melleria.interior.util.DrawableUtil
import com.melleria.interior.widget.chart.DashboardCarProfitMarkerView
import com.melleria.interior.widget.chart.DashboardInsuranceCompaniesMarkerView
import com.melleria.interior.widget.chart.DashboardMembershipMarkerView
import com.melleria.interior.widget.chart.DashboardMonthlyComplaintMarkerView
import com.melleria.interior.widget.chart.DashboardMonthlyRatingAnalysisMarkerView
import com.melleria.interior.widget.chart.DashboardOperationSituationMarkerView
import com.melleria.interior.widget.chart.RoundedBarChartRenderer
import com.zx.zxutils.util.ZXSystemUtil
import com.zx.zxutils.util.ZXTimeUtil

/**
 * Every chart follows the same cycle: init*Chart wires the header and styles the chart, a get*
 * call sends the filters, an observer in addSubscriptions reacts, and set*ChartData swaps the
 * status view for the chart group once data arrives.
 */
class DashboardActivity :
    InteriorActivity<DashboardViewModel, ActivityDashboardBinding>() {
    /**
     * Right-side indicators attached to the date and branch header labels. setCompoundDrawables
     * draws a drawable only within the bounds it already has, so initData gives both an 8dp square
     * before any chart is initialised.
     */
    private var iconOne: Drawable? = null
    private var iconTwo: Drawable? = null

    /**
     * Filter state for the operation situation bar chart: the month in yyyy-MM form, the id sent
     * as jgIds, and the name shown in the header. Id and name start empty and are always set
     * together, from the first item a branch picker returns. An empty id is still sent as jgIds.
     */
    private var mOperationSituationDate = ""
    private var mOperationSituationJGId = ""
    private var mOperationSituationBranch = ""
    /**
     * One x-axis label per data point, index-aligned with the entries built in
     * setOperationSituationChartData. The axis formatter and the marker read it when the chart
     * draws, so it must be refilled in the same call that replaces the chart data.
     */
    private val mOperationSituationLabels = arrayListOf<String>()

    /**
     * Filters for the car profit line chart. Only getCarProfit sends them. The first load and the
     * retry button use the operation situation fields instead, because one response fills both
     * charts.
     */
    private var mCarProfitDate = ""
    private var mCarProfitJGId = ""
    private var mCarProfitBranch = ""
    private val mCarProfitLabels = arrayListOf<String>()

    /**
     * Filters for the insurance companies chart. Nothing sends them until a date or branch pick,
     * or a retry, calls getInsuranceCompanies.
     */
    private var mInsuranceCompaniesDate = ""
    private var mInsuranceCompaniesJGId = ""
    private var mInsuranceCompaniesBranch = ""
    private val mInsuranceCompaniesLabels = arrayListOf<String>()

    /**
     * Filters for the membership chart, sent by getMembershipBusinessSituation on first load, on
     * retry and after picks.
     */
    private var mMembershipBusinessSituationDate = ""
    private var mMembershipBusinessSituationJGId = ""
    private var mMembershipBusinessSituationBranch = ""
    private val mMembershipBusinessSituationLabels = arrayListOf<String>()

    /**
     * Filters for the monthly rating chart. They follow the same first-load and picker pattern as
     * the membership fields.
     */
    private var mMonthlyRatingAnalysisDate = ""
    private var mMonthlyRatingAnalysisJGId = ""
    private var mMonthlyRatingAnalysisBranch = ""
    private val mMonthlyRatingAnalysisLabels = arrayListOf<String>()

    /**
     * Filters for the monthly complaint bar chart, sent by getMonthlyComplaint.
     */
    private var mMonthlyComplaintDate = ""
    private var mMonthlyComplaintJGId = ""
    private var mMonthlyComplaintBranch = ""
    private val mMonthlyComplaintLabels = arrayListOf<String>()

    override fun getViewBinding(): ActivityDashboardBinding {
        return ActivityDashboardBinding.inflate(layoutInflater)
    }

    override fun getViewModel(): DashboardViewModel {
        return DashboardViewModel()
    }

    /**
     * Order matters here. The months must hold the current month before the init*Chart calls
     * render header text from them, and the icons must have bounds before those calls attach them.
     */
    override fun initData(savedInstanceState: Bundle?) {

        binding.interiorToolBar.apply {
            setTitleText("仪表盘")
            setOnBackClick {
                killMyself()
            }
        }
        //yyyy-MM
        val nowYYYYMM = getNowYYYYMM()
        // A single value feeds all six months, so every chart starts on the same twelve-month
        // window ending in the current month.
        mOperationSituationDate = nowYYYYMM
        mCarProfitDate = nowYYYYMM
        mInsuranceCompaniesDate = nowYYYYMM
        mMembershipBusinessSituationDate = nowYYYYMM
        mMonthlyRatingAnalysisDate = nowYYYYMM
        mMonthlyComplaintDate = nowYYYYMM

        // ContextCompat.getDrawable may return null. The ?. calls and setCompoundDrawables both
        // accept null, in which case the header simply has no icon.
        iconOne = ContextCompat.getDrawable(this, R.mipmap.icon_triangle_01)
        iconTwo = ContextCompat.getDrawable(this, R.mipmap.icon_triangle_02)
        // Without these bounds the icons would keep zero size and not appear next to the header
        // text.
        iconOne?.setBounds(0, 0, ZXSystemUtil.dp2px(8f), ZXSystemUtil.dp2px(8f))
        iconTwo?.setBounds(0, 0, ZXSystemUtil.dp2px(8f), ZXSystemUtil.dp2px(8f))
        // Each init call sets a chart's default header text, wires its date picker, branch picker
        // and retry button, and styles the chart before any data arrives.
        initOperationSituationChart()
        initCarProfitChart()
        initInsuranceCompaniesChart()
        initMembershipChart()
        initMonthlyRatingAnalysisChart()
        initMonthlyComplaintChart()
        // FLAG_OPERATION_SITUATION_WITH_PROFIT fetches once for both the operation situation and
        // car profit charts. The insurance chart is left out on purpose;
        // initInsuranceCompaniesChart shows a choose-a-branch prompt in its place.
        getOperationSituation(FLAG_OPERATION_SITUATION_WITH_PROFIT)
        getMembershipBusinessSituation(FLAG_MEMBERSHIP)
        getMonthlyRatingAnalysis(FLAG_MONTHLY_RATING_ANALYSIS)
        getMonthlyComplaint(FLAG_MONTHLY_COMPLAINT)
    }

    /**
     * Registers one handler per flag. The flag passed to a vm call decides which of several
     * handlers for the same bean class reacts. The operation situation bean alone has three flags,
     * so the flag values must stay distinct.
     */
    override fun addSubscriptions() {
        // First-load and retry path shared by two charts. One response fills both the bar chart
        // and the line chart, and an empty or failed response blanks both with their inline status
        // views. No loading dialog is used here.
        observeList(OperationSituationWithProfitBean::class.java,
            flag = FLAG_OPERATION_SITUATION_WITH_PROFIT, success = {
                if (it.data.isNullOrEmpty()) {
                    binding.dashboardOperationSituationGroup.gone()
                    binding.dashboardOperationSituationStatus.visible()
                    binding.dashboardOperationSituationStatus.showEmpty()
                    binding.dashboardCarProfitGroup.gone()
                    binding.dashboardCarProfitStatus.visible()
                    binding.dashboardCarProfitStatus.showEmpty()
                } else {
                    // it.data is known to be non-empty in this branch. The ?: fallbacks only
                    // satisfy the nullable type.
                    setOperationSituationChartData(it.data ?: arrayListOf())
                    setCarProfitChartData(it.data ?: arrayListOf())
                }
            }, fail = {
                binding.dashboardOperationSituationGroup.gone()
                binding.dashboardOperationSituationStatus.visible()
                binding.dashboardOperationSituationStatus.showError(it.msg ?: "未知错误")
                binding.dashboardCarProfitGroup.gone()
                binding.dashboardCarProfitStatus.visible()
                binding.dashboardCarProfitStatus.showError(it.msg ?: "未知错误")
            }, loading = {
                binding.dashboardOperationSituationGroup.gone()
                binding.dashboardOperationSituationStatus.visible()
                binding.dashboardOperationSituationStatus.showLoading()
                binding.dashboardCarProfitGroup.gone()
                binding.dashboardCarProfitStatus.visible()
                binding.dashboardCarProfitStatus.showLoading()
            }
        )
        // Reached after a date or branch pick on the operation situation chart. Header labels are
        // rewritten from the fields only on success. On failure the chart keeps its last data, and
        // a toast appears only when the response carries a message.
        observeList(OperationSituationWithProfitBean::class.java,
            flag = FLAG_OPERATION_SITUATION, success = {
                binding.dashboardOperationSituationDate.text =
                    "${compileYYYYMM(getBeforeYearYYYYMM(mOperationSituationDate))}-${
                        compileYYYYMM(
                            mOperationSituationDate
                        )
                    }"
                binding.dashboardOperationSituationBranch.text = mOperationSituationBranch
                dissLoadingDialog()
                setOperationSituationChartData(it.data ?: arrayListOf())
            }, fail = {
                dissLoadingDialog()
                it.msg?.let { msg ->
                    show(msg)
                }
            }, loading = {
                showLoadingDialog("加载中")
            }
        )
        // Same view model request as the operation situation chart, but under FLAG_CAR_PROFIT only
        // the car profit chart and its headers change. A pick on one of the two charts therefore
        // leaves the other untouched.
        observeList(OperationSituationWithProfitBean::class.java,
            flag = FLAG_CAR_PROFIT, success = {
                binding.dashboardCarProfitDate.text =
                    "${compileYYYYMM(getBeforeYearYYYYMM(mCarProfitDate))}-${
                        compileYYYYMM(
                            mCarProfitDate
                        )
                    }"
                binding.dashboardCarProfitBranch.text = mCarProfitBranch
                dissLoadingDialog()
                setCarProfitChartData(it.data ?: arrayListOf())
            }, fail = {
                dissLoadingDialog()
                it.msg?.let { msg ->
                    show(msg)
                }
            }, loading = {
                showLoadingDialog("加载中")
            }
        )
        // The insurance chart has a single handler, registered without an explicit flag. Every
        // reply, including those after picks, goes through the inline status view instead of the
        // loading dialog. On success the headers are rewritten from the fields.
        observeList(InsuranceCompaniesBean::class.java, success = {
            binding.dashboardInsuranceCompaniesDate.text =
                "${compileYYYYMM(getBeforeYearYYYYMM(mInsuranceCompaniesDate))}-${
                    compileYYYYMM(
                        mInsuranceCompaniesDate
                    )
                }"
            binding.dashboardInsuranceCompaniesBranch.text = mInsuranceCompaniesBranch
            setInsuranceCompaniesChartData(it.data ?: arrayListOf())
        }, fail = {
            binding.dashboardInsuranceCompaniesGroup.gone()
            binding.dashboardInsuranceCompaniesStatus.visible()
            binding.dashboardInsuranceCompaniesStatus.showError(it.msg ?: "")
        }, loading = {
            binding.dashboardInsuranceCompaniesGroup.gone()
            binding.dashboardInsuranceCompaniesStatus.visible()
            binding.dashboardInsuranceCompaniesStatus.showLoading()
        })
        // First load and retry of the membership chart. Loading and failure hide the chart group
        // behind the status view; an empty message falls back to an empty string.
        observeList(MembershipBusinessSituationBean::class.java,
            flag = FLAG_MEMBERSHIP, success = {
                setMembershipChartData(it.data ?: arrayListOf())
            }, fail = {
                binding.dashboardMembershipGroup.gone()
                binding.dashboardMembershipStatus.visible()
                binding.dashboardMembershipStatus.showError(it.msg ?: "")
            }, loading = {
                binding.dashboardMembershipGroup.gone()
                binding.dashboardMembershipStatus.visible()
                binding.dashboardMembershipStatus.showLoading()
            }
        )
        // Picker path for membership. A loading dialog shows while the request runs. On success
        // the date and branch headers are refreshed from the fields before the chart data is
        // replaced. On failure a toast appears and the chart stays as it was.
        observeList(MembershipBusinessSituationBean::class.java,
            flag = FLAG_MEMBERSHIP_DIALOG, success = {
                dissLoadingDialog()
                binding.dashboardMembershipDate.text =
                    "${compileYYYYMM(getBeforeYearYYYYMM(mMembershipBusinessSituationDate))}-${
                        compileYYYYMM(
                            mMembershipBusinessSituationDate
                        )
                    }"
                binding.dashboardMembershipBranch.text = mMembershipBusinessSituationBranch
                setMembershipChartData(it.data ?: arrayListOf())
            }, fail = {
                dissLoadingDialog()
                it.msg?.let { msg ->
                    show(msg)
                }
            }, loading = {
                showLoadingDialog("加载中")
            }
        )
        // First load and retry of the monthly rating chart, shown through its inline status view.
        observeList(MonthlyRatingAnalysisBean::class.java,
            flag = FLAG_MONTHLY_RATING_ANALYSIS, success = {
                setMonthlyRatingAnalysisChartData(it.data ?: arrayListOf())
            }, fail = {
                binding.dashboardMonthlyRatingAnalysisGroup.gone()
                binding.dashboardMonthlyRatingAnalysisStatus.visible()
                binding.dashboardMonthlyRatingAnalysisStatus.showError(it.msg ?: "")
            }, loading = {
                binding.dashboardMonthlyRatingAnalysisGroup.gone()
                binding.dashboardMonthlyRatingAnalysisStatus.visible()
                binding.dashboardMonthlyRatingAnalysisStatus.showLoading()
            }
        )
        // Picker path for the monthly rating chart. It uses the loading dialog, refreshes the
        // headers on success and toasts on failure.
        observeList(MonthlyRatingAnalysisBean::class.java,
            flag = FLAG_MONTHLY_RATING_ANALYSIS_DIALOG, success = {
                dissLoadingDialog()
                binding.dashboardMonthlyRatingAnalysisDate.text =
                    "${compileYYYYMM(getBeforeYearYYYYMM(mMonthlyRatingAnalysisDate))}-${
                        compileYYYYMM(
                            mMonthlyRatingAnalysisDate
                        )
                    }"
                binding.dashboardMonthlyRatingAnalysisBranch.text = mMonthlyRatingAnalysisBranch
                setMonthlyRatingAnalysisChartData(it.data ?: arrayListOf())
            }, fail = {
                dissLoadingDialog()
                it.msg?.let { msg ->
                    show(msg)
                }
            }, loading = {
                showLoadingDialog("加载中")
            }
        )
        // First load and retry of the monthly complaint chart.
        observeList(MonthlyComplaintBean::class.java,
            flag = FLAG_MONTHLY_COMPLAINT, success = {
                setMonthlyComplaintChartData(it.data ?: arrayListOf())
            }, fail = {
                binding.dashboardMonthlyComplaintGroup.gone()
                binding.dashboardMonthlyComplaintStatus.visible()
                binding.dashboardMonthlyComplaintStatus.showError(it.msg ?: "")
            }, loading = {
                binding.dashboardMonthlyComplaintGroup.gone()
                binding.dashboardMonthlyComplaintStatus.visible()
                binding.dashboardMonthlyComplaintStatus.showLoading()
            }
        )
        // Picker path for the monthly complaint chart. It behaves like the other *_DIALOG
        // handlers: dialog while loading, headers refreshed on success, toast on failure.
        observeList(MonthlyComplaintBean::class.java,
            flag = FLAG_MONTHLY_COMPLAINT_DIALOG, success = {
                dissLoadingDialog()
                binding.dashboardMonthlyComplaintDate.text =
                    "${compileYYYYMM(getBeforeYearYYYYMM(mMonthlyComplaintDate))}-${
                        compileYYYYMM(
                            mMonthlyComplaintDate
                        )
                    }"
                binding.dashboardMonthlyComplaintBranch.text = mMonthlyComplaintBranch
                setMonthlyComplaintChartData(it.data ?: arrayListOf())
            }, fail = {
                dissLoadingDialog()
                it.msg?.let { msg ->
                    show(msg)
                }
            }, loading = {
                showLoadingDialog("加载中")
            }
        )
    }

    /**
     * Builds the request map from the operation situation filters. The flag picks the handler for
     * the reply: FLAG_OPERATION_SITUATION_WITH_PROFIT fills both charts through their status
     * views, and FLAG_OPERATION_SITUATION updates only the bar chart behind a loading dialog.
     */
    private fun getOperationSituation(flag: Int) {
        val params: ArrayMap<String, Any> = arrayMapOf(
            Pair("queryMonth", mOperationSituationDate),
            Pair("jgIds", mOperationSituationJGId)
        )
        vm.getOperationSituation(params, flag)
    }

    /**
     * Calls the same view model method as getOperationSituation, but with the car profit filters
     * and always FLAG_CAR_PROFIT, so only the car profit handler reacts.
     */
    private fun getCarProfit() {
        val params: ArrayMap<String, Any> = arrayMapOf(
            Pair("queryMonth", mCarProfitDate),
            Pair("jgIds", mCarProfitJGId)
        )
        vm.getOperationSituation(params, FLAG_CAR_PROFIT)
    }

    /**
     * No flag is passed here. The single insurance handler deals with every reply, whether it
     * follows a pick or a retry.
     */
    private fun getInsuranceCompanies() {
        val params: ArrayMap<String, Any> = arrayMapOf(
            Pair("queryMonth", mInsuranceCompaniesDate),
            Pair("jgIds", mInsuranceCompaniesJGId)
        )
        vm.getInsuranceCompanies(params)
    }

    /**
     * The flag is FLAG_MEMBERSHIP for first load and retry, and FLAG_MEMBERSHIP_DIALOG after a
     * pick. Each flag selects its own handler.
     */
    private fun getMembershipBusinessSituation(flag: Int) {
        val params: ArrayMap<String, Any> = arrayMapOf(
            Pair("queryMonth", mMembershipBusinessSituationDate),
            Pair("jgIds", mMembershipBusinessSituationJGId)
        )
        vm.getMembershipBusinessSituation(params, flag)
    }

    /**
     * The flag splits first load and retry from picker reloads, as with membership.
     */
    private fun getMonthlyRatingAnalysis(flag: Int) {
        val params: ArrayMap<String, Any> = arrayMapOf(
            Pair("queryMonth", mMonthlyRatingAnalysisDate),
            Pair("jgIds", mMonthlyRatingAnalysisJGId)
        )
        vm.getMonthlyRatingAnalysis(params, flag)
    }

    /**
     * The flag splits first load and retry from picker reloads, as with membership.
     */
    private fun getMonthlyComplaint(flag: Int) {
        val params: ArrayMap<String, Any> = arrayMapOf(
            Pair("queryMonth", mMonthlyComplaintDate),
            Pair("jgIds", mMonthlyComplaintJGId)
        )
        vm.getMonthlyComplaint(params, flag)
    }

    /**
     * Sets the default headers: the branch shows 全部 and the date shows the window ending at
     * mOperationSituationDate. It then wires the pickers and retry, and styles the grouped bar
     * chart.
     */
    private fun initOperationSituationChart() {
        binding.dashboardOperationSituationDate.setCompoundDrawables(null, null, iconOne, null)
        binding.dashboardOperationSituationBranch.setCompoundDrawables(null, null, iconTwo, null)
        binding.dashboardOperationSituationBranch.text = "全部"
        binding.dashboardOperationSituationDate.text =
            "${compileYYYYMM(getBeforeYearYYYYMM(mOperationSituationDate))}-${
                compileYYYYMM(
                    mOperationSituationDate
                )
            }"
        // The date picker callback stores the returned string as the month and refetches with the
        // picker flag. Later the string is split on '-' and its first two parts are parsed as year
        // and month, so it must start with yyyy-MM.
        binding.dashboardOperationSituationDate.setOnClickListener {
            // 获取当前时间
            val currentTime: String = ZXTimeUtil.getCurrentTime()
            val commonDialog: CommonDateDialog =
                CommonDateDialog.getInstance("请选择", null, currentTime, false)
            commonDialog.setMCallBack { time: String ->
                mOperationSituationDate = time
                getOperationSituation(FLAG_OPERATION_SITUATION)
            }
            commonDialog.show(supportFragmentManager, "operationSituationDateDialog")
        }
        // Only the first selected branch is used. An empty selection changes nothing and sends no
        // request. A null item or a missing id or name becomes an empty string.
        binding.dashboardOperationSituationBranch.setOnClickListener {
            val branchDialog: CommonUserDeptDialog =
                CommonUserDeptDialog.newInstance("请选择分公司", true)
            branchDialog.setMItemsBack { list ->
                if (list.isNotEmpty()) {
                    mOperationSituationJGId = list[0]?.deptId ?: ""
                    mOperationSituationBranch = list[0]?.deptName ?: ""
                    getOperationSituation(FLAG_OPERATION_SITUATION)
                }
            }
            branchDialog.show(supportFragmentManager, "operationSituationBranchDialog")
        }
        // Retry goes through the shared first-load flag. It sends the operation situation filters
        // and refreshes the car profit chart as well.
        binding.dashboardOperationSituationStatus.setOnRetryClickListener {
            getOperationSituation(FLAG_OPERATION_SITUATION_WITH_PROFIT)
        }
        binding.dashboardOperationSituationChart.apply {
            //圆角柱状图
            renderer = RoundedBarChartRenderer(
                this, this.getAnimator(), this.viewPortHandler
            )
            //highlightPerTapEnabled 如果设置为true，则在图表上的点击在该点上的每个图表值处执行高亮显示。如果为假，只有第一个值会得到高亮显示。
            isHighlightPerTapEnabled = true
            //启用/禁用柱状图上的所有触控交互 例如所有触摸手势都会被跳过。
            setTouchEnabled(true)
            //启用/禁用在两个轴上用两个手指缩放。
            setScaleEnabled(false)
            //启用拖动(平移)是图表在移动。
            setDragEnabled(true);
            //启用/禁止拖动/平移图表在X轴。
            setDragXEnabled(true);
            //启用/禁止拖动/平移图表在Y轴。
            setDragYEnabled(false);
            setHorizontalScrollBarEnabled(true)
            setScrollContainer(true)
            //降低拖动/平移图表是在飞行中。
            setDragDecelerationEnabled(true);
            // 设置拖动减速的摩擦力系数，这个值必须在0和1之间
            setDragDecelerationFrictionCoef(0.9f);
            //放大近了
            zoom(2f, 1f, 0f, 0f);
            //绘制图X轴值(钢笔)。
            animateX(1500);
            //支持xy方向同时
            animateXY(1500, 1500, Easing.EaseInSine, Easing.EaseInSine);

            // The marker title comes from the label at the given index. It falls back to -- when
            // the index is outside the label list, for example before any data has arrived or
            // after an empty reply.
            val marker = DashboardOperationSituationMarkerView(this@DashboardActivity)
            marker.getTitleText = { index: Int ->
                val orDefault =
                    mOperationSituationLabels.getOrNull(index) ?: "--"
                "${orDefault}车辆经营情况："
            }
            marker.chartView = this
            this.setMarker(marker)
            // The legend lists the four bar series by their dataset names. Word wrap lets long
            // names move to a second row instead of being clipped.
            this.legend.apply {
                isEnabled = true
                setWordWrapEnabled(true)
                setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER)
            }
            // An empty description text keeps the chart's default description label from being
            // drawn.
            this.description.text = ""
            this.setDrawGridBackground(false)
            this.axisLeft.apply {
                setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
                setDrawGridLines(false)
                textSize = 9f
                textColor = ContextCompat.getColor(
                    this@DashboardActivity,
                    R.color.color_999999
                )
                axisLineColor = ContextCompat.getColor(
                    this@DashboardActivity,
                    R.color.color_cccccc
                )
                axisLineWidth = ZXSystemUtil.dp2px(0.5f).toFloat()
                // The series are counts, so the axis is pinned at zero instead of following the
                // smallest value.
                axisMinimum = 0f
            }
            this.axisRight.apply {
                isEnabled = false
            }
            this.xAxis.apply {
                // Maps an axis value to a label by truncating it to an index. Values outside the
                // label list, such as the -1 tick before the first group, print nothing. Because
                // toInt truncates toward zero, -0.3 still maps to index 0.
                valueFormatter = object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        val index = value.toInt()
                        return if (index >= 0 && index < mOperationSituationLabels.size) {
                            mOperationSituationLabels[index]
                        } else {
                            ""
                        }
                    }
                }
                position = XAxis.XAxisPosition.BOTTOM
                setDrawGridLines(false)
                // Asks for up to eight labels, without forcing exactly eight, so the axis can use
                // fewer when fewer points are visible.
                setLabelCount(8, false)
                textSize = 9f
                textColor = ContextCompat.getColor(
                    this@DashboardActivity,
                    R.color.color_999999
                )
                axisLineColor = ContextCompat.getColor(
                    this@DashboardActivity,
                    R.color.color_cccccc
                )
                axisLineWidth = ZXSystemUtil.dp2px(0.5f).toFloat()
                // A granularity of 1 keeps ticks on whole indices. At a 0.5 step, toInt would turn
                // both 0 and 0.5 into index 0 and print the first label twice.
                setGranularityEnabled(true)
                granularity = 1f
            }
        }
    }

    /**
     * Rebuilds all four bar series and the label list from scratch, using each item's position as
     * its x value. Item i thus sits in group i with label i. A missing or unparsable number plots
     * as 0.
     */
    private fun setOperationSituationChartData(items: List<OperationSituationWithProfitBean>) {
        val cjNums = arrayListOf<BarEntry>()
        val ylNums = arrayListOf<BarEntry>()
        val ksNums = arrayListOf<BarEntry>()
        val ks3000Nums = arrayListOf<BarEntry>()
        // Cleared before refilling so that labels from an earlier, longer reply cannot survive
        // past the new data.
        mOperationSituationLabels.clear()
        items.forEachIndexed { index, item ->
            cjNums.add(BarEntry(index.toFloat(), item.cjNum?.toFloatOrNull() ?: 0f))
            ylNums.add(BarEntry(index.toFloat(), item.ylNum?.toFloatOrNull() ?: 0f))
            ksNums.add(BarEntry(index.toFloat(), item.ksNum?.toFloatOrNull() ?: 0f))
            ks3000Nums.add(BarEntry(index.toFloat(), item.ks3000Num?.toFloatOrNull() ?: 0f))
            mOperationSituationLabels.add(item.xLabel ?: "")
        }
        // These names appear in the legend. The order in which the sets are added below is their
        // left-to-right order inside each group.
        val cjNumSet = BarDataSet(cjNums, "成交次数")
        val ylNumSet = BarDataSet(ylNums, "盈利台次")
        val ksNumSet = BarDataSet(ksNums, "亏损台次")
        val ks3000NumSet = BarDataSet(ks3000Nums, "亏3000以上台次")
        cjNumSet.setColor(ContextCompat.getColor(this, R.color.color_226FDF))
        ylNumSet.setColor(ContextCompat.getColor(this, R.color.color_4CD5F4))
        ksNumSet.setColor(ContextCompat.getColor(this, R.color.color_41B54C))
        ks3000NumSet.setColor(ContextCompat.getColor(this, R.color.color_F7B50B))
        val dataSets: ArrayList<IBarDataSet> = arrayListOf()
        dataSets.add(cjNumSet)
        dataSets.add(ylNumSet)
        dataSets.add(ksNumSet)
        dataSets.add(ks3000NumSet)
        // The data must be set before the bar width and grouping are applied, because both act on
        // the chart's current BarData.
        val data = BarData(dataSets)
        binding.dashboardOperationSituationChart.apply {
            setData(data)
            // groupBars reads the bar width to place the bars, so the width has to be set first.
            // Four sets × (0.2 width + 0 bar space) + 0.2 group space = 1.0, so each group fills
            // exactly one x unit.
            barData.barWidth = 0.2f
            // Starting at -0.5 centres group i on x = i. Group 0 spans -0.5 to 0.5, with bars at
            // -0.3, -0.1, 0.1 and 0.3, so the index formatter puts label i under group i.
            groupBars(-0.5f, 0.2f, 0f)
            //可视范围
            //每次最多显示5个数据 水平滚动
            setVisibleXRangeMinimum(5f)
            setVisibleXRangeMaximum(5f)
            // groupBars moved every entry's x value, so the chart recalculates its bounds before
            // redrawing.
            notifyDataSetChanged()
            invalidate()
        }
        // The only place this chart group is made visible. The status view stays on top until data
        // has actually been set.
        binding.dashboardOperationSituationGroup.visible()
        binding.dashboardOperationSituationStatus.gone()
    }

    /**
     * The date header is built from mOperationSituationDate. At this point that equals
     * mCarProfitDate, since initData sets both to the current month, so the text matches this
     * chart's own filter.
     */
    private fun initCarProfitChart() {
        binding.dashboardCarProfitDate.setCompoundDrawables(null, null, iconTwo, null)
        binding.dashboardCarProfitBranch.setCompoundDrawables(null, null, iconTwo, null)
        binding.dashboardCarProfitBranch.text = "全部"
        binding.dashboardCarProfitDate.text =
            "${compileYYYYMM(getBeforeYearYYYYMM(mOperationSituationDate))}-${
                compileYYYYMM(
                    mOperationSituationDate
                )
            }"
        binding.dashboardCarProfitDate.setOnClickListener {
            // 获取当前时间
            val currentTime: String = ZXTimeUtil.getCurrentTime()
            val commonDialog: CommonDateDialog =
                CommonDateDialog.getInstance("请选择", null, currentTime, false)
            commonDialog.setMCallBack { time: String ->
                mCarProfitDate = time
                getCarProfit()
            }
            commonDialog.show(supportFragmentManager, "carProfitDateDialog")
        }
        binding.dashboardCarProfitBranch.setOnClickListener {
            val branchDialog: CommonUserDeptDialog =
                CommonUserDeptDialog.newInstance("请选择分公司", true)
            branchDialog.setMItemsBack { list ->
                if (list.isNotEmpty()) {
                    mCarProfitJGId = list[0]?.deptId ?: ""
                    mCarProfitBranch = list[0]?.deptName ?: ""
                    getCarProfit()
                }
            }
            branchDialog.show(supportFragmentManager, "carProfitBranchDialog")
        }
        // Retry resends the shared first-load request, so it uses the operation situation filters,
        // not this chart's, and refreshes both charts.
        binding.dashboardCarProfitStatus.setOnRetryClickListener {
            getOperationSituation(FLAG_OPERATION_SITUATION_WITH_PROFIT)
        }
        binding.dashboardCarProfitChart.apply {
            //highlightPerTapEnabled 如果设置为true，则在图表上的点击在该点上的每个图表值处执行高亮显示。如果为假，只有第一个值会得到高亮显示。
            isHighlightPerTapEnabled = true
            //启用/禁用图表上的所有触控交互 例如所有触摸手势都会被跳过。
            setTouchEnabled(true)
            //启用/禁用在两个轴上用两个手指缩放。
            setScaleEnabled(false)
            //启用拖动(平移)是图表在移动。
            setDragEnabled(true);
            //启用/禁止拖动/平移图表在X轴。
            setDragXEnabled(true);
            //启用/禁止拖动/平移图表在Y轴。
            setDragYEnabled(false);
            setHorizontalScrollBarEnabled(true)
            setScrollContainer(true)
            //降低拖动/平移图表是在飞行中。
            setDragDecelerationEnabled(true);
            // 设置拖动减速的摩擦力系数，这个值必须在0和1之间
            setDragDecelerationFrictionCoef(0.9f);
            //放大近了
            zoom(2f, 1f, 0f, 0f);
            //绘制图X轴值(钢笔)。
            animateX(1500);
            animateXY(1500, 1500, Easing.EaseInSine, Easing.EaseInSine);

            // Same title fallback as the other markers: -- when the index has no label.
            val marker = DashboardCarProfitMarkerView(this@DashboardActivity)
            marker.getTitleText = { index: Int ->
                val orDefault =
                    mCarProfitLabels.getOrNull(index) ?: "--"
                "${orDefault}盈利金额："
            }
            marker.chartView = this
            this.setMarker(marker)
            this.legend.apply {
                isEnabled = true
                setWordWrapEnabled(true)
                setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER)
            }
            this.description.text = ""
            this.setDrawGridBackground(false)
            // No fixed axis minimum is set here. setCarProfitChartData sets it from the data each
            // time, so a negative profit is not cut off at zero.
            this.axisLeft.apply {
                setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
                setDrawGridLines(false)
                textSize = 9f
                textColor = ContextCompat.getColor(
                    this@DashboardActivity,
                    R.color.color_999999
                )
                axisLineColor = ContextCompat.getColor(
                    this@DashboardActivity,
                    R.color.color_cccccc
                )
                axisLineWidth = ZXSystemUtil.dp2px(0.5f).toFloat()
            }
            this.axisRight.apply {
                isEnabled = false
            }
            this.xAxis.apply {
                valueFormatter = object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        val index = value.toInt()
                        return if (index >= 0 && index < mCarProfitLabels.size) {
                            mCarProfitLabels[index]
                        } else {
                            ""
                        }
                    }
                }
                position = XAxis.XAxisPosition.BOTTOM
                setDrawGridLines(false)
                setLabelCount(8, false)
                textSize = 9f
                textColor = ContextCompat.getColor(
                    this@DashboardActivity,
                    R.color.color_999999
                )
                axisLineColor = ContextCompat.getColor(
                    this@DashboardActivity,
                    R.color.color_cccccc
                )
                axisLineWidth = ZXSystemUtil.dp2px(0.5f).toFloat()
                granularity = 1f
            }
        }
    }

    /**
     * Builds one line series of profit values, index-aligned with mCarProfitLabels, and moves the
     * y axis floor to the lowest value. A missing or unparsable profit plots as 0.
     */
    private fun setCarProfitChartData(items: List<OperationSituationWithProfitBean>) {
        val profits = arrayListOf<Entry>()
        mCarProfitLabels.clear()
        items.forEachIndexed { index, item ->
            profits.add(Entry(index.toFloat(), item.profit?.toFloatOrNull() ?: 0f))
            mCarProfitLabels.add(item.xLabel ?: "")
        }
        val profitSet = LineDataSet(profits, "盈利金额")
        // Read from the freshly built set, before it is attached to the chart. Example: profits
        // -500, 200 and 800 give an axis floor of -500.
        binding.dashboardCarProfitChart.axisLeft.axisMinimum = profitSet.yMin
        profitSet.apply {
            color = ContextCompat.getColor(this@DashboardActivity, R.color.color_48B9B7)
            // Cubic bezier mode smooths the line between points. Circles mark the actual values,
            // and the values themselves are not printed on the chart.
            mode = LineDataSet.Mode.CUBIC_BEZIER
            setDrawCircles(true)
            setDrawCircleHole(true)
            setDrawFilled(true)
            setDrawValues(false)
            circleRadius = 4f
            setCircleColor(ContextCompat.getColor(this@DashboardActivity, R.color.color_48B9B7))
            circleHoleRadius = 4f
            // yMin resolves to profitSet's own minimum, because apply makes the set the receiver;
            // it is not one of the lambda parameters. The shaded area therefore ends at the lowest
            // point, the same value used as the axis floor, rather than at zero.
            fillFormatter = IFillFormatter { dataSet, dataProvider ->
                yMin
            }
            fillDrawable = DrawableUtil.dashboardProfitBg()
        }
        binding.dashboardCarProfitChart.apply {
            // Replacing the LineData drops the previous series. notifyDataSetChanged then
            // recomputes the bounds for the new axis minimum before the redraw.
            data = LineData(profitSet)
            notifyDataSetChanged()
            invalidate()
        }
        binding.dashboardCarProfitGroup.visible()
        binding.dashboardCarProfitStatus.gone()
    }

    /**
     * Same header setup as the other charts, but no request is sent until the user picks a date or
     * a branch.
     */
    private fun initInsuranceCompaniesChart() {
        binding.dashboardInsuranceCompaniesDate.setCompoundDrawables(null, null, iconTwo, null)
        binding.dashboardInsuranceCompaniesBranch.setCompoundDrawables(null, null, iconTwo, null)
        binding.dashboardInsuranceCompaniesBranch.text = "全部"
        binding.dashboardInsuranceCompaniesDate.text =
            "${compileYYYYMM(getBeforeYearYYYYMM(mOperationSituationDate))}-${
                compileYYYYMM(
                    mOperationSituationDate
                )
            }"
        binding.dashboardInsuranceCompaniesDate.setOnClickListener {
            // 获取当前时间
            val currentTime: String = ZXTimeUtil.getCurrentTime()
            val commonDialog: CommonDateDialog =
                CommonDateDialog.getInstance("请选择", null, currentTime, false)
            commonDialog.setMCallBack { time: String ->
                mInsuranceCompaniesDate = time
                getInsuranceCompanies()
            }
            commonDialog.show(supportFragmentManager, "insuranceCompaniesDateDialog")
        }
        binding.dashboardInsuranceCompaniesBranch.setOnClickListener {
            val branchDialog: CommonUserDeptDialog =
                CommonUserDeptDialog.newInstance("请选择分公司", false)
            branchDialog.setMItemsBack { list ->
                if (list.isNotEmpty()) {
                    mInsuranceCompaniesJGId = list[0]?.deptId ?: ""
                    mInsuranceCompaniesBranch = list[0]?.deptName ?: ""
                    getInsuranceCompanies()
                }
            }
            branchDialog.show(supportFragmentManager, "insuranceCompaniesBranchDialog")
        }
        // Retry resends with whatever date and branch are stored, including an empty branch id
        // when none has been picked yet.
        binding.dashboardInsuranceCompaniesStatus.setOnRetryClickListener {
            getInsuranceCompanies()
        }
        // Until a pick triggers getInsuranceCompanies, the status view shows this choose-a-branch
        // prompt. The same view later shows loading and errors, or is hidden when data arrives.
        binding.dashboardInsuranceCompaniesStatus.showEmpty("请先选择分公司")
        binding.dashboardInsuranceCompaniesChart.apply {
            //highlightPerTapEnabled 如果设置为true，则在图表上的点击在该点上的每个图表值处执行高亮显示。如果为假，只有第一个值会得到高亮显示。
            isHighlightPerTapEnabled = true
            //启用/禁用图表上的所有触控交互 例如所有触摸手势都会被跳过。
            setTouchEnabled(true)
            //启用/禁用在两个轴上用两个手指缩放。
            setScaleEnabled(false)
            //启用拖动(平移)是图表在移动。
            setDragEnabled(true);
            //启用/禁止拖动/平移图表在X轴。
            setDragXEnabled(true);
            //启用/禁止拖动/平移图表在Y轴。
            setDragYEnabled(false);
            setHorizontalScrollBarEnabled(true)
            setScrollContainer(true)
            //降低拖动/平移图表是在飞行中。
            setDragDecelerationEnabled(true);
            // 设置拖动减速的摩擦力系数，这个值必须在0和1之间
            setDragDecelerationFrictionCoef(0.9f);
            //放大近了
            zoom(2f, 1f, 0f, 0f);
            //绘制图X轴值(钢笔)。
            animateX(1500);
            //支持xy方向同时
            animateXY(1500, 1500, Easing.EaseInSine, Easing.EaseInSine);
            val marker = DashboardInsuranceCompaniesMarkerView(this@DashboardActivity)
            marker.getTitleText = { index: Int ->
                val orDefault =
                    mInsuranceCompaniesLabels.getOrNull(index) ?: "--"
                "${orDefault}保险公司中标："
            }
            marker.chartView = this
            this.setMarker(marker)
            this.legend.apply {
                isEnabled = true
                setWordWrapEnabled(true)
                setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER)
            }
            this.description.text = ""
            this.setDrawGridBackground(false)
            this.axisLeft.apply {
                setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
                setDrawGridLines(false)
                textSize = 9f
                textColor = ContextCompat.getColor(
                    this@DashboardActivity,
                    R.color.color_999999
                )
                axisLineColor = ContextCompat.getColor(
                    this@DashboardActivity,
                    R.color.color_cccccc
                )
                axisLineWidth = ZXSystemUtil.dp2px(0.5f).toFloat()
                // The percentage series start from zero, like the count charts.
                axisMinimum = 0f
                //中标率按百分比显示
                valueFormatter = object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        return "${value.toInt()}%"
                    }
                }
            }
            this.axisRight.apply {
                isEnabled = false
            }
            this.xAxis.apply {
                valueFormatter = object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        val index = value.toInt()
                        return if (index >= 0 && index < mInsuranceCompaniesLabels.size) {
                            mInsuranceCompaniesLabels[index]
                        } else {
                            ""
                        }
                    }
                }
                position = XAxis.XAxisPosition.BOTTOM
                setDrawGridLines(false)
                setLabelCount(8, false)
                textSize = 9f
                textColor = ContextCompat.getColor(
                    this@DashboardActivity,
                    R.color.color_999999
                )
                axisLineColor = ContextCompat.getColor(
                    this@DashboardActivity,
                    R.color.color_cccccc
                )
                axisLineWidth = ZXSystemUtil.dp2px(0.5f).toFloat()
                granularity = 1f
            }
        }
    }

    /**
     * Builds five line series, one per insurance ratio, with item i at x = i and label i in
     * mInsuranceCompaniesLabels. A missing or unparsable ratio plots as 0.
     */
    private fun setInsuranceCompaniesChartData(items: List<InsuranceCompaniesBean>) {
        val aAllRations = arrayListOf<Entry>()
        val bPaRations = arrayListOf<Entry>()
        val cRbRations = arrayListOf<Entry>()
        val dTbRations = arrayListOf<Entry>()
        val eOtherRations = arrayListOf<Entry>()
        mInsuranceCompaniesLabels.clear()
        items.forEachIndexed { index, item ->
            aAllRations.add(Entry(index.toFloat(), item.totalRation?.toFloatOrNull() ?: 0f))
            bPaRations.add(Entry(index.toFloat(), item.paRation?.toFloatOrNull() ?: 0f))
            cRbRations.add(Entry(index.toFloat(), item.rbRation?.toFloatOrNull() ?: 0f))
            dTbRations.add(Entry(index.toFloat(), item.tbRation?.toFloatOrNull() ?: 0f))
            eOtherRations.add(Entry(index.toFloat(), item.otherRation?.toFloatOrNull() ?: 0f))
            mInsuranceCompaniesLabels.add(item.xLabel ?: "")
        }
        // The legend names set here follow the fixed order of the five ration fields on each item.
        val aAllRationSet = LineDataSet(aAllRations, "分公司总体中标率")
        val bPaRationsSet = LineDataSet(bPaRations, "平安保险公司中标率")
        val cRbRationsSet = LineDataSet(cRbRations, "人保中标率")
        val dTbRationsSet = LineDataSet(dTbRations, "太保中标率")
        val eOtherRationsSet = LineDataSet(eOtherRations, "其他")
        // All five series share this styling and differ only in colour. None is filled, and no
        // values are printed on the points, so the marker is the way to read exact numbers.
        aAllRationSet.apply {
            color = ContextCompat.getColor(this@DashboardActivity, R.color.color_ff6600)
            mode = LineDataSet.Mode.CUBIC_BEZIER
            setDrawCircles(true)
            setDrawCircleHole(true)
            setDrawFilled(false)
            setDrawValues(false)
            circleRadius = 4f
            setCircleColor(ContextCompat.getColor(this@DashboardActivity, R.color.color_ff6600))
            circleHoleRadius = 4f
        }
        bPaRationsSet.apply {
            color = ContextCompat.getColor(this@DashboardActivity, R.color.color_057FF9)
            mode = LineDataSet.Mode.CUBIC_BEZIER
            setDrawCircles(true)
            setDrawCircleHole(true)
            setDrawFilled(false)
            setDrawValues(false)
            circleRadius = 4f
            setCircleColor(ContextCompat.getColor(this@DashboardActivity, R.color.color_057FF9))
            circleHoleRadius = 4f
        }
        cRbRationsSet.apply {
            color = ContextCompat.getColor(this@DashboardActivity, R.color.color_4CD5F4)
            mode = LineDataSet.Mode.CUBIC_BEZIER
            setDrawCircles(true)
            setDrawCircleHole(true)
            setDrawFilled(false)
            setDrawValues(false)
            circleRadius = 4f
            setCircleColor(ContextCompat.getColor(this@DashboardActivity, R.color.color_4CD5F4))
            circleHoleRadius = 4f
        }
        dTbRationsSet.apply {
            color = ContextCompat.getColor(this@DashboardActivity, R.color.color_41B54C)
            mode = LineDataSet.Mode.CUBIC_BEZIER
            setDrawCircles(true)
            setDrawCircleHole(true)
            setDrawFilled(false)
            setDrawValues(false)
            circleRadius = 4f
            setCircleColor(ContextCompat.getColor(this@DashboardActivity, R.color.color_41B54C))
            circleHoleRadius = 4f
        }
        eOtherRationsSet.apply {
            color = ContextCompat.getColor(this@DashboardActivity, R.color.color_F7B50B)
            mode = LineDataSet.Mode.CUBIC_BEZIER
            setDrawCircles(true)
            setDrawCircleHole(true)
            setDrawFilled(false)
            setDrawValues(false)
            circleRadius = 4f
            setCircleColor(ContextCompat.getColor(this@DashboardActivity, R.color.color_F7B50B))
            circleHoleRadius = 4f
        }
        binding.dashboardInsuranceCompaniesChart.apply {
            // All five sets go into a single LineData, which replaces any earlier data in one
            // step.
            data = LineData(aAllRationSet, bPaRationsSet, cRbRationsSet, dTbRationsSet, eOtherRationsSet)
            notifyDataSetChanged()
            invalidate()
        }
        binding.dashboardInsuranceCompaniesGroup.visible()
        binding.dashboardInsuranceCompaniesStatus.gone()
    }

    /**
     * Same header and picker pattern as the monthly charts. Picks use FLAG_MEMBERSHIP_DIALOG, and
     * retry uses FLAG_MEMBERSHIP.
     */
    private fun initMembershipChart() {
        binding.dashboardMembershipDate.setCompoundDrawables(null, null, iconTwo, null)
        binding.dashboardMembershipBranch.setCompoundDrawables(null, null, iconTwo, null)
        binding.dashboardMembershipBranch.text = "全部"
        binding.dashboardMembershipDate.text =
            "${compileYYYYMM(getBeforeYearYYYYMM(mMembershipBusinessSituationDate))}-${
                compileYYYYMM(
                    mMembershipBusinessSituationDate
                )
            }"
        binding.dashboardMembershipDate.setOnClickListener {
            // 获取当前时间
            val currentTime: String = ZXTimeUtil.getCurrentTime()
            val commonDialog: CommonDateDialog =
                CommonDateDialog.getInstance("请选择", null, currentTime, false)
            commonDialog.setMCallBack { time: String ->
                mMembershipBusinessSituationDate = time
                getMembershipBusinessSituation(FLAG_MEMBERSHIP_DIALOG)
            }
            commonDialog.show(supportFragmentManager, "memberShipDateDialog")
        }
        binding.dashboardMembershipBranch.setOnClickListener {
            val branchDialog: CommonUserDeptDialog =
                CommonUserDeptDialog.newInstance("请选择分公司", true)
            branchDialog.setMItemsBack { list ->
                if (list.isNotEmpty()) {
                    mMembershipBusinessSituationJGId = list[0]?.deptId ?: ""
                    mMembershipBusinessSituationBranch = list[0]?.deptName ?: ""
                    getMembershipBusinessSituation(FLAG_MEMBERSHIP_DIALOG)
                }
            }
            branchDialog.show(supportFragmentManager, "membershipBranchDialog")
        }
        binding.dashboardMembershipStatus.setOnRetryClickListener {
            getMembershipBusinessSituation(FLAG_MEMBERSHIP)
        }
        binding.dashboardMembershipChart.apply {
            //highlightPerTapEnabled 如果设置为true，则在图表上的点击在该点上的每个图表值处执行高亮显示。如果为假，只有第一个值会得到高亮显示。
            isHighlightPerTapEnabled = true
            //启用/禁用图表上的所有触控交互 例如所有触摸手势都会被跳过。
            setTouchEnabled(true)
            //启用/禁用在两个轴上用两个手指缩放。
            setScaleEnabled(false)
            //启用拖动(平移)是图表在移动。
            setDragEnabled(true);
            //启用/禁止拖动/平移图表在X轴。
            setDragXEnabled(true);
            //启用/禁止拖动/平移图表在Y轴。
            setDragYEnabled(false);
            setHorizontalScrollBarEnabled(true)
            setScrollContainer(true)
            //降低拖动/平移图表是在飞行中。
            setDragDecelerationEnabled(true);
            // 设置拖动减速的摩擦力系数，这个值必须在0和1之间
            setDragDecelerationFrictionCoef(0.9f);
            //放大近了
            zoom(2f, 1f, 0f, 0f);
            //绘制图X轴值(钢笔)。
            animateX(1500);
            //支持xy方向同时
            animateXY(1500, 1500, Easing.EaseInSine, Easing.EaseInSine);

            // The marker title uses the membership label at the index, or -- when the index has
            // none.
            val marker = DashboardMembershipMarkerView(this@DashboardActivity)
            marker.getTitleText = { index: Int ->
                val orDefault =
                    mMembershipBusinessSituationLabels.getOrNull(index)
                        ?: "--"
                "${orDefault}会员经营情况："
            }
            marker.chartView = this
            this.setMarker(marker)
            this.legend.apply {
                isEnabled = true
                setWordWrapEnabled(true)
                setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER)
            }
            this.description.text = ""
            this.setDrawGridBackground(false)
            this.axisLeft.apply {
                setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
                setDrawGridLines(false)
                textSize = 9f
                textColor = ContextCompat.getColor(
                    this@DashboardActivity,
                    R.color.color_999999
                )
                axisLineColor = ContextCompat.getColor(
                    this@DashboardActivity,
                    R.color.color_cccccc
                )
                axisLineWidth = ZXSystemUtil.dp2px(0.5f).toFloat()
                // Member counts start at zero, like the other count charts.
                axisMinimum = 0f
            }
            this.axisRight.apply {
                isEnabled = false
            }
            this.xAxis.apply {
                valueFormatter = object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        val index = value.toInt()
                        return if (index >= 0 && index < mMembershipBusinessSituationLabels.size) {
                            mMembershipBusinessSituationLabels[index]
                        } else {
                            ""
                        }
                    }
                }
                position = XAxis.XAxisPosition.BOTTOM
                setDrawGridLines(false)
                setLabelCount(8, false)
                textSize = 9f
                textColor = ContextCompat.getColor(
                    this@DashboardActivity,
                    R.color.color_999999
                )
                axisLineColor = ContextCompat.getColor(
                    this@DashboardActivity,
                    R.color.color_cccccc
                )
                axisLineWidth = ZXSystemUtil.dp2px(0.5f).toFloat()
                granularity = 1f
            }
        }
    }

    /**
     * Builds three membership line series from the item fields, each at x = index. A missing or
     * unparsable count becomes 0.
     */
    private fun setMembershipChartData(items: List<MembershipBusinessSituationBean>) {
        val zcNums = arrayListOf<Entry>()
        val bzjNums = arrayListOf<Entry>()
        val qcNums = arrayListOf<Entry>()
        mMembershipBusinessSituationLabels.clear()
        items.forEachIndexed { index, item ->
            zcNums.add(Entry(index.toFloat(), item.zcNum?.toFloatOrNull() ?: 0f))
            bzjNums.add(Entry(index.toFloat(), item.bzjNum?.toFloatOrNull() ?: 0f))
            qcNums.add(Entry(index.toFloat(), item.qcNum?.toFloatOrNull() ?: 0f))
            mMembershipBusinessSituationLabels.add(item.xLabel ?: "")
        }
        val zcNumSet = LineDataSet(zcNums, "会员数量")
        val bzjNumSet = LineDataSet(bzjNums, "保证金会员数量")
        val qcNumSet = LineDataSet(qcNums, "期车会员数量")
        // The three series are styled alike: curved lines, unfilled, with coloured circles. Only
        // the colours tell them apart.
        zcNumSet.apply {
            color = ContextCompat.getColor(this@DashboardActivity, R.color.color_ff6600)
            mode = LineDataSet.Mode.CUBIC_BEZIER
            setDrawCircles(true)
            setDrawCircleHole(true)
            setDrawFilled(false)
            setDrawValues(false)
            circleRadius = 4f
            setCircleColor(ContextCompat.getColor(this@DashboardActivity, R.color.color_ff6600))
            circleHoleRadius = 4f
        }
        bzjNumSet.apply {
            color = ContextCompat.getColor(this@DashboardActivity, R.color.color_2773FD)
            mode = LineDataSet.Mode.CUBIC_BEZIER
            setDrawCircles(true)
            setDrawCircleHole(true)
            setDrawFilled(false)
            setDrawValues(false)
            circleRadius = 4f
            setCircleColor(ContextCompat.getColor(this@DashboardActivity, R.color.color_2773FD))
            circleHoleRadius = 4f
        }
        qcNumSet.apply {
            color = ContextCompat.getColor(this@DashboardActivity, R.color.color_0ECFB4)
            mode = LineDataSet.Mode.CUBIC_BEZIER
            setDrawCircles(true)
            setDrawCircleHole(true)
            setDrawFilled(false)
            setDrawValues(false)
            circleRadius = 4f
            setCircleColor(ContextCompat.getColor(this@DashboardActivity, R.color.color_0ECFB4))
            circleHoleRadius = 4f
        }
        binding.dashboardMembershipChart.apply {
            data = LineData(zcNumSet, bzjNumSet, qcNumSet)
            notifyDataSetChanged()
            invalidate()
        }
        binding.dashboardMembershipGroup.visible()
        binding.dashboardMembershipStatus.gone()
    }

    /**
     * Picks reload with FLAG_MONTHLY_RATING_ANALYSIS_DIALOG, and retry reloads with
     * FLAG_MONTHLY_RATING_ANALYSIS.
     */
    private fun initMonthlyRatingAnalysisChart() {
        binding.dashboardMonthlyRatingAnalysisDate.setCompoundDrawables(null, null, iconTwo, null)
        binding.dashboardMonthlyRatingAnalysisBranch.setCompoundDrawables(null, null, iconTwo, null)
        binding.dashboardMonthlyRatingAnalysisBranch.text = "全部"
        binding.dashboardMonthlyRatingAnalysisDate.text =
            "${compileYYYYMM(getBeforeYearYYYYMM(mMonthlyRatingAnalysisDate))}-${
                compileYYYYMM(
                    mMonthlyRatingAnalysisDate
                )
            }"
        binding.dashboardMonthlyRatingAnalysisDate.setOnClickListener {
            // 获取当前时间
            val currentTime: String = ZXTimeUtil.getCurrentTime()
            val commonDialog: CommonDateDialog =
                CommonDateDialog.getInstance("请选择", null, currentTime, false)
            commonDialog.setMCallBack { time: String ->
                mMonthlyRatingAnalysisDate = time
                getMonthlyRatingAnalysis(FLAG_MONTHLY_RATING_ANALYSIS_DIALOG)
            }
            commonDialog.show(supportFragmentManager, "monthlyRatingAnalysisDateDialog")
        }
        binding.dashboardMonthlyRatingAnalysisBranch.setOnClickListener {
            val branchDialog: CommonUserDeptDialog =
                CommonUserDeptDialog.newInstance("请选择分公司", true)
            branchDialog.setMItemsBack { list ->
                if (list.isNotEmpty()) {
                    mMonthlyRatingAnalysisJGId = list[0]?.deptId ?: ""
                    mMonthlyRatingAnalysisBranch = list[0]?.deptName ?: ""
                    getMonthlyRatingAnalysis(FLAG_MONTHLY_RATING_ANALYSIS_DIALOG)
                }
            }
            branchDialog.show(supportFragmentManager, "monthlyRatingAnalysisBranchDialog")
        }
        binding.dashboardMonthlyRatingAnalysisStatus.setOnRetryClickListener {
            getMonthlyRatingAnalysis(FLAG_MONTHLY_RATING_ANALYSIS)
        }
        binding.dashboardMonthlyRatingAnalysisChart.apply {
            //highlightPerTapEnabled 如果设置为true，则在图表上的点击在该点上的每个图表值处执行高亮显示。如果为假，只有第一个值会得到高亮显示。
            isHighlightPerTapEnabled = true
            //启用/禁用图表上的所有触控交互 例如所有触摸手势都会被跳过。
            setTouchEnabled(true)
            //启用/禁用在两个轴上用两个手指缩放。
            setScaleEnabled(false)
            //启用拖动(平移)是图表在移动。
            setDragEnabled(true);
            //启用/禁止拖动/平移图表在X轴。
            setDragXEnabled(true);
            //启用/禁止拖动/平移图表在Y轴。
            setDragYEnabled(false);
            setHorizontalScrollBarEnabled(true)
            setScrollContainer(true)
            //降低拖动/平移图表是在飞行中。
            setDragDecelerationEnabled(true);
            // 设置拖动减速的摩擦力系数，这个值必须在0和1之间
            setDragDecelerationFrictionCoef(0.9f);
            //放大近了
            zoom(2f, 1f, 0f, 0f);
            //绘制图X轴值(钢笔)。
            animateX(1500);
            //支持xy方向同时
            animateXY(1500, 1500, Easing.EaseInSine, Easing.EaseInSine);
            // The marker title uses the rating label at the index, or -- when the index has none.
            val marker = DashboardMonthlyRatingAnalysisMarkerView(this@DashboardActivity)
            marker.getTitleText = { index: Int ->
                val orDefault =
                    mMonthlyRatingAnalysisLabels.getOrNull(index) ?: "--"
                "${orDefault}月度评分分析："
            }
            marker.chartView = this
            this.setMarker(marker)
            this.legend.apply {
                isEnabled = true
                setWordWrapEnabled(true)
                setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER)
            }
            this.description.text = ""
            this.setDrawGridBackground(false)
            this.axisLeft.apply {
                setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
                setDrawGridLines(false)
                textSize = 9f
                textColor = ContextCompat.getColor(
                    this@DashboardActivity,
                    R.color.color_999999
                )
                axisLineColor = ContextCompat.getColor(
                    this@DashboardActivity,
                    R.color.color_cccccc
                )
                axisLineWidth = ZXSystemUtil.dp2px(0.5f).toFloat()
                axisMinimum = 0f
            }
            this.axisRight.apply {
                isEnabled = false
            }
            this.xAxis.apply {
                valueFormatter = object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        val index = value.toInt()
                        return if (index >= 0 && index < mMonthlyRatingAnalysisLabels.size) {
                            mMonthlyRatingAnalysisLabels[index]
                        } else {
                            ""
                        }
                    }
                }
                position = XAxis.XAxisPosition.BOTTOM
                setDrawGridLines(false)
                setLabelCount(8, false)
                textSize = 9f
                textColor = ContextCompat.getColor(
                    this@DashboardActivity,
                    R.color.color_999999
                )
                axisLineColor = ContextCompat.getColor(
                    this@DashboardActivity,
                    R.color.color_cccccc
                )
                axisLineWidth = ZXSystemUtil.dp2px(0.5f).toFloat()
                granularity = 1f
            }
        }
    }

    /**
     * Builds two filled score series, internal and member, each with item i at x = i. A missing or
     * unparsable score plots as 0.
     */
    private fun setMonthlyRatingAnalysisChartData(items: List<MonthlyRatingAnalysisBean>) {
        val yxScores = arrayListOf<Entry>()
        val memberScores = arrayListOf<Entry>()
        mMonthlyRatingAnalysisLabels.clear()
        items.forEachIndexed { index, item ->
            yxScores.add(Entry(index.toFloat(), item.yxScore?.toFloatOrNull() ?: 0f))
            memberScores.add(Entry(index.toFloat(), item.memberScore?.toFloatOrNull() ?: 0f))
            mMonthlyRatingAnalysisLabels.add(item.xLabel ?: "")
        }
        val yxScoreSet = LineDataSet(yxScores, "内部评价")
        val memberScoreSet = LineDataSet(memberScores, "会员评价")
        yxScoreSet.apply {
            color = ContextCompat.getColor(this@DashboardActivity, R.color.color_0AD6B6)
            // Straight segments here, where the other line charts use cubic bezier curves.
            mode = LineDataSet.Mode.LINEAR
            setDrawCircles(true)
            setDrawCircleHole(true)
            setDrawFilled(true)
            setDrawValues(false)
            circleRadius = 4f
            setCircleColor(ContextCompat.getColor(this@DashboardActivity, R.color.color_0AD6B6))
            circleHoleRadius = 4f
            fillDrawable = DrawableUtil.dashboardMonthlyRatingYXBg()
            // The fill reaches down to y = 0, which is also this axis's fixed minimum, so both
            // shaded areas end at the chart's bottom edge.
            fillFormatter = IFillFormatter { dataSet, dataProvider -> 0f }
        }
        memberScoreSet.apply {
            color = ContextCompat.getColor(this@DashboardActivity, R.color.color_1970FA)
            mode = LineDataSet.Mode.LINEAR
            setDrawCircles(true)
            setDrawCircleHole(true)
            setDrawFilled(true)
            setDrawValues(false)
            circleRadius = 4f
            setCircleColor(ContextCompat.getColor(this@DashboardActivity, R.color.color_1970FA))
            circleHoleRadius = 4f
            fillDrawable = DrawableUtil.dashboardMonthlyRatingMemberBg()
            fillFormatter = IFillFormatter { dataSet, dataProvider -> 0f }
        }
        binding.dashboardMonthlyRatingAnalysisChart.apply {
            data = LineData(yxScoreSet, memberScoreSet)
            notifyDataSetChanged()
            invalidate()
        }
        binding.dashboardMonthlyRatingAnalysisGroup.visible()
        binding.dashboardMonthlyRatingAnalysisStatus.gone()
    }

    /**
     * The date header here uses iconOne, as the operation situation chart does; the other headers
     * use iconTwo.
     */
    private fun initMonthlyComplaintChart() {
        binding.dashboardMonthlyComplaintDate.setCompoundDrawables(null, null, iconOne, null)
        binding.dashboardMonthlyComplaintBranch.setCompoundDrawables(null, null, iconTwo, null)
        binding.dashboardMonthlyComplaintBranch.text = "全部"
        binding.dashboardMonthlyComplaintDate.text =
            "${compileYYYYMM(getBeforeYearYYYYMM(mMonthlyComplaintDate))}-${
                compileYYYYMM(
                    mMonthlyComplaintDate
                )
            }"
        binding.dashboardMonthlyComplaintDate.setOnClickListener {
            // 获取当前时间
            val currentTime: String = ZXTimeUtil.getCurrentTime()
            val commonDialog: CommonDateDialog =
                CommonDateDialog.getInstance("请选择", null, currentTime, false)
            commonDialog.setMCallBack { time: String ->
                mMonthlyComplaintDate = time
                getMonthlyComplaint(FLAG_MONTHLY_COMPLAINT_DIALOG)
            }
            commonDialog.show(supportFragmentManager, "monthlyComplaintDateDialog")
        }
        binding.dashboardMonthlyComplaintBranch.setOnClickListener {
            val branchDialog: CommonUserDeptDialog =
                CommonUserDeptDialog.newInstance("请选择分公司", true)
            branchDialog.setMItemsBack { list ->
                if (list.isNotEmpty()) {
                    mMonthlyComplaintJGId = list[0]?.deptId ?: ""
                    mMonthlyComplaintBranch = list[0]?.deptName ?: ""
                    getMonthlyComplaint(FLAG_MONTHLY_COMPLAINT_DIALOG)
                }
            }
            branchDialog.show(supportFragmentManager, "monthlyComplaintBranchDialog")
        }
        binding.dashboardMonthlyComplaintStatus.setOnRetryClickListener {
            getMonthlyComplaint(FLAG_MONTHLY_COMPLAINT)
        }
        // Same gesture setup as the grouped bar chart, but the default renderer is kept.
        binding.dashboardMonthlyComplaintChart.apply {
            //highlightPerTapEnabled 如果设置为true，则在图表上的点击在该点上的每个图表值处执行高亮显示。如果为假，只有第一个值会得到高亮显示。
            isHighlightPerTapEnabled = true
            //启用/禁用柱状图上的所有触控交互 例如所有触摸手势都会被跳过。
            setTouchEnabled(true)
            //启用/禁用在两个轴上用两个手指缩放。
            setScaleEnabled(false)
            //启用拖动(平移)是图表在移动。
            setDragEnabled(true);
            //启用/禁止拖动/平移图表在X轴。
            setDragXEnabled(true);
            //启用/禁止拖动/平移图表在Y轴。
            setDragYEnabled(false);
            setHorizontalScrollBarEnabled(true)
            setScrollContainer(true)
            //降低拖动/平移图表是在飞行中。
            setDragDecelerationEnabled(true);
            // 设置拖动减速的摩擦力系数，这个值必须在0和1之间
            setDragDecelerationFrictionCoef(0.9f);
            //放大近了
            zoom(2f, 1f, 0f, 0f);
            //绘制图X轴值(钢笔)。
            animateX(1500);
            //支持xy方向同时
            animateXY(1500, 1500, Easing.EaseInSine, Easing.EaseInSine);
            // The marker title uses the complaint label at the index, or -- when the index has
            // none.
            val marker = DashboardMonthlyComplaintMarkerView(this@DashboardActivity)
            marker.getTitleText = { index: Int ->
                val orDefault =
                    mMonthlyComplaintLabels.getOrNull(index) ?: "--"
                "${orDefault}月度投诉数量："
            }
            marker.chartView = this
            this.setMarker(marker)
            this.legend.apply {
                isEnabled = true
                setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER)
            }
            this.description.text = ""
            this.setDrawGridBackground(false)
            this.axisLeft.apply {
                setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
                setDrawGridLines(false)
                textSize = 9f
                textColor = ContextCompat.getColor(
                    this@DashboardActivity,
                    R.color.color_999999
                )
                axisLineColor = ContextCompat.getColor(
                    this@DashboardActivity,
                    R.color.color_cccccc
                )
                axisLineWidth = ZXSystemUtil.dp2px(0.5f).toFloat()
                axisMinimum = 0f
            }
            this.axisRight.apply {
                isEnabled = false
            }
            this.xAxis.apply {
                valueFormatter = object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        val index = value.toInt()
                        return if (index >= 0 && index < mMonthlyComplaintLabels.size) {
                            mMonthlyComplaintLabels[index]
                        } else {
                            ""
                        }
                    }
                }
                position = XAxis.XAxisPosition.BOTTOM
                setDrawGridLines(false)
                setLabelCount(8, false)
                textSize = 9f
                textColor = ContextCompat.getColor(
                    this@DashboardActivity,
                    R.color.color_999999
                )
                axisLineColor = ContextCompat.getColor(
                    this@DashboardActivity,
                    R.color.color_cccccc
                )
                axisLineWidth = ZXSystemUtil.dp2px(0.5f).toFloat()
                setGranularityEnabled(true)
                granularity = 1f
            }
        }
    }

    /**
     * A single bar series, so no grouping is needed. Bar i stays centred on x = i, under label i.
     * A missing or unparsable count plots as 0.
     */
    private fun setMonthlyComplaintChartData(items: List<MonthlyComplaintBean>) {
        val tsNums = arrayListOf<BarEntry>()
        mMonthlyComplaintLabels.clear()
        items.forEachIndexed { index, item ->
            tsNums.add(BarEntry(index.toFloat(), item.tsNum?.toFloatOrNull() ?: 0f))
            mMonthlyComplaintLabels.add(item.xLabel ?: "")
        }
        val tsNumSet = BarDataSet(tsNums, "投诉数量")
        tsNumSet.setColor(ContextCompat.getColor(this, R.color.color_1D6DFF))
        binding.dashboardMonthlyComplaintChart.apply {
            // A new BarData replaces the whole dataset, so bars from an earlier reply do not
            // linger.
            data = BarData(tsNumSet)
            notifyDataSetChanged()
            invalidate()
        }
        binding.dashboardMonthlyComplaintGroup.visible()
        binding.dashboardMonthlyComplaintStatus.gone()
    }

    /**
     * 将yyyy-MM 转化成 yyyy年MM月
     *
     * @param target yyyy-MM
     * @return yyyy年MM月
     */
    private fun compileYYYYMM(target: String): String {
        // Replaces every '-' and appends 月. For example, Y-03 becomes Y年03月. An empty string
        // becomes just 月.
        return target.replace("-", "年") + "月"
    }

    /**
     * 获取当前年月 yyyy-MM
     */
    private fun getNowYYYYMM(): String {
        // Callers split the result on '-' and parse its first two parts, so the result has to come
        // back as year-month.
        return ZXTimeUtil.getYearMonth(
            ZXTimeUtil.getCurrentTime(),
            "yyyy-MM-dd HH:mm:ss"
        )
    }

    /**
     * 获取截至当月的12个月区间的起始年月 yyyy-M
     *
     * @param nowYYYYMM yyyy-MM
     */
    private fun getBeforeYearYYYYMM(nowYYYYMM: String): String {
        // Returns the first month of the twelve-month window that ends at the given month. For
        // month 03 of year Y, 3 - 12 < 0, so it returns (Y-1)-4, and the header reads
        // (Y-1)年4月-Y年03月. Month 12 gives Y-1, January of the same year. The start month is not
        // zero-padded.
        val totalStr = nowYYYYMM.split("-")
        // Non-digit text makes toInt throw NumberFormatException. A string with no '-' makes
        // totalStr[1] throw IndexOutOfBoundsException.
        val intYear = totalStr[0].toInt() //yyyy
        val intMonth = totalStr[1].toInt()  //MM
        // Month 12 and months below 12 take the first two branches. A month above 12 falls through
        // to an empty string, which compileYYYYMM renders as just 月.
        return if ((intMonth - 12) == 0) {
            "$intYear-1"
        } else if ((intMonth - 12) < 0) {
            "${intYear - 1}-${intMonth + 1}"
        } else {
            ""
        }

    }

    /**
     * Nothing is reloaded after a re-login event. The charts keep whatever they last showed.
     */
    override fun loginAfterRefreshUI(loginEvent: RetryLoginEvent) {
        /* NO_OP */
    }

    /**
     * Each handler in addSubscriptions is registered with one of these flags, and each get* call
     * passes one. The pairs split first load and retry, which use the inline status view, from
     * reloads after a pick, which use the loading dialog.
     */
    companion object {
        private const val FLAG_OPERATION_SITUATION_WITH_PROFIT = 1
        private const val FLAG_OPERATION_SITUATION = 2
        private const val FLAG_CAR_PROFIT = 3
        private const val FLAG_MEMBERSHIP = 4
        private const val FLAG_MEMBERSHIP_DIALOG = 5
        private const val FLAG_MONTHLY_RATING_ANALYSIS = 6
        private const val FLAG_MONTHLY_RATING_ANALYSIS_DIALOG = 7
        private const val FLAG_MONTHLY_COMPLAINT = 8
        private const val FLAG_MONTHLY_COMPLAINT_DIALOG = 9

        /**
         * 创建启动 DashboardActivity 的 Intent
         */
        fun newInstance(activity: FragmentActivity): Intent {
            // Only builds the explicit Intent; the caller starts it. No extras are added, since
            // every filter starts from the current month and an empty branch.
            return Intent(activity, DashboardActivity::class.java)
        }
    }
}
