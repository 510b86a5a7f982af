/*
 * Shows a paged list of bid applications that can be filtered from a side drawer. initData fills
 * the drawer with three title-and-input pairs. btnSure copies the confirmed drawer rows into the
 * four filter fields, and loadData sends those fields to the view model together with the paging
 * values. addSubscriptions sends each list result to showList or to showError. A "receiptsChange"
 * event resets the paging and loads the list again with the filters already stored.
 */
package com.melleria.interior.mvvm.member.applicationBid.activity

import android.content.Intent
import android.os.Bundle

import androidx.collection.ArrayMap
import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerContentBean
import com.melleria.interior.mvvm.common.bean.DrawerDateChooseBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.member.applicationBid.adapter.ApplicationBidAdapter
import com.melleria.interior.mvvm.member.applicationBid.viewmodel.ApplicationBidListViewModel
import com.melleria.interior.mvvm.member.mode.recycle.ApplicationBidListBean
import com.melleria.interior.util.ApplicationBidFiltrate

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class ApplicationBidListActivity :
    RecyclerDrawerActivity<ApplicationBidListViewModel>() {

    companion object {
        fun newInstance(activity: FragmentActivity): Intent {
            return Intent(activity, ApplicationBidListActivity::class.java)
        }
    }

    private var mMemberName = "" //用户名
    private var mStartTime = "" //申请开始时间
    private var mEndTime = "" //申请结束时间
    /**
     * "-100" stands for no status chosen: loadData sends it as a blank value, and
     * drawerContentList receives it as the current selection.
     */
    private var mStatus = "-100" // 状态

    /**
     * Built once when the activity is constructed and handed to the base class through getAdapter.
     */
    private val mAdapter = ApplicationBidAdapter(mActivity = this)

    override fun getViewModel(): ApplicationBidListViewModel {
        return ApplicationBidListViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Each title and its input share a type, which keeps the pairs grouped as 1, 2 and
        // 3.
        initializeDrawerData { mItems ->
            mItems.add(
                DrawerTitleBean(
                    type = 1,
                    title = "用户名/用户ID",
                    isCanClick = false))
            mItems.add(
                DrawerEditBean(
                    type = 1,
                    content = "",
                    hint = "请输入用户名或用户ID")
            )

            mItems.add(
                DrawerTitleBean(
                    type = 2,
                    title = "申请时间",
                    isCanClick = false))
            mItems.add(DrawerDateChooseBean(
                type = 2,
                startDate = "",
                endDate = ""))

            mItems.add(
                DrawerTitleBean(
                    type = 3,
                    title = "状态",
                ))
            // The status choices come from ApplicationBidFiltrate.STATUS_TEXT rather than being
            // added one by one; mStatus is passed as it is at the moment the drawer is built.
            drawerContentList(
                items = mItems,
                type = 3,
                v1 = ApplicationBidFiltrate.STATUS_TEXT,
                v2 = mStatus
            )
        }
    }

    override fun addSubscriptions() {
        // Both callbacks are registered for ApplicationBidListBean results, so a failed request
        // shows an error instead of the list.
        observeList(ApplicationBidListBean::class.java, success = {
            showList(it.data)
        }, fail = {
            showError(it.code, it.msg)
        })
    }

    override fun getAdapter(): BaseAdapter {
        return mAdapter
    }

    override fun loadData() {
        // The request is rebuilt on every call, so it always reflects the filters btnSure last
        // stored and the current paging position.
        val map = ArrayMap<String, Any>()
        map["limit"] = getLimit()
        map["offset"] = getOffset()
        map["member"] = mMemberName
        map["startTime"] = mStartTime
        map["endTime"] = mEndTime
        // This turns the sentinel back into a blank value, so the view model never receives
        // "-100".
        map["status"] = if (mStatus == "-100") "" else mStatus
        getVm().getList(map)
    }

    /**
     * Every filter is reset first, so a drawer row that is missing from sureItems clears its
     * filter instead of keeping the old one. With an empty list the result is three blank strings
     * and a status of "-100". If several beans of one type appear, the last one wins.
     */
    override fun btnSure(sureItems: List<DisplayableItem>) {
        mMemberName = ""
        mStartTime = ""
        mEndTime = ""
        mStatus = "-100"
        sureItems.forEach {
            when (it) {
                is DrawerEditBean -> {
                    mMemberName = it.content
                }
                is DrawerDateChooseBean -> {
                    mStartTime = it.startDate
                    mEndTime = it.endDate
                }
                is DrawerContentBean -> {
                    // A DrawerContentBean's id overwrites the status, so with more than one such
                    // bean the last in the list decides it.
                    mStatus = it.id
                }
                else -> {}
            }
        }
    }

    /**
     * Runs on the main thread for events posted with this tag. resetOffset comes before loadData
     * so the reload starts from the first page, and the stored filters are kept.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "receiptsChange")
    fun refreshData(flag: String) {
        resetOffset()
        showStatusLoading()
        loadData()
    }

    override fun settingTitleText(): Int {
        return R.string.string_application_bid_list
    }
}
