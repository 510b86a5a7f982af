/*
 * Lists postponement applications, with a drawer to filter by car number, member name and
 * application date range. btnSure copies the drawer values into four filter fields. loadData sends
 * those fields to the view model together with the paging offset and limit, and observeList passes
 * the results to showList. refreshData listens for the "receiptsAuditResult" event posted after a
 * detail screen audits an application, and reloads from the first page.
 */
package com.melleria.interior.mvvm.member.postpone.activity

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
import com.melleria.interior.mvvm.member.mode.recycle.PostponeBean
import com.melleria.interior.mvvm.member.postpone.adapter.AuditPostponeListAdapter
import com.melleria.interior.mvvm.member.postpone.viewmodel.AuditPostponeListViewModel

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 *
 * 页面功能：过户延期申请列表
 *
 *
 */
class AuditPostponeListActivity :RecyclerDrawerActivity<AuditPostponeListViewModel>() {
    companion object {
        fun newInstance(mActivity: FragmentActivity): Intent {
            return Intent(mActivity, AuditPostponeListActivity::class.java)
        }
    }

    /**
     * An empty string means no filter; the value is sent as-is in the request map.
     */
    private var carNo = ""
    private var createName = ""
    private var startTime = ""
    private var endTime = ""

    private var mAdapter = AuditPostponeListAdapter(this@AuditPostponeListActivity)
    override fun getViewModel(): AuditPostponeListViewModel {
        return AuditPostponeListViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The first argument links each title to its input. btnSure reads edit type 1 as carNo and
        // type 2 as createName, and takes both dates from the date chooser.
        initializeDrawerData {
            it.add(DrawerTitleBean(1,"车牌号"))
            it.add(DrawerEditBean(1, hint = "请输入"))
            it.add(DrawerTitleBean(2,"会员名称"))
            it.add(DrawerEditBean(2, hint = "请输入"))
            it.add(DrawerTitleBean(3,"申请时间"))
            it.add(DrawerDateChooseBean(3,"", ""))
        }
    }

    override fun addSubscriptions() {
        observeList(PostponeBean::class.java,success = {
            showList(it.data)
        }, fail = {
            showError(it.code,it.msg)
        })
    }

    override fun getAdapter(): BaseAdapter {
        return mAdapter
    }

    override fun loadData() {
        val map = ArrayMap<String,Any>()
        map["carNo"] = carNo
        map["createName"] = createName
        map["startTime"] = startTime
        map["endTime"] = endTime
        // offset and limit come from the base class; refreshData resets offset before calling
        // this.
        map["offset"] = offset
        map["limit"] = limit
        vm.getList(map)
    }

    override fun btnSure(sureItems: List<DisplayableItem>) {
        // All four fields are cleared first, so a filter left empty in the drawer does not keep
        // its old value. Edit beans with other types are ignored.
        carNo = ""
        createName = ""
        startTime = ""
        endTime = ""

        sureItems.forEach {
            if (it is DrawerEditBean) {
                when (it.type) {
                    1 -> {
                        carNo = it.content
                    }
                    2 -> {
                        createName = it.content
                    }
                }
            } else if (it is DrawerDateChooseBean) {
                startTime = it.startDate
                endTime = it.endDate
            }
        }
    }

    /**
     * 刷新
     */
    @Subscriber(tag = "receiptsAuditResult", mode = ThreadMode.MAIN)
    fun refreshData(tag: String) {
        // The offset is reset so the reload requests the first page, and the loading status is
        // shown while the request is made.
        resetOffset()
        showStatusLoading()
        loadData()
    }

    override fun settingTitleText(): Int {
        return R.string.string_postpone_audit_list
    }
}
