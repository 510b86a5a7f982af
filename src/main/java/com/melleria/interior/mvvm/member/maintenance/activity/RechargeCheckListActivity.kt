/*
 * Shows a paged list of member recharge records, with a side drawer that filters by member ID,
 * recharge date range, status and payment method. When the drawer is confirmed, btnSure copies its
 * items into the filter fields. loadData then turns those fields, plus the limit and offset
 * values, into the query map passed to the view model. Tapping a row's action asks the view model
 * for that recharge's progress. A successful reply carries a check number, which changeStatus uses
 * to update the matching rows and redraw them.
 */
package com.melleria.interior.mvvm.member.maintenance.activity

import android.content.Intent
import android.os.Bundle

import androidx.collection.arrayMapOf
import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerContentBean
import com.melleria.interior.mvvm.common.bean.DrawerDateChooseBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.member.maintenance.adapter.RechargeCheckListAdapter
import com.melleria.interior.mvvm.member.maintenance.viewModel.RechargeCheckListViewModel
import com.melleria.interior.mvvm.member.mode.recycle.LemonCheckRechargeBean
import com.melleria.interior.util.MaintenanceCheckFiltrate

/**
* @功能简述 充值查询
*/
class RechargeCheckListActivity : RecyclerDrawerActivity<RechargeCheckListViewModel>() {

    companion object {
        fun newInstance(activity: FragmentActivity): Intent {
            return Intent(activity, RechargeCheckListActivity::class.java)
        }
    }

    /**
     * The click ignores its string argument and looks the row up by position; a null check number
     * is sent as an empty string.
     */
    private val mAdapter = RechargeCheckListAdapter(this) { position, _ ->
        //刷新充值进度
        val item = contentItems[position] as LemonCheckRechargeBean
        vm.checkRechargeProgress(item.checkno ?: "")
    }

    /**
     * "-100" is the value for no kind or status chosen: it is what btnSure resets to, and loadData
     * sends it as an empty string.
     */
    private var mKind = "-100"
    private var mStatus = "-100"
    private var mStartTime = ""
    private var mEndTime = ""
    private var mMemberId = ""

    override fun getViewModel(): RechargeCheckListViewModel {
        return RechargeCheckListViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Groups 1 to 4 tie each title to its input; the numbers 3 and 4 given to
        // drawerContentList are the type values btnSure matches to tell status from payment
        // method.
        initializeDrawerData { mItems ->
            //会员ID
            mItems.add(DrawerTitleBean(1, "会员ID"))
            mItems.add(DrawerEditBean(1))

            //充值时间
            mItems.add(DrawerTitleBean(2, "充值时间"))
            mItems.add(DrawerDateChooseBean(2, "", ""))

            //状态
            mItems.add(DrawerTitleBean(3, "状态", false, true))
            drawerContentList(mItems, 3, MaintenanceCheckFiltrate.MEMBER_RECHARGE_STATUS_TEXT, mStatus)

            //支付方式
            mItems.add(DrawerTitleBean(4, "支付方式", false, true))
            drawerContentList(mItems, 4, MaintenanceCheckFiltrate.MEMBER_RECHARGE_KIND_TEXT, mKind)
        }
    }

    /**
     * List results go to showList or showError. A progress reply's data is the check number, whose
     * rows are set to status "2". Both outcomes of the progress query close the loading dialog.
     */
    override fun addSubscriptions() {
        observeList<LemonCheckRechargeBean>(success = {
            showList(it.data)
        }, fail = {
            showError(it.code, it.msg)
        })

        //查询充值进度
        observe<String>(success = {
            show("当前状态已刷新")
            it.data?.let { data -> changeStatus(data, "2") }
            dissLoadingDialog()
        }, fail = {
            it.msg?.let { msg -> show(msg) }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("正在查询")
        })
    }

    override fun getAdapter(): BaseAdapter {
        return mAdapter
    }

    override fun loadData() {
        // Example: with mKind "-100", mStatus "1" and no other filter, the map sends kind "",
        // status "1" and empty strings for startTime, endTime and memberId, plus the current limit
        // and offset.
        val data = arrayMapOf<String,Any>()
        data["kind"] = if (mKind == "-100") "" else mKind
        data["status"] = if (mStatus == "-100") "" else mStatus
        data["startTime"] = mStartTime
        data["endTime"] = mEndTime
        data["memberId"] = mMemberId
        data["limit"] = limit
        data["offset"] = offset
        vm.getList(data)
    }

    override fun settingTitleText(): Int {
        return R.string.string_recharge_record
    }

    /**
     * Every field is reset first so that a filter missing from sureItems falls back to its default
     * instead of keeping its earlier value.
     */
    override fun btnSure(sureItems: List<DisplayableItem>) {
        //重置筛选条件
        mKind = "-100"
        mStatus = "-100"
        mStartTime = ""
        mEndTime = ""
        mMemberId = ""
        //整理下筛选的数据
        sureItems.forEachIndexed { _, item ->
            when (item) {
                is DrawerEditBean -> {
                    //会员ID
                    mMemberId = item.content
                }
                is DrawerDateChooseBean -> {
                    //日期
                    mStartTime = item.startDate
                    mEndTime = item.endDate
                }
                is DrawerContentBean -> {
                    //状态、支付方式
                    when (item.type) {
                        // Type 3 is the status group and type 4 the payment-method group, as
                        // numbered in initData.
                        3 -> {
                            mStatus = item.id
                        }
                        4 -> {
                            mKind = item.id
                        }
                    }
                }
            }
        }
    }

//    设置已刷新的状态
    private fun changeStatus(checkNo:String, status:String) {
        // Every row whose check number matches is updated. position ends as the index of the last
        // match, or -1 when none matches, and then no row is redrawn.
        var position = -1

        contentItems.forEachIndexed { i, item ->
            val bean = item as LemonCheckRechargeBean
            if(bean.checkno == checkNo) {
                bean.status = status
                bean.initData()
                position = i
            }
        }

        if(position>=0 && position<contentItems.size) {
            mAdapter.notifyItemChanged(position)
        }
    }

}
