/*
 * Shows a list of operational metrics filtered by a month range and a branch. initData sets the
 * range to the current month, wires the date and branch pickers and the retry button, attaches the
 * adapter to mItems, and makes the first request. Every filter change ends in getData, which hands
 * the request to the view model. addSubscriptions turns the loading, success and fail results into
 * either the recycler or the status view. Tapping a row is routed by its randomId to a task list
 * screen, or to a main-tab event that closes this screen.
 */
package com.melleria.interior.mvvm.dataStatistics.activity

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.collection.arrayMapOf
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.gone
import com.melleria.basics.ktx.visible
import com.melleria.interior.R
import com.melleria.interior.base.InteriorActivity
import com.melleria.interior.databinding.ActivityOperationalMetricsBinding
import com.melleria.interior.mode.event.MainJumpTabEvent
import com.melleria.interior.mode.event.RetryLoginEvent
import com.melleria.interior.mvvm.basics.biddingCar.activity.BiddingCarListActivity
import com.melleria.interior.mvvm.common.dialog.CommonDateDialog
import com.melleria.interior.mvvm.common.dialog.CommonUserDeptDialog
import com.melleria.interior.mvvm.dataStatistics.adapter.OperationalMetricsAdapter
import com.melleria.interior.mvvm.dataStatistics.mode.OperationalMetricsBean
import com.melleria.interior.mvvm.dataStatistics.mode.OperationalMetricsRowBean
import com.melleria.interior.mvvm.dataStatistics.viewmodel.OperationalMetricsViewModel
import com.melleria.interior.mvvm.todayTask.pending.activity.PendingTaskListActivity
import com.melleria.interior.util.postEventBus
import com.zx.zxutils.util.ZXSystemUtil
import com.zx.zxutils.util.ZXTimeUtil

/**
 * @description 运营指标数据
 */
class OperationalMetricsActivity :
    InteriorActivity<OperationalMetricsViewModel, ActivityOperationalMetricsBinding>() {

    companion object {
        /**
         * Only builds the launch Intent and adds no extras, because every filter starts from
         * defaults in initData.
         */
        fun newInstance(activity: FragmentActivity): Intent {
            return Intent(activity, OperationalMetricsActivity::class.java)
        }
    }

    /**
     * The two arrow drawables are sized to 8dp in initData before they are attached, because
     * setCompoundDrawables draws nothing useful without bounds.
     */
    private var iconOne: Drawable? = null
    private var iconTwo: Drawable? = null
    /**
     * Both dates hold the value that is sent as the request's time range, and they are shown
     * through compileYYYYMM.
     */
    private var mStartDate = ""
    private var mEndDate = ""
    /**
     * An empty mGId is sent as orgId when no branch has been picked, while the label shows the
     * default text.
     */
    private var mGId = ""
    private var mBranch = ""
    /**
     * The adapter holds this same list, so rows are refreshed by mutating mItems and notifying the
     * adapter, never by replacing the list.
     */
    private val mItems = arrayListOf<DisplayableItem>()
    /**
     * Row taps from the adapter come back here with the tapped bean, which may be null.
     */
    private val mAdapter = OperationalMetricsAdapter(this) {
        onStatisticsClick(it)
    }

    override fun getViewBinding(): ActivityOperationalMetricsBinding =
        ActivityOperationalMetricsBinding.inflate(layoutInflater)

    override fun getViewModel(): OperationalMetricsViewModel = OperationalMetricsViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        binding.interiorToolBar.setTitleText("运营指标")
        binding.interiorToolBar.setOnBackClick {
            killMyself()
        }
        // Throws if the time helper returns null; the start and end both begin at the current
        // month, so the first request covers one month.
        mStartDate = ZXTimeUtil.getYearMonth(ZXTimeUtil.getCurrentTime(), "yyyy-MM-dd HH:mm:ss")!!
        mEndDate = mStartDate
        iconOne = ContextCompat.getDrawable(this, R.mipmap.icon_triangle_01)
        iconTwo = ContextCompat.getDrawable(this, R.mipmap.icon_triangle_02)
        iconOne?.setBounds(0, 0, ZXSystemUtil.dp2px(8f), ZXSystemUtil.dp2px(8f))
        iconTwo?.setBounds(0, 0, ZXSystemUtil.dp2px(8f), ZXSystemUtil.dp2px(8f))
        binding.metricsDate.setCompoundDrawables(null, null, iconOne, null)
        binding.metricsBranch.setCompoundDrawables(null, null, iconTwo, null)
        binding.metricsBranch.text = "全部"
        // Shows the range as two converted halves joined by a hyphen.
        binding.metricsDate.text = "${compileYYYYMM(mStartDate)}-${compileYYYYMM(mEndDate)}"
        binding.metricsDate.setOnClickListener {
            chooseStartDate()
        }
        binding.metricsBranch.setOnClickListener {
            // The dialog's callback keeps only the first selected department.
            val dialog = CommonUserDeptDialog.newInstance("请选择分公司", true)
            dialog.setMItemsBack {
                // An empty selection leaves the previous branch and skips the reload.
                if (it.isNotEmpty()) {
                    mGId = it[0].deptId ?: ""
                    mBranch = it[0].deptName ?: ""
                    binding.metricsBranch.text = mBranch
                    getData()
                }
            }
            dialog.show(supportFragmentManager, "operationSituationBranchDialog")
        }
        binding.metricsStatus.setOnRetryClickListener {
            getData()
        }
        // Binds mItems once, so later updates only need notifyDataSetChanged.
        mAdapter.setItems(mItems)
        binding.metricsRecycler.layoutManager = LinearLayoutManager(this)
        binding.metricsRecycler.adapter = mAdapter
        getData()
    }


    /**
     * Sends only the two dates and mGId; mBranch is used for display only.
     */
    private fun getData() {
        vm.getOperationalMetrics(
            arrayMapOf(
                "applyStartTime" to mStartDate,
                "applyEndTime" to mEndDate,
                "orgId" to mGId
            )
        )
    }

    override fun addSubscriptions() {
        observeList(OperationalMetricsRowBean::class.java,
            success = {
                if (it.data.isNullOrEmpty()) {
                    binding.metricsRecycler.gone()
                    binding.metricsStatus.showEmpty()
                } else {
                    // Every row is stamped with the same time taken once, before the list is
                    // swapped in.
                    val currentTime = ZXTimeUtil.getCurrentTime()
                    it.data?.map {
                        it.time = currentTime
                    }
                    // Clearing first replaces the old rows rather than appending to them.
                    mItems.clear()
                    mItems.addAll(it.data ?: mutableListOf())
                    mAdapter.notifyDataSetChanged()
                    binding.metricsRecycler.visible()
                    binding.metricsStatus.gone()
                }
            },
            fail = {
                if (it.code != 200) {
                    binding.metricsRecycler.gone()
                    binding.metricsStatus.visible()
                    binding.metricsStatus.showError(it.msg ?: "")
                } else {
                    binding.metricsRecycler.gone()
                    binding.metricsStatus.visible()
                    binding.metricsStatus.showEmpty()
                }
            },
            loading = {
                binding.metricsRecycler.gone()
                binding.metricsStatus.visible()
                binding.metricsStatus.showLoading()
            })
    }


    /**
     * Replaces every hyphen with 年 and appends 月, so a year-month string like A-B becomes A年B月; a
     * string with a day part would get 年 in both places.
     */
    private fun compileYYYYMM(target: String): String {
        return target.replace("-", "年") + "月"
    }

    private fun chooseStartDate() {
        val currentTime = ZXTimeUtil.getCurrentTime()
        // Picks only year and month (isShowDay is false), and no later than now.
        val startTimeDialog = CommonDateDialog.getInstance("请选择开始日期", maxDate = currentTime, isShowDay = false)
        // The start choice is not saved yet; it is passed on, so the range changes only after both
        // ends are picked.
        startTimeDialog.setMCallBack {
            chooseEndDate(it)
        }
        startTimeDialog.show(supportFragmentManager, "metricsStartDateDialog")
    }

    private fun chooseEndDate(startTime: String) {
        // Appends day 1 and end-of-day time to the picked year-month to form the end dialog's
        // earliest allowed date, so the end cannot be earlier than the start month.
        val startDate = "$startTime-1 23:59:59"
        val endIntervalTime = ZXTimeUtil.getCurrentTime()
        CommonDateDialog.getInstance("请选择结束日期", startDate, endIntervalTime, false).apply {
            setMCallBack {
                // Both ends are committed together only when the end is confirmed, so cancelling
                // the second dialog keeps the old range and skips the reload.
                mStartDate = startTime
                mEndDate = it
                // Qualified with the activity because inside apply the receiver is the dialog.
                this@OperationalMetricsActivity.binding.metricsDate.text = "${compileYYYYMM(mStartDate)}-${compileYYYYMM(mEndDate)}"
                getData()
            }
        }.show(supportFragmentManager, "metricsStartDateDialog")
    }

    private fun onStatisticsClick(data: OperationalMetricsBean?) {
        data?.let {
            // Only the listed ids navigate; "9", and any id not listed, is ignored on tap, as is a
            // null bean.
            when (it.randomId) {
                "1-1" -> {
                    launchActivity(BiddingCarListActivity.newInstance(this))
                }
                "2-1" -> {
                    // Each branch opens the same list screen and differs only in its two leading
                    // string arguments; the last two are passed empty.
                    launchActivity(
                        PendingTaskListActivity.newInstance(
                            this,
                            "1",
                            "1",
                            "",
                            ""
                        )
                    )
                }
                "3-1" -> {
                    launchActivity(
                        PendingTaskListActivity.newInstance(
                            this,
                            "4",
                            "7",
                            "",
                            ""
                        )
                    )
                }
                "4-1" -> {
                    launchActivity(
                        PendingTaskListActivity.newInstance(
                            this,
                            "3",
                            "5",
                            "",
                            ""
                        )
                    )
                }
                "8-1", "8-3" -> {
                    // Two ids share one destination.
                    launchActivity(
                        PendingTaskListActivity.newInstance(
                            this,
                            "9",
                            "17",
                            "",
                            ""
                        )
                    )
                }
                "5-1" -> {
                    // Goes back through an event on the "mainJumpEvent" tag instead of starting an
                    // activity, and then closes this screen so the main screen is shown.
                    postEventBus(MainJumpTabEvent("9990000001", "6"), "mainJumpEvent")
                    killMyself()
                }
                "6-1" -> {
                    launchActivity(
                        PendingTaskListActivity.newInstance(
                            this,
                            "6",
                            "11",
                            "",
                            ""
                        )
                    )
                }
                "7-1" -> {
                    launchActivity(
                        PendingTaskListActivity.newInstance(
                            this,
                            "8",
                            "15",
                            "",
                            ""
                        )
                    )
                }
                "9" -> {
                }
                else -> {}
            }
        }
    }

    /**
     * Left empty, so a retried login does not reload this screen's data.
     */
    override fun loginAfterRefreshUI(loginEvent: RetryLoginEvent) {
    }
}
