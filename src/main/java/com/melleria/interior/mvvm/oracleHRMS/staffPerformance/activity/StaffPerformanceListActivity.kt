/*
 * Lists staff performance assessments page by page, filtered by a start date and an end date
 * chosen in a side drawer. loadData sends the current dates, together with the base class offset
 * and limit, to the view model. The response observer fills the list and decides whether the plus
 * button shows. Confirming the drawer stores the chosen dates, and the plus button opens the
 * detail screen in new-record mode. The receiptsChange event from that screen restarts loading
 * from the first page.
 */
package com.melleria.interior.mvvm.oracleHRMS.staffPerformance.activity

import android.content.Intent
import android.os.Bundle
import androidx.collection.arrayMapOf
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerDateChooseBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.oracleHRMS.mode.response.StaffPerformanceListResponse
import com.melleria.interior.mvvm.oracleHRMS.staffPerformance.adapter.StaffPerformanceListAdapter
import com.melleria.interior.mvvm.oracleHRMS.staffPerformance.viewModel.StaffPerformanceListViewModel
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * @describe#所有员工绩效 列表
 */
class StaffPerformanceListActivity : RecyclerDrawerActivity<StaffPerformanceListViewModel>() {
    override fun getViewModel() = StaffPerformanceListViewModel()

    private val mAdapter = StaffPerformanceListAdapter(this)

    override fun getAdapter(): BaseAdapter = mAdapter

    //开始日期
    private var mStartDate = ""

    //结束日期
    private var mEndDate = ""

    override fun settingTitleText() = R.string.string_staff_performance_assess

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The drawer holds a title row and one date-range picker, which is the only item btnSure
        // reads back.
        initializeDrawerData { mItems ->
            mItems.add(DrawerTitleBean(1, "考核日期", false, false))
            mItems.add(DrawerDateChooseBean(1, "", ""))
        }
    }

    override fun addSubscriptions() {
        observe(StaffPerformanceListResponse::class.java, success = {
            it.data?.run {
                showList(rows)
                // The response, not this screen, decides whether the plus button for adding is
                // visible.
                settingShowPlus(isShowPlus)
            }
        }, fail = {
            showError(it.code, it.msg)
        })

    }

    override fun loadData() {
        vm.getList(arrayMapOf("beginTime" to mStartDate, "endTime" to mEndDate, "offset" to offset, "limit" to limit))
    }

    override fun onPlusClick() {
        launchActivity(StaffPerformanceIncreaseActivity.newInstance(this, "", 1))
    }

    override fun btnSure(sureItems: List<DisplayableItem>) {
        // The dates are cleared first, so a confirmation without a date item removes the previous
        // filter. If several date items arrive, the last one wins.
        mStartDate = ""
        mEndDate = ""

        sureItems.forEach {
            if (it is DrawerDateChooseBean) {
                mStartDate = it.startDate
                mEndDate = it.endDate
            }
        }
    }

    /**
     * 刷新数据 新增或者修改后回调
     */
    @Subscriber(tag = "receiptsChange", mode = ThreadMode.MAIN)
    fun refreshData(flag: String) {
        // The offset goes back to the first page before reloading, so a new or edited record shows
        // up in a fresh list rather than being appended after the pages already loaded.
        resetOffset()
        showStatusLoading()
        loadData()
    }

    companion object {
        fun newInstance(activity: FragmentActivity) = Intent(activity, StaffPerformanceListActivity::class.java)
    }
}
