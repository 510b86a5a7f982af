/*
 * Shows the paged list of complaints awaiting audit, with a side drawer for filtering by applicant
 * name, complaint date range, source, type and level. initData builds the drawer through
 * settingDrawerData, and btnSure copies the confirmed drawer items into the filter fields.
 * loadData reads those fields into a request map for vm.getList, and addSubscriptions sends the
 * results to showList and failures to showError. A "complainRefresh" event on the bus resets
 * paging and reloads with the current filters.
 */
package com.melleria.interior.mvvm.complaint.activity

import android.content.Intent
import android.os.Bundle

import androidx.collection.ArrayMap
import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mode.bean.recycle.ComplaintAuditBean
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerContentBean
import com.melleria.interior.mvvm.common.bean.DrawerDateChooseBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.complaint.adapter.ComplaintV2AuditAdapter
import com.melleria.interior.mvvm.complaint.viewmodel.AuditComplaintV2ListViewModel
import com.melleria.interior.util.ComplaintFiltrate

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class AuditComplaintV2ListActivity : RecyclerDrawerActivity<AuditComplaintV2ListViewModel>() {
    companion object {
        fun newInstance(mActivity: FragmentActivity): Intent =
                Intent(mActivity, AuditComplaintV2ListActivity::class.java)
    }

    private var mCreateName: String = ""
    private var mStartTime: String = ""
    private var mEndTime: String = ""
    /**
     * Source, type and level start at the TOTAL marker, which loadData treats as no filter.
     */
    private var mTsKind: String = ComplaintFiltrate.TOTAL//投诉来源
    private var mKind: String = ComplaintFiltrate.TOTAL//投诉类型
    private var mCompLevel: String = ComplaintFiltrate.TOTAL//投诉级别
    /**
     * Built when the field initialises and handed to the base list through getAdapter.
     */
    private val mAdapter = ComplaintV2AuditAdapter(this)
    override fun getViewModel(): AuditComplaintV2ListViewModel = AuditComplaintV2ListViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        settingDrawerData()
    }

    override fun addSubscriptions() {
        // The success callback gets a result whose data is shown, and the failure callback gets
        // its code and message.
        observeList(ComplaintAuditBean::class.java, null, false, {
            showList(it.data)
        }, {
            showError(it.code, it.msg)
        })
    }

    override fun getAdapter(): BaseAdapter = mAdapter

    override fun loadData() {
        val map = ArrayMap<String, Any>()
        map["createName"] = mCreateName
        map["startTime"] = mStartTime
        map["endTime"] = mEndTime
        // The TOTAL marker never reaches the request: for example, mTsKind equal to TOTAL is sent
        // as an empty tsKind, and any other id is sent unchanged.
        map["tsKind"] = if (mTsKind == ComplaintFiltrate.TOTAL) "" else mTsKind
        map["kind"] = if (mKind == ComplaintFiltrate.TOTAL) "" else mKind
        map["compLevel"] = if (mCompLevel == ComplaintFiltrate.TOTAL) "" else mCompLevel
        // Paging values come from the base list activity, so refreshList resets offset before
        // calling this.
        map["limit"] = limit
        map["offset"] = offset
        vm.getList(map)
    }

    override fun getTitleText(): String = "投诉审核管理"

    override fun btnSure(sureItems: List<DisplayableItem>) {
        // Name, dates, source, type and level are cleared first, so any of them absent from
        // sureItems ends up empty or TOTAL.
        mCreateName = ""
        mStartTime = ""
        mEndTime = ""
        mTsKind = ComplaintFiltrate.TOTAL
        mKind = ComplaintFiltrate.TOTAL
        mCompLevel = ComplaintFiltrate.TOTAL
        sureItems.forEach {
            // Items of any other class, such as the title beans, match no branch and are ignored.
            when (it) {
                is DrawerEditBean -> {
                    mCreateName = it.content
                }
                is DrawerDateChooseBean -> {
                    mStartTime = it.startDate
                    mEndTime = it.endDate
                }
                is DrawerContentBean -> {
                    // 4 投诉来源, 5 投诉类型, 6 投诉级别
                    when (it.type) {
                        4 -> {
                            mTsKind = it.id
                        }
                        5->{
                            mKind = it.id
                        }
                        6 -> {
                            mCompLevel = it.id
                        }
                    }
                }
            }
        }
    }

    private fun settingDrawerData() {
        // Each group is a title followed by its input, and they share a group number: 1 name, 2
        // date range, 4 source, 5 type, 6 level.
        initializeDrawerData { drawerItems ->
            drawerItems.add(
                DrawerTitleBean(
                    1,
                    getString(R.string.string_applicant_name),
                    false,
                    false
                )
            )
            drawerItems.add(
                DrawerEditBean(
                    1,
                    "", getString(R.string.string_input_applicant_name)
                )
            )
            drawerItems.add(DrawerTitleBean(2, "投诉时间", false, false))
            drawerItems.add(DrawerDateChooseBean(2, "", ""))
            drawerItems.add(DrawerTitleBean(4, "投诉来源"))
            // The filter field is passed as the current selection; because this runs from
            // initData, it is still TOTAL here.
            drawerContentList(
                drawerItems,
                4,
                ComplaintFiltrate.SOURCE_FILTRATE,
                mTsKind
            )
            drawerItems.add(DrawerTitleBean(5, "投诉类型"))
            drawerContentList(
                drawerItems,
                5,
                ComplaintFiltrate.KIND_FILTRATE,
                mKind
            )
            drawerItems.add(DrawerTitleBean(6, "投诉级别"))
            drawerContentList(
                drawerItems,
                6,
                ComplaintFiltrate.COMP_LEVEL_FILTRATE,
                mCompLevel
            )
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "complainRefresh")
    fun refreshList(receiptsId: String) {
        showStatusLoading()
        // Resetting the offset first makes the reload fetch from the reset offset rather than from
        // the next page.
        resetOffset()
        loadData()
    }
}
