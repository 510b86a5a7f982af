/*
 * Shows the paged list of transfer applications awaiting audit, with a side drawer for filtering
 * by plate number, promised transfer date range and application date range. initData builds the
 * drawer rows, btnSure copies the confirmed drawer values into the five filter fields, and
 * loadData sends those fields plus the base paging offset and limit to
 * AuditApplyTransferListViewModel.getList. addSubscriptions routes loaded ApplyTransferBean pages
 * to showList and failures to showError with their code and message. A receiptsChange event resets
 * the offset and loads the list again.
 */
package com.melleria.interior.mvvm.member.applyTransfer.activity

import android.content.Intent
import android.os.Bundle

import androidx.collection.ArrayMap
import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerDateChooseBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.member.applyTransfer.adapter.AuditApplyTransferListAdapter
import com.melleria.interior.mvvm.member.applyTransfer.viewmodel.AuditApplyTransferListViewModel
import com.melleria.interior.mvvm.member.mode.recycle.ApplyTransferBean

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class AuditApplyTransferListActivity : RecyclerDrawerActivity<AuditApplyTransferListViewModel>() {

    companion object {
        fun newInstance(activity: FragmentActivity): Intent {
            return Intent(activity, AuditApplyTransferListActivity::class.java)
        }
    }

    override fun settingTitleText(): Int {
        return R.string.string_apply_transfer_audit
    }

    override fun getViewModel(): AuditApplyTransferListViewModel {
        return AuditApplyTransferListViewModel()
    }

    private val mAdapter: AuditApplyTransferListAdapter = AuditApplyTransferListAdapter(this)

    override fun getAdapter(): BaseAdapter {
        return mAdapter
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The number given to each title and field pairs them, and btnSure reads the date rows
        // back by that number: 2 for the promised date range, 3 for the application time range.
        initializeDrawerData { mItems ->
            mItems.add(DrawerTitleBean(1, "车牌号"))
            mItems.add(DrawerEditBean(1, "", "请输入车牌号"))
            mItems.add(DrawerTitleBean(2, "承诺过户日期"))
            mItems.add(DrawerDateChooseBean(2, "", ""))
            mItems.add(DrawerTitleBean(3, "申请时间"))
            mItems.add(DrawerDateChooseBean(3, "", ""))
        }
    }

    override fun addSubscriptions() {
        observeList(ApplyTransferBean::class.java, success = { it ->
            showList(it.data as List<DisplayableItem>)
        }, fail = { e ->
            showError(e.code, e.msg)
        })
    }

    /**
     * Filter values kept between loads; each starts empty and is sent as an empty string until the
     * drawer sets it.
     */
    private var mCarNo = ""
    private var mStartTime = ""
    private var mEndTime = ""
    private var mApplyStartTime = ""
    private var mApplyEndTime = ""

    override fun loadData() {
        val arrayMap = ArrayMap<String, Any>()
        arrayMap["carNo"] = mCarNo
        arrayMap["startTime"] = mStartTime
        arrayMap["endTime"] = mEndTime
        arrayMap["startCreateTime"] = mApplyStartTime
        arrayMap["endCreateTime"] = mApplyEndTime
        arrayMap["offset"] = offset
        arrayMap["limit"] = limit
        vm.getList(arrayMap)
    }

    override fun btnSure(sureItems: List<DisplayableItem>) {
        super.btnSure(sureItems)

        // Cleared first so a filter missing from sureItems does not keep its previous value.
        mCarNo = ""
        mStartTime = ""
        mEndTime = ""
        mApplyStartTime = ""
        mApplyEndTime = ""

        val iterator = sureItems.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item is DrawerEditBean) {
                mCarNo = item.content
            } else if (item is DrawerDateChooseBean) {
                // A date row with any other type number is ignored.
                when (item.type) {
                    2 -> {
                        mStartTime = item.startDate
                        mEndTime = item.endDate
                    }
                    3 -> {
                        mApplyStartTime = item.startDate
                        mApplyEndTime = item.endDate
                    }
                }
            }
        }
    }

    /**
     * Runs on the main thread when a receiptsChange event is posted; the flag is not used, and
     * resetOffset runs before loadData so the new request uses the reset offset.
     */
    @Subscriber(tag = "receiptsChange", mode = ThreadMode.MAIN)
    fun refreshData(flag: String) {
        resetOffset()
        showStatusLoading()
        loadData()
    }
}
