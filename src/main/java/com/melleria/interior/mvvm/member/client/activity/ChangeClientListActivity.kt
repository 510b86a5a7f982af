/*
 * Shows a paged list of customer-service change requests with a filter drawer. initData builds the
 * drawer rows, btnSure copies the confirmed choices into the four filter fields, and loadData
 * sends those fields with the paging values through vm.getList. The list result arrives through
 * the subscription set up in addSubscriptions, which calls showList on success and showError on
 * failure.
 */
package com.melleria.interior.mvvm.member.client.activity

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
import com.melleria.interior.mvvm.member.client.adapter.ChangeClientListAdapter
import com.melleria.interior.mvvm.member.client.viewmodel.ChangeClientListViewModel
import com.melleria.interior.mvvm.member.mode.recycle.ChangeClientBean
import com.melleria.interior.util.ChangeClientFiltrate

/**
 * @Description: 变更客服
 */
class ChangeClientListActivity : RecyclerDrawerActivity<ChangeClientListViewModel>() {
    /**
     * Filter values that loadData sends; they start at the same values btnSure restores before it
     * applies a new selection.
     */
    private var mMemberName = ""
    /**
     * TOTAL stands for "no status filter"; loadData sends it as an empty string, not as a status
     * value.
     */
    private var mStatus = ChangeClientFiltrate.TOTAL
    private var mStartTime = ""
    private var mEndTime = ""

    companion object {
        fun newInstance(mActivity: FragmentActivity): Intent =
            Intent(mActivity, ChangeClientListActivity::class.java)
    }

    /**
     * Built once when the activity is constructed; getAdapter returns this same instance, so the
     * list always fills this adapter.
     */
    private var mAdapter: ChangeClientListAdapter = ChangeClientListAdapter(this)

    override fun settingTitleText(): Int = R.string.string_client_change_list

    override fun getViewModel(): ChangeClientListViewModel = ChangeClientListViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Drawer filter rows: 1 = member name, 2 = apply time, 3 = status
        initializeDrawerData { items ->
            items.add(DrawerTitleBean(1, "会员名称"))
            items.add(DrawerEditBean(1, hint = "请输入"))
            items.add(DrawerTitleBean(2, "申请时间"))
            items.add(DrawerDateChooseBean(2, "", ""))
            items.add(DrawerTitleBean(3, "状态"))
            // The status row uses group id 3, matching its title, and takes its options from
            // ChangeClientFiltrate.STATUS_FILTRATE with ChangeClientFiltrate.TOTAL as the starting
            // value.
            drawerContentList(
                items,
                3,
                ChangeClientFiltrate.STATUS_FILTRATE,
                ChangeClientFiltrate.TOTAL
            )
        }
    }

    override fun getAdapter(): BaseAdapter = mAdapter

    override fun addSubscriptions() {
        // The result is observed as ChangeClientBean; success passes its data list to showList,
        // and failure passes the error code and message to showError.
        observeList(
            ChangeClientBean::class.java,
            success = { showList(it.data) },
            fail = { showError(it.code, it.msg) }
        )
    }

    override fun loadData() {
        val params = ArrayMap<String, Any>().apply {
            put("memberName", mMemberName)
            // For example, with TOTAL selected the request carries status "", and with another
            // option it carries that option's id.
            put("status", if (mStatus == ChangeClientFiltrate.TOTAL) "" else mStatus)
            put("startTime", mStartTime)
            put("endTime", mEndTime)
            // offset and limit come from the base class, so paging is handled there and not in
            // this screen.
            put("offset", offset)
            put("limit", limit)
        }
        vm.getList(params)
    }

    /**
     * Every filter is reset first, so a row missing from sureItems means no filter rather than
     * keeping the previous value.
     */
    override fun btnSure(sureItems: List<DisplayableItem>) {
        mMemberName = ""
        mStatus = ChangeClientFiltrate.TOTAL
        mStartTime = ""
        mEndTime = ""
        for (item in sureItems) {
            when (item) {
                is DrawerEditBean -> mMemberName = item.content
                is DrawerDateChooseBean -> {
                    mStartTime = item.startDate
                    mEndTime = item.endDate
                }
                is DrawerContentBean -> {
                    // If more than one DrawerContentBean is confirmed, the last one in the list
                    // sets the status.
                    mStatus = item.id
                }
            }
        }
    }

}
