/*
 * Shows two bar charts of performance-assessment statistics for a list of staff: one plots each
 * person's letter grade, the other groups eight competency scores per person. In initData, the
 * launch extras written by newInstance decide whether the month and department selectors are
 * active. Picking from either dialog stores the chosen id and requests data with flag 22, while
 * the team-with-fixed-month case loads once at start with flag 21. The view model answers through
 * the two observers registered in addSubscriptions, keyed by those flags, and both pass the list
 * to showContent, which rebuilds both charts. showContent fills levelChartXLabel, and both charts'
 * X-axis formatters read it to label bars by user name.
 */
package com.melleria.interior.mvvm.oracleHRMS.staffPerformance.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LegendEntry
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.melleria.basics.ktx.gone
import com.melleria.basics.ktx.putPairs
import com.melleria.basics.ktx.show
import com.melleria.basics.ktx.visible
import com.melleria.interior.R
import com.melleria.interior.base.InteriorActivity
import com.melleria.interior.databinding.ActivityStaffPerformanceStatisticsChartBinding
import com.melleria.interior.mode.event.RetryLoginEvent
import com.melleria.interior.mvvm.common.dialog.CommonHeadquartersBranchOfficeDeptDialog
import com.melleria.interior.mvvm.common.dialog.CommonPerformanceDialog
import com.melleria.interior.mvvm.oracleHRMS.mode.recyle.StaffPerformanceStatisticsBean
import com.melleria.interior.mvvm.oracleHRMS.staffPerformance.viewModel.StaffPerformanceStatisticsChartViewModel
import com.melleria.interior.util.DrawableUtil

/**
 * 绩效考评结果统计界面。
 */
class StaffPerformanceStatisticsChartActivity :
    InteriorActivity<StaffPerformanceStatisticsChartViewModel, ActivityStaffPerformanceStatisticsChartBinding>() {

    /**
     * The mode constants are only compared for equality in initData and the click listeners. An
     * unknown type value takes the team branch, and an unknown canChoose value takes the
     * fixed-month branch.
     */
    companion object {
        //  绩效月份固定，不可选择
        const val PERFORMANCE_FIXATION_MONTH = 10

        //  绩效月份可选择
        const val PERFORMANCE_CHOOSE_MONTH = 11

        //  员工绩效考评
        const val PERFORMANCE_TYPE_STAFF = 1

        //  团队绩效考评
        const val PERFORMANCE_TYPE_TEAM = 2

        //  团队绩效考评默认的部门id
        const val PERFORMANCE_TYPE_TEAM_DEPT_ID = "-1"

        /**
         * @param type         绩效类型
         * @param performanceId 绩效id
         * @param title        绩效结果
         * @param canChoose    是否可以选择绩效月份
         */
        fun newInstance(
            activity: FragmentActivity,
            title: String?,
            performanceId: String?,
            deptId: String,
            type: Int = PERFORMANCE_TYPE_TEAM,
            canChoose: Int = PERFORMANCE_FIXATION_MONTH
        ): Intent {
            // Only builds the Intent; the caller starts it. The defaults give team type with a
            // fixed month, the only combination that loads data as soon as initData runs.
            val mIntent = Intent(activity, StaffPerformanceStatisticsChartActivity::class.java)
            // These keys must match the ones initData reads back. A missing extra falls back to
            // the defaults given there.
            mIntent.putPairs(
                INTENT_PERFORMANCE_TYPE to type,
                INTENT_CAN_CHOOSE to canChoose,
                INTENT_TITLE to title,
                INTENT_PERFORMANCE_ID to performanceId,
                INTENT_DEPT_ID to deptId
            )
            return mIntent
        }

        /**
         * These keys are private, so newInstance is the only way shown to fill the extras this
         * activity expects.
         */
        private const val INTENT_PERFORMANCE_TYPE = "performanceType"
        private const val INTENT_CAN_CHOOSE = "canChoose"
        private const val INTENT_TITLE = "title"
        private const val INTENT_PERFORMANCE_ID = "performanceId"
        private const val INTENT_DEPT_ID = "deptId"
    }

    /**
     * Each dialog is created once per activity instance and reused. Every click calls
     * setMItemsBack again before show, replacing the result callback with one that reads the
     * current fields.
     */
    private val mPerformanceDialog = CommonPerformanceDialog.newInstance()
    private val mDeptDialog = CommonHeadquartersBranchOfficeDeptDialog.getInstance()
    /**
     * Holds one user name per bar index and is shared by both charts. showContent clears and
     * refills it, and both X-axis formatters read it. clearData leaves it untouched, so names from
     * the last non-empty load remain until the next one.
     */
    private val levelChartXLabel = ArrayList<String>()
    /**
     * The index of a grade is its bar height. For example, "C" plots at 3 and "A" at 5, the top of
     * the fixed 0–5 left axis. Index 0 is blank, so a missing grade sits at zero with no label. A
     * grade not in the array makes indexOf return -1.
     */
    private val levelChartYLabel = arrayOf(
        "",
        "E",
        "D",
        "C",
        "B",
        "A"
    )
    /**
     * Labels the integer score levels 1–5 on the competency chart's left axis. Index 0 stays blank
     * for the zero baseline.
     */
    private val synchronizedChartYLabel = arrayOf(
        "",
        "不及格",
        "及格",
        "良好",
        "优秀",
        "卓越"
    )
    /**
     * Gives one colour per competency dataset. The index ties each colour to the dataset order in
     * showContent and to the legend order in initPerformanceBarChart. A ninth dataset would need a
     * ninth colour here, or indexing fails.
     */
    private val synchronizedColors = arrayOf(
        "#540D6E",
        "#EE4266",
        "#FFD23F",
        "#3BCEAC",
        "#0EAD69",
        "#01BAEF",
        "#847577",
        "#FF5714"
    )

    /**
     * The defaults below are replaced from the intent extras in initData before any load.
     */
    private var mType = PERFORMANCE_TYPE_STAFF
    private var mCanChoose = PERFORMANCE_FIXATION_MONTH
    private var mTitle = ""
    /**
     * An empty value means no month has been chosen. With a selectable month, picking a department
     * loads data only once this is non-empty.
     */
    private var mPerformanceId = ""
    /**
     * An empty value means no department has been chosen. For staff type, picking a month loads
     * data only once this is non-empty.
     */
    private var mDeptId = ""

    override fun getViewBinding(): ActivityStaffPerformanceStatisticsChartBinding {
        return ActivityStaffPerformanceStatisticsChartBinding.inflate(layoutInflater)
    }

    override fun getViewModel(): StaffPerformanceStatisticsChartViewModel {
        return StaffPerformanceStatisticsChartViewModel()
    }

    /**
     * Reads the extras first, because every later visibility, text and load decision depends on
     * mType and mCanChoose. Both charts are configured before the first load, so their formatters
     * are in place when data arrives.
     */
    override fun initData(savedInstanceState: Bundle?) {
        // With no extras at all, the defaults are team type and a fixed month, which triggers the
        // immediate flag-21 load below.
        mType = intent.getIntExtra(INTENT_PERFORMANCE_TYPE, PERFORMANCE_TYPE_TEAM)
        mCanChoose = intent.getIntExtra(INTENT_CAN_CHOOSE, PERFORMANCE_FIXATION_MONTH)
        mTitle = intent.getStringExtra(INTENT_TITLE) ?: ""
        mPerformanceId = intent.getStringExtra(INTENT_PERFORMANCE_ID) ?: ""
        mDeptId = intent.getStringExtra(INTENT_DEPT_ID) ?: "'"
        binding.interiorToolBar.setTitleText("统计")
        binding.interiorToolBar.setOnBackClick {
            killMyself()
        }
        // This view is the department selector. It is shown only for staff type and hidden for
        // team statistics.
        binding.statisticsPerformanceLevelChoose.background = DrawableUtil.staffPerformanceStatisticsChartChoose()
        if (mType == PERFORMANCE_TYPE_STAFF) {
            binding.statisticsPerformanceLevelChoose.visible()
            binding.statisticsPerformanceLevelChoose.text = "请选择"
        } else {
            binding.statisticsPerformanceLevelChoose.gone()
        }
        binding.statisticsPerformanceResultMonth.background = DrawableUtil.staffPerformanceStatisticsChartDate()
        // A selectable month starts as a placeholder with a dropdown arrow. A fixed month simply
        // shows the title passed in, and mPerformanceId keeps the id from the extras.
        if (mCanChoose == PERFORMANCE_CHOOSE_MONTH) {
            binding.statisticsPerformanceResultMonth.text = "请选择"
            binding.statisticsPerformanceResultMonth.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.icon_arrow_down_aaaaaa, 0
            )
        } else {
            binding.statisticsPerformanceResultMonth.text = mTitle
        }
        // The listener is always attached, but it does nothing unless the month is selectable.
        binding.statisticsPerformanceResultMonth.setOnClickListener {
            if (mCanChoose == PERFORMANCE_CHOOSE_MONTH) {
                // An empty selection clears both the id and the text. Otherwise only the first
                // selected item is used.
                mPerformanceDialog.setMItemsBack {
                    if (it.isEmpty()) {
                        mPerformanceId = ""
                        binding.statisticsPerformanceResultMonth.text = ""
                    } else {
                        mPerformanceId = it[0].id ?: ""
                        binding.statisticsPerformanceResultMonth.text = it[0].title ?: ""
                    }
                    // Staff statistics need both a month and a department before loading. Team
                    // statistics load as soon as a month is picked, even if its id is empty, using
                    // the department id from the extras.
                    if (mType == PERFORMANCE_TYPE_STAFF) {
                        if (mDeptId.isNotEmpty()) {
                            loadData(22)
                        }
                    } else {
                        loadData(22)
                    }
                }
                mPerformanceDialog.show(
                    supportFragmentManager,
                    "mPerformanceDialog"
                )
            }
        }
        // The department picker is reachable only for staff type, matching the visibility set
        // above.
        binding.statisticsPerformanceLevelChoose.setOnClickListener {
            if (mType == PERFORMANCE_TYPE_STAFF) {
                mDeptDialog.setMItemsBack {
                    if (it.isEmpty()) {
                        mDeptId = ""
                        binding.statisticsPerformanceLevelChoose.text = ""
                    } else {
                        mDeptId = it[0].id ?: ""
                        binding.statisticsPerformanceLevelChoose.text = it[0].deptName ?: ""
                    }
                    // This mirrors the month callback. With a selectable month, a department pick
                    // loads only after a month id exists. With a fixed month, the id already came
                    // from the extras, so it loads at once.
                    if (mCanChoose == PERFORMANCE_CHOOSE_MONTH) {
                        if (mPerformanceId.isNotEmpty()) {
                            loadData(22)
                        }
                    } else {
                        loadData(22)
                    }
                }
                mDeptDialog.show(supportFragmentManager, "mDeptDialog")
            }
        }
        initPerformanceResultChart()
        initPerformanceBarChart()
        // Only team type with a fixed month loads at start, using flag 21, whose failures replace
        // the screen with the status view's error. Every other mode shows empty charts until the
        // user picks from the dialogs.
        if (mType == PERFORMANCE_TYPE_TEAM && mCanChoose == PERFORMANCE_FIXATION_MONTH) {
            loadData(21)
        } else {
            clearData()
            binding.statusView.showContent()
        }
    }

    /**
     * The flag is passed through to the view model and selects which observer in addSubscriptions
     * receives the result. Only 21 and 22 have observers registered.
     */
    private fun loadData(flag: Int) {
        vm.getStatistics(mPerformanceId, mDeptId, flag)
    }

    /**
     * Flag 21 serves the initial load. A failure carrying code 200 is treated as no data and only
     * clears the charts. Any other code puts the status view into its error state with the
     * message.
     */
    override fun addSubscriptions() {
        observeList(StaffPerformanceStatisticsBean::class.java, 21, false, {
            showContent(it.data ?: ArrayList())
        }, {
            if (it.code == 200) {
                clearData()
            } else {
                binding.statusView.showError(it.msg)
            }
        })
        // Flag 22 serves loads triggered by a selection. The third callback shows a loading
        // dialog, and both the success and failure paths dismiss it. A failure with code 200
        // clears the charts; other failures only show the message, leaving the current screen in
        // place.
        observeList(StaffPerformanceStatisticsBean::class.java, 22, false, {
            showContent(it.data ?: ArrayList())
            dissLoadingDialog()
        }, {
            dissLoadingDialog()
            if (it.code == 200) {
                clearData()
            } else {
                it.msg?.show()
            }
        }, {
            showLoadingDialog("正在获取统计数据")
        })
    }

    /**
     * Turns the list into chart entries, using the list position as the x value in both charts.
     * For example, with three users, bars sit at x = 0, 1 and 2, and levelChartXLabel[1] names the
     * middle bar. An empty list clears the charts but still shows content, so the no-data text
     * appears.
     */
    private fun showContent(items: List<StaffPerformanceStatisticsBean>) {
        if (items.isEmpty()) {
            clearData()
            binding.statusView.showContent()
        } else {
            // The labels are cleared before refilling, so label indices stay aligned with the new
            // entry indices.
            levelChartXLabel.clear()
            val levelEntities = ArrayList<BarEntry>()
            val professionalAbilityEntities = ArrayList<BarEntry>()
            val resultOrientedEntities = ArrayList<BarEntry>()
            val learningComprehensionEntities = ArrayList<BarEntry>()
            val communicationImpactEntities = ArrayList<BarEntry>()
            val rigorousMeticulousEntities = ArrayList<BarEntry>()
            val thinkThingEntities = ArrayList<BarEntry>()
            val workEntities = ArrayList<BarEntry>()
            val leadTeamEntities = ArrayList<BarEntry>()
            items.forEachIndexed { index, bean ->
                levelChartXLabel.add(bean.userName ?: "")
                // A null or empty grade maps to 0. Otherwise the grade's position in
                // levelChartYLabel becomes the height; for example, "B" gives 4.
                val value = if (bean.assessmentResults.isNullOrEmpty()) {
                    0
                } else {
                    levelChartYLabel.indexOf(bean.assessmentResults)
                }
                levelEntities.add(BarEntry(index.toFloat(), value.toFloat()))
                // A null score plots as 0, so every user gets a bar in each of the eight datasets
                // and the groups stay aligned.
                professionalAbilityEntities.add(BarEntry(index.toFloat(), (bean.professionalAbility ?: 0).toFloat()))
                resultOrientedEntities.add(BarEntry(index.toFloat(), (bean.resultOriented ?: 0).toFloat()))
                learningComprehensionEntities.add(BarEntry(index.toFloat(), (bean.learningComprehension ?: 0).toFloat()))
                communicationImpactEntities.add(BarEntry(index.toFloat(), (bean.communicationImpact ?: 0).toFloat()))
                rigorousMeticulousEntities.add(BarEntry(index.toFloat(), (bean.rigorousMeticulous ?: 0).toFloat()))
                thinkThingEntities.add(BarEntry(index.toFloat(), (bean.thinkThings ?: 0).toFloat()))
                workEntities.add(BarEntry(index.toFloat(), (bean.work ?: 0).toFloat()))
                leadTeamEntities.add(BarEntry(index.toFloat(), (bean.leadTeam ?: 0).toFloat()))
            }
            val levelDataSet = BarDataSet(levelEntities, "")
            levelDataSet.color = ContextCompat.getColor(this, R.color.color_FF9900)
            levelDataSet.setDrawValues(false)
            val levelData = BarData(levelDataSet)
            // Bars sit one x unit apart, so a width of 0.5 leaves half a unit of gap between
            // neighbours.
            levelData.barWidth = 0.5f
            binding.statisticsPerformanceLevelChart.data = levelData
            // Setting the minimum and maximum both to 7 fixes the visible window at 7 x units.
            // With scaling disabled and touch enabled, longer lists are reached by dragging.
            binding.statisticsPerformanceLevelChart.setVisibleXRangeMinimum(7f)
            binding.statisticsPerformanceLevelChart.setVisibleXRangeMaximum(7f)
            // The chart has to recompute from the new data before invalidate redraws it. Without
            // the notify step, axes and ranges can stay sized for the old data.
            binding.statisticsPerformanceLevelChart.notifyDataSetChanged()
            binding.statisticsPerformanceLevelChart.invalidate()
            val synchronizedDataSets = ArrayList<IBarDataSet>()
            synchronizedDataSets.add(BarDataSet(professionalAbilityEntities, ""))
            synchronizedDataSets.add(BarDataSet(resultOrientedEntities, ""))
            synchronizedDataSets.add(BarDataSet(learningComprehensionEntities, ""))
            synchronizedDataSets.add(BarDataSet(communicationImpactEntities, ""))
            synchronizedDataSets.add(BarDataSet(rigorousMeticulousEntities, ""))
            synchronizedDataSets.add(BarDataSet(thinkThingEntities, ""))
            synchronizedDataSets.add(BarDataSet(workEntities, ""))
            synchronizedDataSets.add(BarDataSet(leadTeamEntities, ""))
            // This cast cannot fail, because every element added just above is a BarDataSet.
            synchronizedDataSets.forEachIndexed { index, iBarDataSet ->
                iBarDataSet as BarDataSet
                iBarDataSet.color = Color.parseColor(synchronizedColors[index])
                iBarDataSet.setDrawValues(false)
            }
            val synchronizedData = BarData(synchronizedDataSets)
            synchronizedData.barWidth = 0.1F
            // The group width is 8 datasets × (0.1 bar + 0 bar space) + 0.2 group space = 1.0,
            // which equals the x step, so groups never overlap. Starting at -0.5 makes group i
            // span i-0.5 to i+0.5, centred under the label at x = i.
            synchronizedData.groupBars(-0.5F, 0.2F, 0F)
            binding.statisticsPerformanceSynthesizeChart.data = synchronizedData
            // A window of 5 x units shows five people's groups at a time; dragging reaches the
            // rest.
            binding.statisticsPerformanceSynthesizeChart.setVisibleXRangeMinimum(5f)
            binding.statisticsPerformanceSynthesizeChart.setVisibleXRangeMaximum(5f)
            binding.statisticsPerformanceSynthesizeChart.notifyDataSetChanged()
            binding.statisticsPerformanceSynthesizeChart.invalidate()
            binding.statusView.showContent()
        }
    }

    /**
     * Sets only the appearance and behaviour of the grade chart. Data arrives later through
     * showContent or clearData.
     */
    private fun initPerformanceResultChart() {
        binding.statisticsPerformanceLevelChart.description.isEnabled = false
        binding.statisticsPerformanceLevelChart.isHighlightPerTapEnabled = false
        binding.statisticsPerformanceLevelChart.isHighlightPerDragEnabled = false
        binding.statisticsPerformanceLevelChart.setTouchEnabled(true)
        binding.statisticsPerformanceLevelChart.setDrawGridBackground(false)
        binding.statisticsPerformanceLevelChart.setScaleEnabled(false)
        binding.statisticsPerformanceLevelChart.setDoubleTapToZoomEnabled(false)
        binding.statisticsPerformanceLevelChart.axisRight.isEnabled = false
        binding.statisticsPerformanceLevelChart.legend.isEnabled = true
        binding.statisticsPerformanceLevelChart.setLogEnabled(true)
        binding.statisticsPerformanceLevelChart.zoom(levelChartXLabel.size.div(6).toFloat(), 1f, 0f, 0f)
        binding.statisticsPerformanceLevelChart.animateX(1500)
        binding.statisticsPerformanceLevelChart.animateXY(1500, 1500, Easing.EaseInSine, Easing.EaseInSine)
        binding.statisticsPerformanceLevelChart.setNoDataText("暂无数据")
        //  图例设置
        binding.statisticsPerformanceLevelChart.legend.apply {
            isWordWrapEnabled = false
            orientation = Legend.LegendOrientation.HORIZONTAL
            verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
            horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
            // A custom legend is used because the dataset label is empty. This single entry names
            // the series and reuses the bar colour, so the two must change together.
            setCustom(arrayListOf<LegendEntry>().apply {
                add(
                    LegendEntry(
                        "等级",
                        Legend.LegendForm.SQUARE,
                        11f,
                        0f,
                        null,
                        ContextCompat.getColor(this@StaffPerformanceStatisticsChartActivity, R.color.color_FF9900)
                    )
                )
            })
            setDrawInside(false)
        }
        //  X轴设置
        binding.statisticsPerformanceLevelChart.xAxis.apply {
            // A granularity of 1 keeps X labels on whole numbers, which are the indices the
            // formatter looks up.
            granularity = 1F
            //    画网格线
            setDrawGridLines(true)
            gridColor = ContextCompat.getColor(this@StaffPerformanceStatisticsChartActivity, R.color.color_dddddd)
            gridLineWidth = 0.5F
            axisLineWidth = 0.5F
            axisLineColor = ContextCompat.getColor(this@StaffPerformanceStatisticsChartActivity, R.color.color_dddddd)
            //    X轴位置
            position = XAxis.XAxisPosition.BOTTOM
            //    X轴值
            valueFormatter = object : ValueFormatter() {
                override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                    val labelSize = levelChartXLabel.size
                    // Positions outside the label list, such as the empty space past the last
                    // user, get a blank label instead of an index error.
                    return if (value.toInt() in 0 until labelSize) levelChartXLabel[value.toInt()] else ""
                }
            }
        }
        binding.statisticsPerformanceLevelChart.axisLeft.apply {
            //    画网格线
            setDrawGridLines(true)
            gridColor = ContextCompat.getColor(this@StaffPerformanceStatisticsChartActivity, R.color.color_dddddd)
            gridLineWidth = 0.5F
            // Forcing 6 labels on a 0–5 axis places one label on each integer, so each tick reads
            // one entry of levelChartYLabel.
            setLabelCount(6, true)
            axisLineWidth = 0.5F
            axisLineColor = ContextCompat.getColor(this@StaffPerformanceStatisticsChartActivity, R.color.color_dddddd)
            // The fixed range keeps the grade scale stable across loads, whatever heights the data
            // contains.
            axisMinimum = 0F
            axisMaximum = 5f
            valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    val labelSize = levelChartYLabel.size
                    return if (value.toInt() in 0 until labelSize) levelChartYLabel[value.toInt()] else ""
                }
            }
        }
    }

    /**
     * This follows the same setup as the grade chart. The differences are a wrapping, left-aligned
     * legend for eight entries and left-axis labels from synchronizedChartYLabel.
     */
    private fun initPerformanceBarChart() {
        binding.statisticsPerformanceSynthesizeChart.description.isEnabled = false
        binding.statisticsPerformanceSynthesizeChart.isHighlightPerTapEnabled = false
        binding.statisticsPerformanceSynthesizeChart.isHighlightPerDragEnabled = false
        binding.statisticsPerformanceSynthesizeChart.setTouchEnabled(true)
        binding.statisticsPerformanceSynthesizeChart.setDrawGridBackground(false)
        binding.statisticsPerformanceSynthesizeChart.setScaleEnabled(false)
        binding.statisticsPerformanceSynthesizeChart.setDoubleTapToZoomEnabled(false)
        binding.statisticsPerformanceSynthesizeChart.axisRight.isEnabled = false
        binding.statisticsPerformanceSynthesizeChart.legend.isEnabled = true
        binding.statisticsPerformanceSynthesizeChart.setLogEnabled(true)
        binding.statisticsPerformanceSynthesizeChart.zoom(levelChartXLabel.size.div(6).toFloat(), 1f, 0f, 0f)
        binding.statisticsPerformanceSynthesizeChart.animateX(1500)
        binding.statisticsPerformanceSynthesizeChart.animateXY(1500, 1500, Easing.EaseInSine, Easing.EaseInSine)
        binding.statisticsPerformanceSynthesizeChart.setNoDataText("暂无数据")
        //  图例设置
        binding.statisticsPerformanceSynthesizeChart.legend.apply {
            isWordWrapEnabled = true
            orientation = Legend.LegendOrientation.HORIZONTAL
            verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
            horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
            // The legend entries must follow the dataset order in showContent. Both sides index
            // synchronizedColors the same way, so reordering one without the other mislabels the
            // colours.
            setCustom(arrayListOf<LegendEntry>().apply {
                add(
                    LegendEntry(
                        "专业能力",
                        Legend.LegendForm.SQUARE,
                        11f,
                        0f,
                        null,
                        Color.parseColor(synchronizedColors[0])
                    )
                )
                add(
                    LegendEntry(
                        "结果导向",
                        Legend.LegendForm.SQUARE,
                        11f,
                        0f,
                        null,
                        Color.parseColor(synchronizedColors[1])
                    )
                )
                add(
                    LegendEntry(
                        "学习领悟",
                        Legend.LegendForm.SQUARE,
                        11f,
                        0f,
                        null,
                        Color.parseColor(synchronizedColors[2])
                    )
                )
                add(
                    LegendEntry(
                        "沟通影响",
                        Legend.LegendForm.SQUARE,
                        11f,
                        0f,
                        null,
                        Color.parseColor(synchronizedColors[3])
                    )
                )
                add(
                    LegendEntry(
                        "严谨细致",
                        Legend.LegendForm.SQUARE,
                        11f,
                        0f,
                        null,
                        Color.parseColor(synchronizedColors[4])
                    )
                )
                add(
                    LegendEntry(
                        "想事",
                        Legend.LegendForm.SQUARE,
                        11f,
                        0f,
                        null,
                        Color.parseColor(synchronizedColors[5])
                    )
                )
                add(
                    LegendEntry(
                        "做事",
                        Legend.LegendForm.SQUARE,
                        11f,
                        0f,
                        null,
                        Color.parseColor(synchronizedColors[6])
                    )
                )
                add(
                    LegendEntry(
                        "带队伍",
                        Legend.LegendForm.SQUARE,
                        11f,
                        0f,
                        null,
                        Color.parseColor(synchronizedColors[7])
                    )
                )
            })
            setDrawInside(false)
        }
        //  X轴设置
        binding.statisticsPerformanceSynthesizeChart.xAxis.apply {
            granularity = 1F
            //    画网格线
            setDrawGridLines(true)
            gridColor = ContextCompat.getColor(this@StaffPerformanceStatisticsChartActivity, R.color.color_dddddd)
            gridLineWidth = 0.5F
            axisLineWidth = 0.5F
            axisLineColor = ContextCompat.getColor(this@StaffPerformanceStatisticsChartActivity, R.color.color_dddddd)
            //    X轴位置
            position = XAxis.XAxisPosition.BOTTOM
            //    X轴值
            valueFormatter = object : ValueFormatter() {
                override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                    val labelSize = levelChartXLabel.size
                    return if (value.toInt() in 0 until labelSize) levelChartXLabel[value.toInt()] else ""
                }
            }
        }
        binding.statisticsPerformanceSynthesizeChart.axisLeft.apply {
            //    画网格线
            setDrawGridLines(true)
            gridColor = ContextCompat.getColor(this@StaffPerformanceStatisticsChartActivity, R.color.color_dddddd)
            gridLineWidth = 0.5F
            setLabelCount(6, true)
            axisLineWidth = 0.5F
            axisLineColor = ContextCompat.getColor(this@StaffPerformanceStatisticsChartActivity, R.color.color_dddddd)
            axisMinimum = 0F
            axisMaximum = 5f
            // Each integer tick from 1 to 5 shows the matching level name; tick 0 and positions
            // outside the range stay blank.
            valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    val labelSize = synchronizedChartYLabel.size
                    return if (value.toInt() in 0 until labelSize) synchronizedChartYLabel[value.toInt()] else ""
                }
            }
        }
    }

    /**
     * Removes data from both charts so they fall back to their no-data text. Notify and invalidate
     * make the change appear at once. levelChartXLabel is not reset here.
     */
    private fun clearData() {
        binding.statisticsPerformanceLevelChart.clear()
        binding.statisticsPerformanceLevelChart.notifyDataSetChanged()
        binding.statisticsPerformanceLevelChart.invalidate()
        binding.statisticsPerformanceSynthesizeChart.clear()
        binding.statisticsPerformanceSynthesizeChart.notifyDataSetChanged()
        binding.statisticsPerformanceSynthesizeChart.invalidate()
    }

    override fun loginAfterRefreshUI(loginEvent: RetryLoginEvent) {

    }
}
