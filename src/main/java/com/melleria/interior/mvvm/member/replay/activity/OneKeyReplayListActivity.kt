/*
 * A list screen built on RecyclerDrawerActivity: initData fills a side drawer with filter inputs,
 * btnSure copies the confirmed drawer values into the private filter fields, and loadData adds
 * those fields to the paging map and hands it to the view model. Results come back through the
 * subscription registered in addSubscriptions and are shown with showList or showError. An event
 * bus message tagged "receiptsChange" resets paging and reloads with whatever filters are
 * currently stored.
 */
package com.melleria.interior.mvvm.member.replay.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerContentBean
import com.melleria.interior.mvvm.common.bean.DrawerDateChooseBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.member.mode.recycle.OneKeyReplayListBean
import com.melleria.interior.mvvm.member.replay.adapter.OneKeyReplayAdapter
import com.melleria.interior.mvvm.member.replay.viewmodel.OneKeyReplayListViewModel
import com.melleria.interior.util.OneKeyReplayFiltrate

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * Describe:一键返拍列表
 */
class OneKeyReplayListActivity : RecyclerDrawerActivity<OneKeyReplayListViewModel>() {
    private val mAdapter = OneKeyReplayAdapter(this)

    private var mMemberId = ""
    private var mCarNo = ""
    private var mCarId = ""
    private var mStartTime = ""
    private var mEndTime = ""
    /**
     * The value "-100" means no status filter. loadData turns it into an empty status, and
     * initData passes it to drawerContentList as the initial selection.
     */
    private var mStatus = "-100"

    companion object {
        fun newInstance(activity: Activity): Intent {
            return Intent(activity, OneKeyReplayListActivity::class.java)
        }
    }

    override fun getViewModel(): OneKeyReplayListViewModel {
        return OneKeyReplayListViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        // The number in each title and input pairs them. btnSure reads DrawerEditBean.type 1, 2
        // and 3 back to choose the target field, so renumbering here needs the same change there.
        initializeDrawerData { mItems ->
            mItems.add(DrawerTitleBean(1, "会员名称/会员ID", false, false))
            mItems.add(DrawerEditBean(1, "", "请输入会员名称/会员ID"))

            mItems.add(DrawerTitleBean(2, "车牌号", false, false))
            mItems.add(DrawerEditBean(2, "", "请输入车牌号"))

            mItems.add(DrawerTitleBean(3, "车辆ID", false, false))
            mItems.add(DrawerEditBean(3, "", "请输入车辆ID"))

            mItems.add(DrawerTitleBean(4, "提交时间", false, false))
            mItems.add(DrawerDateChooseBean(4, "", ""))

            mItems.add(DrawerTitleBean(5, "状态"))
            // The status choices come from OneKeyReplayFiltrate.STATUS_TEXT, with mStatus marking
            // the current pick.
            drawerContentList(mItems, 5, OneKeyReplayFiltrate.STATUS_TEXT, mStatus)
        }

    }

    override fun addSubscriptions() {
        observeList(OneKeyReplayListBean::class.java, success =
        {
            showList(it.data)
        }, fail = {
            showError(it.code, it.msg)
        })
    }

    override fun getTitleText(): String {
        return "一键返拍列表"
    }

    override fun getAdapter(): BaseAdapter {
        return mAdapter
    }

    override fun loadData() {
        // limitOffsetArrayMap supplies the paging entries, and the filter keys are added on top of
        // them. An empty string is sent for every filter the user left unset.
        val map = limitOffsetArrayMap
        map["member"] = mMemberId
        map["carNo"] = mCarNo
        map["ycarId"] = mCarId
        map["startTime"] = mStartTime
        map["endTime"] = mEndTime
        // For example, an mStatus of "-100" sends status "", while a chosen id such as "2" is sent
        // unchanged.
        map["status"] = if (mStatus == "-100") "" else mStatus
        vm.getList(map)
    }

    override fun btnSure(sureItems: List<DisplayableItem>) {
        // Every filter is cleared first, so any field missing from sureItems ends up empty instead
        // of keeping its previous value.
        mMemberId = ""
        mCarNo = ""
        mCarId = ""
        mStartTime = ""
        mEndTime = ""
        mStatus = "-100"

        sureItems.forEach { item ->
            when (item) {
                is DrawerEditBean -> {
                    when (item.type) {
                        1 -> mMemberId = item.content
                        2 -> mCarNo = item.content
                        3 -> mCarId = item.content
                    }
                }

                is DrawerDateChooseBean -> {
                    mStartTime = item.startDate
                    mEndTime = item.endDate
                }

                is DrawerContentBean -> {
                    // If sureItems holds several DrawerContentBean items, the last one in the list
                    // wins.
                    mStatus = item.id
                }
            }
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "receiptsChange")
    fun preserveChange(tag: String) {
        // resetOffset runs before loadData, so the reload restarts paging rather than appending
        // after the current offset.
        showStatusLoading()
        resetOffset()
        loadData()
    }

}
