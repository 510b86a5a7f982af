/*
 * Lists auction-assistant records awaiting audit in a paged recycler, with a side drawer that
 * filters by car number and applicant date range. RecyclerDrawerActivity drives the flow: initData
 * builds the drawer items, btnSure copies the confirmed drawer values into three fields, and
 * loadData sends them with the paging offset and limit to the view model's getList.
 * addSubscriptions routes the resulting list or error to the screen. An event bus message tagged
 * receiptsAuditResult restarts paging from the first page.
 */
package com.melleria.interior.mvvm.basics.appletAssistant.activity

import android.content.Intent
import android.os.Bundle

import androidx.collection.arrayMapOf
import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mvvm.basics.appletAssistant.adapter.AuditAuctionAssistantAdapter
import com.melleria.interior.mvvm.basics.appletAssistant.viewModel.AuditAuctionAssistantListViewMode
import com.melleria.interior.mvvm.basics.mode.recycle.AuditAuctionAssistantListBean
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerDateChooseBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class AuditAuctionAssistantListActivity : RecyclerDrawerActivity<AuditAuctionAssistantListViewMode>() {

    private var mCarNo = ""
    private var mStartDate = ""
    private var mEndDate = ""
    /**
     * Built with this activity as its context and returned unchanged by getAdapter, so the base
     * class renders into this one instance.
     */
    private var mAdapter = AuditAuctionAssistantAdapter(this)

    override fun getViewModel(): AuditAuctionAssistantListViewMode {
        return AuditAuctionAssistantListViewMode()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        // The shared id pairs each title with its input: 1 links the car-number title to the text
        // field, and 2 links the applicant-time title to the date range chooser.
        initializeDrawerData { mItems ->
            getString(R.string.string_car_no).apply {
                mItems.add(DrawerTitleBean(1, this, isSelected = false))
            }
            mItems.add(DrawerEditBean(1, "", "请输入"))

            getString(R.string.string_applicant_time).apply {
                mItems.add(DrawerTitleBean(2, this, isSelected = false))
            }
            mItems.add(DrawerDateChooseBean(2, "", ""))
        }

    }

    override fun addSubscriptions() {
        observeList(
            AuditAuctionAssistantListBean::class.java,
            success = {
                showList(it.data)
            },
            fail = {
                showStatusError(it.msg)
            })
    }

    override fun getAdapter(): BaseAdapter {
        return mAdapter
    }

    override fun loadData() {
        val params = arrayMapOf<String, Any>(
            "offset" to offset,
            "limit" to limit,
            "carNo" to mCarNo,
            "endTime" to mEndDate,
            "startTime" to mStartDate
        )
        getVm().getList(params)
    }


    /**
     * All three filters are cleared before the scan, so a filter that is blank or absent from
     * sureItems is sent as an empty string; with several edit items, the last one wins.
     */
    override fun btnSure(sureItems: List<DisplayableItem>) {
        mCarNo = ""
        mStartDate = ""
        mEndDate = ""
        for (item in sureItems) {
            if (item is DrawerEditBean) {
                mCarNo = item.content
            } else if (item is DrawerDateChooseBean) {
                mStartDate = item.startDate
                mEndDate = item.endDate
            }
        }
    }

    /**
     * Runs on the main thread when a String is posted with this tag; resetOffset before loadData
     * makes the reload start at the first page.
     */
    @Subscriber(tag = "receiptsAuditResult", mode = ThreadMode.MAIN)
    fun refreshData(msg: String) {
        resetOffset()
        loadData()
    }

    override fun settingTitleText(): Int = R.string.string_auction_assistant_info_audit

    companion object {
        fun newInstance(activity: FragmentActivity): Intent {
            return Intent(activity, AuditAuctionAssistantListActivity::class.java)
        }
    }
}
