/*
 * Shows a paged, filterable list of change-client audit requests. The drawer holds a member-name
 * field and an application date range. btnSure copies their values into three filter fields, and
 * loadData builds the query from those filters plus offset and limit. Results arrive through
 * observeList. The EventBus subscriber reloads from the first page whenever an audit screen
 * reports a pass or reject.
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
import com.melleria.interior.mvvm.common.bean.DrawerDateChooseBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.member.client.adapter.AuditChangeClientListAdapter
import com.melleria.interior.mvvm.member.client.viewmodel.AuditChangeClientListViewModel
import com.melleria.interior.mvvm.member.mode.recycle.ChangeClientBean

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class AuditChangeClientListActivity :
    RecyclerDrawerActivity<AuditChangeClientListViewModel>() {

    companion object {

        fun newInstance(mActivity: FragmentActivity) =
            Intent(mActivity, AuditChangeClientListActivity::class.java)

    }

    override fun settingTitleText(): Int = R.string.string_client_change_audit_list

    private var mMemberName = ""
    private var mStartTime = ""
    private var mEndTime = ""

    /**
     * Created with the activity and handed to the base class through getAdapter.
     */
    private var mAdapter: AuditChangeClientListAdapter = AuditChangeClientListAdapter(this)


    override fun getViewModel(): AuditChangeClientListViewModel = AuditChangeClientListViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Each drawer title shares its type with the input below it: type 1 pairs the name title with
        // its text box, and type 2 pairs the date title with its date range.
        initializeDrawerData {
            it.add(
                DrawerTitleBean(
                    type = 1,
                    title = "会员名称",
                    isCanClick = false
                )
            )
            it.add(
                DrawerEditBean(
                    type = 1,
                    hint = "请输入"
                )
            )
            it.add(
                DrawerTitleBean(
                    type = 2,
                    title = "申请时间",
                    isCanClick = false
                )
            )
            it.add(
                DrawerDateChooseBean(
                    type = 2,
                    startDate = "",
                    endDate = ""
                )
            )
        }
    }

    override fun addSubscriptions() {
        // Page data goes to showList; on failure both the code and the message go to showError.
        observeList(
            ChangeClientBean::class.java,
            success = {
                showList(it.data)
            }, fail = {
                showError(it.code, it.msg)
            })
    }

    override fun getAdapter(): BaseAdapter = mAdapter

    override fun loadData() {
        // Filters that were never set are sent as empty strings, since all three start as "".
        vm.getList(
            ArrayMap<String, Any>().apply {
                this["memberName"] = mMemberName
                this["startTime"] = mStartTime
                this["endTime"] = mEndTime
                this["offset"] = offset
                this["limit"] = limit
            }
        )
    }

    override fun btnSure(sureItems: List<DisplayableItem>) {
        // Cleared first, so a drawer item that is absent leaves its filter empty instead of
        // keeping the previous value; if several items of one kind are present, the last one wins.
        mMemberName = ""
        mStartTime = ""
        mEndTime = ""

        for (item in sureItems) {
            when (item) {
                is DrawerEditBean -> {
                    mMemberName = item.content
                }
                is DrawerDateChooseBean -> {
                    mStartTime = item.startDate
                    mEndTime = item.endDate
                }
            }
        }
    }


    /**
     * Receives the String that AuditChangeClientActivity posts under this tag after a pass or
     * reject; the value is unused. The offset is reset so the reload starts again from the first
     * page.
     */
    @Subscriber(tag = "receiptsAuditResult", mode = ThreadMode.MAIN)
    fun refreshData(tag: String) {
        resetOffset()
        showStatusLoading()
        loadData()
    }

}
