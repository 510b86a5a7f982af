/*
 * Shows one of three statistics screens, picked by the type extra, as a three-column grid plus a
 * total label. The type decides the toolbar title, whether the date filter shows and which total
 * label is used. The date range lives in mStartTime and mEndTime, where an empty string means no
 * bound; it is set through CommonDateDialog callbacks that check the order of the two dates. Every
 * load goes through vm.getData(type, start, end), and the PreserveDataZip observer refills the
 * shared item list and status view on success or failure.
 */
package com.melleria.interior.mvvm.account.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.clickDelay
import com.melleria.basics.ktx.gone
import com.melleria.basics.ktx.show
import com.melleria.basics.ktx.visible
import com.melleria.interior.R
import com.melleria.interior.base.InteriorActivity
import com.melleria.interior.databinding.ActivityChartBinding
import com.melleria.interior.mode.bean.zip.PreserveDataZip
import com.melleria.interior.mode.event.RetryLoginEvent
import com.melleria.interior.mvvm.account.adapter.ChartAdapter
import com.melleria.interior.mvvm.account.viewmodel.ChartViewModel
import com.melleria.interior.mvvm.common.dialog.CommonDateDialog
import com.melleria.interior.util.DrawableUtil
import com.melleria.interior.widget.DividerGridItemDecoration
import com.zx.zxutils.util.ZXTimeUtil

class ChartActivity : InteriorActivity<ChartViewModel, ActivityChartBinding>() {

    /**
     * Overwritten from the intent in initData before initToolBar runs, because the toolbar and
     * filter setup branch on it.
     */
    var mType: Int = TYPE_MY_PRESERVE
    /**
     * Created in initData; the success observer calls notifyDataSetChanged on it.
     */
    lateinit var chartAdapter: ChartAdapter
    /**
     * Handed to the adapter once; each successful result clears and refills this same list.
     */
    var mDisplayableItem = arrayListOf<DisplayableItem>()
    /**
     * Empty means unset: the label shows a prompt, and the query sends an empty bound.
     */
    private var mStartTime = ""
    private var mEndTime = ""

    companion object {

        const val TYPE_MY_PRESERVE = 1
        const val TYPE_ENTRUST_PING_AN = 2
        const val TYPE_BIDDING_CAR = 3

        private const val INTENT_TYPE = "type"

        //传递的type：1.我的保全数据  2.平安数据  3.竞标车数据
        fun newInstance(activity: FragmentActivity, type: Int): Intent {
            val intent = Intent(activity, ChartActivity::class.java)
            intent.putExtra(INTENT_TYPE, type)
            return intent
        }
    }

    override fun getViewBinding(): ActivityChartBinding {
        return ActivityChartBinding.inflate(layoutInflater)
    }

    override fun getViewModel(): ChartViewModel {
        return ChartViewModel()
    }


    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra falls back to TYPE_MY_PRESERVE.
        mType = intent.getIntExtra(INTENT_TYPE, TYPE_MY_PRESERVE)
        initToolBar()
        // Retry reloads with whatever date range is currently chosen.
        binding.statusView.setOnRetryClickListener { loadingData() }
        chartAdapter = ChartAdapter(this)
        chartAdapter.setItems(mDisplayableItem)
        binding.chartRecycler.background = DrawableUtil.chartScreen()
        binding.chartRecycler.addItemDecoration(
            DividerGridItemDecoration(
                this,
                1,
                R.color.color_f2f2f2
            )
        )
        binding.chartRecycler.layoutManager = GridLayoutManager(this, 3)
        binding.chartRecycler.adapter = chartAdapter
        binding.chartScreenLayout.background = DrawableUtil.chartScreen()
        // Reset only clears the bounds and restores the prompts; data reloads when the confirm
        // button is tapped.
        binding.chartTopDateReset.clickDelay {
            mStartTime = ""
            mEndTime = ""
            binding.chartTopDateStart.text = if (mStartTime.isEmpty()) "请选择开始时间" else mStartTime
            binding.chartTopDateEnd.text = if (mEndTime.isEmpty()) "请选择结束时间" else mEndTime
        }
        binding.chartTopDateSure.clickDelay {
            // Uses a loading dialog rather than the status view's loading state, so the current
            // grid stays visible while filtering; both observer branches dismiss it.
            showLoadingDialog("筛选中")
            vm.getData(
                mType,
                if (mStartTime.isEmpty()) "" else mStartTime,
                if (mEndTime.isEmpty()) "" else mEndTime
            )
        }
        binding.chartTopDateStart.clickDelay {
            showDateDialog(true)
        }
        binding.chartTopDateEnd.clickDelay {
            showDateDialog(false)
        }

        loadingData()
    }

    /**
     * Used for the first load, error retry and re-login refresh; it switches the status view to
     * loading until the observer shows content or an error.
     */
    private fun loadingData() {
        binding.statusView.showLoading()
        vm.getData(
            mType,
            if (mStartTime.isEmpty()) "" else mStartTime,
            if (mEndTime.isEmpty()) "" else mEndTime
        )
    }

    private fun initToolBar() {
        val endTip = "请选择结束时间"
        val startTip = "请选择开始时间"
        with(binding) {
            when (mType) {
                TYPE_MY_PRESERVE -> {
                    interiorToolBar.setTitleText(R.string.string_my_preserve_data)
                    chartTopDateLayout.visible()
                    chartAssistantTitle.gone()
                    chartTopDateTitle.text = "派车时间"
                    chartTopDateStart.text = if (mStartTime.isEmpty()) startTip else mStartTime
                    chartTopDateEnd.text = if (mEndTime.isEmpty()) endTip else mEndTime
                }

                TYPE_ENTRUST_PING_AN -> {
                    interiorToolBar.setTitleText(R.string.string_pingan_entrust_data)
                    // With the filter hidden, this type's dates stay empty, so its queries are
                    // never bounded.
                    chartTopDateLayout.gone()
                    chartAssistantTitle.gone()
                }

                else -> {
                    interiorToolBar.setTitleText(R.string.string_bidding_car_data)
                    chartTopDateLayout.visible()
                    chartAssistantTitle.visible()
                    chartTopDateStart.text = if (mStartTime.isEmpty()) startTip else mStartTime
                    chartTopDateEnd.text = if (mEndTime.isEmpty()) endTip else mEndTime
                    chartTopDateTitle.text = "询价截止时间"
                    // The start of bidding statistics is a fixed timestamp, reformatted to
                    // yyyy-MM-dd for display.
                    chartAssistantTitle.text = "中标车辆数据从 ${
                        ZXTimeUtil.date2String(
                            ZXTimeUtil.string2Date("2020-11-24 00:00:00"),
                            "yyyy-MM-dd"
                        )
                    } 开始统计"
                }
            }
            interiorToolBar.setOnBackClick { killMyself() }
        }
    }

    override fun addSubscriptions() {
        with(binding) {
            observe(
                PreserveDataZip::class.java,
                success = {
                    mDisplayableItem.clear()
                    it.data?.run {
                        // TYPE_MY_PRESERVE and TYPE_ENTRUST_PING_AN have their own labels, any
                        // other type the bid total, and a null total shows as an empty count.
                        when (mType) {
                            TYPE_MY_PRESERVE -> chartTotalText.text = "保全总数：${total ?: ""}"
                            TYPE_ENTRUST_PING_AN -> chartTotalText.text = "平安保全数据：${total ?: ""}"
                            else -> chartTotalText.text = "中标总量：${total ?: ""}"
                        }
                        if (it.data != null) mDisplayableItem.addAll(items)
                    }
                    chartAdapter.notifyDataSetChanged()
                    statusView.showContent()
                    dissLoadingDialog()
                }, fail = {
                    statusView.showError(it.msg ?: "")
                    dissLoadingDialog()
                }) { }
        }
    }

    /**
     * After a re-login the screen reloads with the current type and dates.
     */
    override fun loginAfterRefreshUI(loginEvent: RetryLoginEvent) {
        loadingData()
    }


    /**
     * 显示时间选择弹窗
     */
    @SuppressLint("SetTextI18n")
    private fun showDateDialog(isStart: Boolean) {
        val tipText = if (isStart) "请选择开始日期" else "请选择结束日期"
        //中标车统计是从2020-11-24开始
        val startDate = if (mType == TYPE_BIDDING_CAR) "2020-11-24 00:00:00" else "2019-01-01 00:00:00"
        // Today is the latest date the dialog offers.
        val endDate = ZXTimeUtil.getCurrentTime()
        val dialog = CommonDateDialog.getInstance(tipText, startDate, endDate)
        // One dialog type serves both fields; isStart routes the picked date to the matching
        // validator.
        dialog.mCallBack = { if (isStart) getStartDate(it) else getEndDate(it) }
        dialog.show(supportFragmentManager, "dateDialog")
    }

    /**
     * 获取开始日期回调
     */
    @SuppressLint("SetTextI18n")
    private fun getStartDate(start: String) {
        // With no end bound any start is accepted; otherwise it is kept only when
        // ZXTimeUtil.getDelta(start, end) is non-negative, and a toast is shown instead.
        if (mEndTime.isEmpty()) {
            mStartTime = start
        } else {
            if (ZXTimeUtil.getDelta(
                    start,
                    mEndTime, "yyyy-MM-dd"
                ) >= 0
            ) {
                mStartTime = start
            } else {
                "开始日期必须早于结束日期".show()
            }
        }
        // Refreshed in both cases, so a rejected pick leaves the previous start, or the prompt, on
        // screen.
        binding.chartTopDateStart.text = if (mStartTime.isEmpty()) "请选择开始时间" else mStartTime
    }

    /**
     * 获取结束日期回调
     */

    private fun getEndDate(end: String) {
        // Mirrors getStartDate: with no start any end is accepted; otherwise getDelta(start, end)
        // must be non-negative.
        if (mStartTime.isEmpty()) {
            mEndTime = end
        } else {
            if (ZXTimeUtil.getDelta(
                    mStartTime,
                    end, "yyyy-MM-dd"
                ) >= 0
            ) {
                mEndTime = end
            } else {
                "结束日期必须晚于开始日期".show()
            }
        }
        binding.chartTopDateEnd.text = if (mEndTime.isEmpty()) "请选择结束时间" else mEndTime
    }

}
