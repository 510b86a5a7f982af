/*
 * Shows a paged list of task information that can be filtered from a side drawer. initData builds
 * the drawer's filter sections, and btnSure copies the confirmed drawer items into five filter
 * fields. loadData turns those fields into a query map for the view model, and addSubscriptions
 * sends the resulting TodayTaskInformationBean to showList, or its message to showError. An event
 * bus message tagged "receiptsChange" reloads the list from its first page on the main thread.
 */
package com.melleria.interior.mvvm.todayTask.pending.activity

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
import com.melleria.interior.mvvm.todayTask.mode.recycle.TodayTaskInformationBean
import com.melleria.interior.mvvm.todayTask.pending.adapter.TaskInformationPendingAdapter
import com.melleria.interior.mvvm.todayTask.pending.viewmodel.TaskInformationPendingViewModel
import com.melleria.interior.util.TodayTaskInformationFiltrate

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class TaskInformationPendingActivity : RecyclerDrawerActivity<TaskInformationPendingViewModel>() {


    private var mOrgice: String = ""
    private var mBeginTime: String = ""
    private var mEndTime: String = ""
    /**
     * TOTAL marks "no filter" for type and applicant; loadData sends an empty string in its place,
     * so the query never carries TOTAL itself.
     */
    private var mType: String = TodayTaskInformationFiltrate.TOTAL
    private var mApplicant: String = TodayTaskInformationFiltrate.TOTAL
    private var mAdapter = TaskInformationPendingAdapter(this)
    companion object {
        fun newInstance(activity: FragmentActivity): Intent {
            return Intent(activity, TaskInformationPendingActivity::class.java)
        }
    }
    override fun getViewModel(): TaskInformationPendingViewModel {
        return TaskInformationPendingViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The numbers 1 to 4 group each title with its items, and btnSure reads 3 and 4 back from
        // DrawerContentBean.type to tell task-type choices from receive-type choices, so these
        // numbers must stay in step with the when branches there.
        initializeDrawerData { data ->
            data.add(DrawerTitleBean(1, "下发人", false, false, 0))
            data.add(DrawerEditBean(1, "", "请输入"))
            data.add(DrawerTitleBean(2, "执行日期", false, false, 0))
            data.add(DrawerDateChooseBean(2, "", ""))
            data.add(DrawerTitleBean(3, "任务类型"))
            drawerContentList(
                data, 3,
                TodayTaskInformationFiltrate.TYPE_TEXT_FILTRATE,
                TodayTaskInformationFiltrate.TOTAL
            )
            data.add(DrawerTitleBean(4, "接收类型"))
            drawerContentList(
                data, 4,
                TodayTaskInformationFiltrate.RECEIVE_TYPE_TEXT_FILTRATE,
                TodayTaskInformationFiltrate.TOTAL
            )
        }
    }


    override fun addSubscriptions() {
        observeList(
            TodayTaskInformationBean::class.java,
            success = { data ->
                showList(data.data)
            },
            fail = { showError(it.msg) }
        )
    }

    override fun getAdapter(): BaseAdapter {
        return mAdapter
    }

    override fun settingTitleText(): Int {
        return R.string.string_assign_mission_list
    }

    override fun loadData() {
        // Keys and values are built fresh on each call from the current filter fields, so a reload
        // always reflects the last confirmed drawer state.
        var queryDict = ArrayMap<String, Any>().apply {
            put("orgice", mOrgice)
            put(
                "receiverType",
                if (mApplicant == TodayTaskInformationFiltrate.TOTAL) "" else mApplicant
            )
            put("beginTime", mBeginTime)
            put("endTime", mEndTime)
            put("type", if (mType != TodayTaskInformationFiltrate.TOTAL) mType else "")
            // Limit and offset come from the base class's paging state, which refreshData rewinds
            // through resetOffset.
            put("limit", getLimit())
            put("offset", getOffset())
            put("kind", "1")
        }
        getVm().getData(queryDict)
    }


    override fun btnSure(sureItems: List<DisplayableItem>) {
        // Every field is cleared before the loop, so a drawer section with no confirmed item falls
        // back to empty or TOTAL instead of keeping the earlier choice.
        mOrgice = ""
        mBeginTime = ""
        mEndTime = ""
        mType = TodayTaskInformationFiltrate.TOTAL
        mApplicant = TodayTaskInformationFiltrate.TOTAL
        sureItems.forEach { item ->
            when (item) {
                is DrawerEditBean -> {
                    mOrgice = item.content
                }
                is DrawerDateChooseBean -> {
                    mBeginTime = item.startDate
                    mEndTime = item.endDate
                }
                is DrawerContentBean -> {
                    // Only section types 3 and 4 are mapped; a DrawerContentBean with any other
                    // type changes no filter.
                    when (item.type) {
                        3 -> {
                            mType = item.id
                        }
                        4 -> {
                            mApplicant = item.id
                        }
                    }
                }
            }
        }
    }

    @Subscriber(tag = "receiptsChange", mode = ThreadMode.MAIN)
    fun refreshData(receiptsId: String) {
        // The offset is reset before loadData so the query asks for the first page, and
        // showStatusLoading puts up the loading state while the view model fetches it.
        resetOffset()
        showStatusLoading()
        loadData()
    }
}
