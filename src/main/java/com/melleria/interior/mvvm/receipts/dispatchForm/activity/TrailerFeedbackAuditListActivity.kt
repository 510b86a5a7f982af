/*
 * Shows a paged list of trailer feedback records awaiting audit, filtered through a side drawer by
 * car number and dispatch time range. btnSure copies the drawer values into the three filter
 * fields. loadData sends those fields with offset and limit to the view model, and the observed
 * result goes to showList. refreshList listens for the event the detail screen posts after an
 * audit, then returns to the first page and reloads.
 */
package com.melleria.interior.mvvm.receipts.dispatchForm.activity

import android.content.Intent
import android.os.Bundle

import androidx.collection.ArrayMap
import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mode.bean.recycle.TrailerFeedbackAuditBean
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerDateChooseBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.receipts.dispatchForm.adapter.TrailerFeedbackAuditAdapter
import com.melleria.interior.mvvm.receipts.dispatchForm.viewmodel.TrailerFeedbackAuditListViewModel

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * @Title: TrailerFeedbackAuditListActivity
 * @Desc: 拖车反馈单-审核列表
 */
class TrailerFeedbackAuditListActivity :
    RecyclerDrawerActivity<TrailerFeedbackAuditListViewModel>() {
    /**
     * These filters stay empty until btnSure sets them, and empty strings are sent as-is in
     * loadData.
     */
    private var mCarNo = ""
    private var mStartTime = ""
    private var mEndTime = ""


    override fun getViewModel(): TrailerFeedbackAuditListViewModel {
        return TrailerFeedbackAuditListViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Each title row is followed by its input row, and both carry the same leading number: 1
        // for car number and 2 for the date range.
        initializeDrawerData {
            it.add(
                DrawerTitleBean(
                    1, getString(R.string.string_car_no),
                    isCanClick = false
                )
            )
            it.add(
                DrawerEditBean(
                    1, "", getString(R.string.string_input_car_no)
                )
            )
            it.add(
                DrawerTitleBean(
                    2, "派车时间",
                    isCanClick = false
                )
            )
            it.add(
                DrawerDateChooseBean(
                    2, "", ""
                )
            )
        }
    }

    override fun addSubscriptions() {
        observeList(TrailerFeedbackAuditBean::class.java, success = {
            showList(it.data as List<TrailerFeedbackAuditBean>?)
        }, fail = {
            showError(it.msg)
        })
    }

    /**
     * The adapter is created with the activity and returned from getAdapter for the base class to
     * attach.
     */
    private var mAdapter = TrailerFeedbackAuditAdapter(this)
    override fun getAdapter(): BaseAdapter {
        return mAdapter
    }

    override fun loadData() {
        val map = ArrayMap<String, Any>()
        map["carNo"] = mCarNo
        map["startTime"] = mStartTime
        map["endTime"] = mEndTime
        map["offset"] = getOffset()
        map["limit"] = getLimit()
        // offset and limit come from the base class paging state; resetOffset in refreshList sets
        // the offset back for a fresh first page.
        vm.getList(map)
    }

    override fun btnSure(sureItems: List<DisplayableItem>) {
        // All three filters are cleared first, so a drawer item that is missing or blank removes
        // its filter instead of keeping the old value.
        mCarNo = ""
        mStartTime = ""
        mEndTime = ""
        for (bean in sureItems) {
            when (bean) {
                is DrawerEditBean -> {
                    mCarNo = bean.content
                }

                is DrawerDateChooseBean -> {
                    mStartTime = bean.startDate
                    mEndTime = bean.endDate
                }
            }
        }
    }

    override fun settingTitleText(): Int = R.string.string_trailer_feedback_audit_list

    /**
     * Runs on the main thread when TrailerFeedbackAuditDetailActivity posts to
     * "receiptsAuditResult"; the string payload is not used.
     */
    @Subscriber(
        tag = "receiptsAuditResult",
        mode = ThreadMode.MAIN
    )
    fun refreshList(refresh: String) {
        resetOffset()
        showStatusLoading()
        loadData()
    }

    companion object {
        fun newInstance(mActivity: FragmentActivity): Intent {
            return Intent(mActivity, TrailerFeedbackAuditListActivity::class.java)
        }
    }

}
