/*
 * Shows member statistics in a list, filtered from a side drawer by a date range and a free-text
 * province field. initData builds the drawer. btnSure copies the confirmed drawer items into the
 * three filter fields, and loadData sends them as startTime, endTime and address to the view
 * model's getData. Results come back through the DisplayableItem observer registered in
 * addSubscriptions, which shows either the list or the error code and message.
 */
package com.melleria.interior.mvvm.businessStatistics.activity

import android.content.Intent
import android.os.Bundle

import androidx.collection.ArrayMap
import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mvvm.businessStatistics.adapter.BusinessStatisticsAdapter
import com.melleria.interior.mvvm.businessStatistics.viewmodel.MemberStatisticsViewModel
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerDateChooseBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean

class MemberStatisticsActivity : RecyclerDrawerActivity<MemberStatisticsViewModel>() {

    private val mAdapter = BusinessStatisticsAdapter(this)
    private var mStartTime = ""
    private var mEndTime = ""
    private var mAddress = ""

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        forbidRefreshLayout()

        // Each section's title and its input share a type value: type 1 holds the date chooser and
        // type 2 the province field. Both inputs start empty.
        initializeDrawerData {
            it.add(DrawerTitleBean(type = 1, title = "时间"))
            it.add(DrawerDateChooseBean(type = 1, startDate = "", endDate = ""))
            it.add(DrawerTitleBean(type = 2, title = "省份"))
            it.add(DrawerEditBean(type = 2, hint = "请输入省份"))
        }
    }

    override fun getViewModel(): MemberStatisticsViewModel {
        return MemberStatisticsViewModel()
    }

    override fun addSubscriptions() {
        observeList(DisplayableItem::class.java, success = {
            showList(it.data)
        }, fail = {
            showError(it.code, it.msg)
        })
    }

    override fun getTitleText(): String {
        return "会员情况"
    }

    override fun getAdapter(): BaseAdapter {
        return mAdapter
    }

    override fun loadData() {
        // Every key is always put into the map, with an empty string when that filter is unset.
        val map = ArrayMap<String, Any>()
        map["startTime"] = mStartTime
        map["endTime"] = mEndTime
        map["address"] = mAddress
        getVm().getData(map)
    }

    override fun btnSure(sureItems: List<DisplayableItem>) {
        // All filters are reset first, so a drawer item missing from sureItems clears its old
        // value instead of keeping it.
        mStartTime = ""
        mEndTime = ""
        mAddress = ""

        // If sureItems holds more than one item of the same kind, the last one decides the value.
        sureItems.forEach {
            if (it is DrawerDateChooseBean) {
                mStartTime = it.startDate
                mEndTime = it.endDate
            } else if (it is DrawerEditBean) {
                mAddress = it.content
            }
        }
    }

    companion object {
        fun newInstance(activity: FragmentActivity): Intent {
            return Intent(activity, MemberStatisticsActivity::class.java)
        }
    }
}
