/*
 * Lists the current user's own performance appraisals, with a drawer that filters them by
 * appraisal date range and superior name. initData closes the screen if no user id is available;
 * otherwise it builds the drawer. btnSure copies the confirmed drawer values into fields. loadData
 * sends those fields, along with the user id and paging values, to vm.getList, and observeList
 * hands the result to showList or showError.
 */
package com.melleria.interior.mvvm.oracleHRMS.staffPerformance.activity

import android.content.Intent
import android.os.Bundle
import androidx.collection.arrayMapOf
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.show
import com.melleria.interior.mvvm.account.mode.response.LoginResponse
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerDateChooseBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.oracleHRMS.mode.recyle.StaffPerformanceResultBean
import com.melleria.interior.mvvm.oracleHRMS.staffPerformance.adapter.StaffPerformanceMineListAdapter
import com.melleria.interior.mvvm.oracleHRMS.staffPerformance.viewModel.StaffPerformanceMineListViewModel

/**
 * 员工绩效考核 我的
 */
class StaffPerformanceMineListActivity :
    RecyclerDrawerActivity<StaffPerformanceMineListViewModel>() {

    companion object {
        fun newInstance(activity: FragmentActivity) =
            Intent(activity, StaffPerformanceMineListActivity::class.java)
    }


    /**
     * The adapter is created together with the activity and given a reference to it.
     */
    private val mAdapter = StaffPerformanceMineListAdapter(activity = this)

    /**
     * These filter values stay empty until the drawer is confirmed, and loadData sends them
     * exactly as stored.
     */
    private var mAssessStartDate = ""
    private var mAssessEndDate = ""
    private var mAssessPeople = ""
    private var mUserId = ""


    override fun getAdapter() = mAdapter

    override fun getViewModel(): StaffPerformanceMineListViewModel {
        return StaffPerformanceMineListViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        mUserId = LoginResponse.getUserId()
        // With no user id the screen closes before super.initData, so neither base setup nor the
        // drawer is built.
        if (mUserId.isEmpty()) {
            show("未获取到用户ID")
            killMyself()
            return
        }
        super.initData(savedInstanceState)
        initializeDrawerData {
            // Group ids 1 and 2 pair each drawer title with the input below it.
            it.add(DrawerTitleBean(1, "考核时间", false, false))
            it.add(DrawerDateChooseBean(1, "", ""))
            it.add(DrawerTitleBean(2, "主考核人", false, false))
            it.add(DrawerEditBean(2))
        }
    }

    override fun addSubscriptions() {
        observeList(
            StaffPerformanceResultBean::class.java, null, false,
            { showList(it.data) },
            { showError(it.code, it.msg) }
        )
    }


    override fun loadData() {
        // "searchValue" is always "myList". The base class's limit and offset fill pageSize and
        // pageNo.
        val data = arrayMapOf<String, Any>(
            "beginTime" to mAssessStartDate,
            "endTime" to mAssessEndDate,
            "superiorName" to mAssessPeople,
            "searchValue" to "myList",
            "userId" to mUserId,
            "pageSize" to limit,
            "pageNo" to offset
        )
        vm.getList(data)
    }

    override fun btnSure(sureItems: List<DisplayableItem>) {
        // All filters are cleared first, so a drawer input the user emptied drops the old value.
        // If several items share a type, the last one overwrites the rest.
        mAssessStartDate = ""
        mAssessEndDate = ""
        mAssessPeople = ""
        sureItems.forEach {
            when (it) {
                is DrawerEditBean -> mAssessPeople = it.content
                is DrawerDateChooseBean -> {
                    mAssessStartDate = it.startDate
                    mAssessEndDate = it.endDate
                }
            }
        }
    }

    override fun settingTitleText() = com.melleria.interior.R.string.string_mine_performance
}
