/*
 * Shows a paged list of task-information records for auditing, filtered from a side drawer by
 * execution date range and receive type. initData fills the drawer, btnSure copies the confirmed
 * drawer choices into the three filter fields, and loadData turns those fields plus the base
 * class's limit and offset into a request map for the view model. Results arrive through the
 * observeList subscription and go to showList, or to showError on failure. A "receiptsChange"
 * event restarts the list from the first page with the current filters.
 */
package com.melleria.interior.mvvm.todayTask.audit.activity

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
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.todayTask.audit.adapter.TaskInformationAuditAdapter
import com.melleria.interior.mvvm.todayTask.mode.recycle.TodayTaskInformationBean
import com.melleria.interior.mvvm.todayTask.pending.viewmodel.TaskInformationPendingViewModel
import com.melleria.interior.util.TodayTaskInformationFiltrate

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class TaskInformationAuditListActivity : RecyclerDrawerActivity<TaskInformationPendingViewModel>() {
    private var mBeginTime = ""
    private var mEndTime = ""
    /**
     * Starts at TOTAL, which stands for no applicant filter; loadData sends it as an empty string.
     */
    private var mApplicant = TodayTaskInformationFiltrate.TOTAL
    private var mAdapter = TaskInformationAuditAdapter(this)

    override fun getViewModel(): TaskInformationPendingViewModel {
        return TaskInformationPendingViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        initializeDrawerData { items ->
            run {
                // Each title shares its type value with the content below it. The date chooser
                // starts with empty dates, so no date range is sent until the user picks one.
                items.add(DrawerTitleBean(title = "执行日期", isCanClick = false, type = 1))
                items.add(DrawerDateChooseBean(type = 1, startDate = "", endDate = ""))
                items.add(DrawerTitleBean(title = "接收类型", type = 2))
                // The receive-type options are built under type 2 from RECEIVE_TYPE_TEXT_FILTRATE,
                // and TOTAL is passed along, the same value mApplicant holds when unfiltered.
                drawerContentList(
                    items,
                    2,
                    TodayTaskInformationFiltrate.RECEIVE_TYPE_TEXT_FILTRATE,
                    TodayTaskInformationFiltrate.TOTAL
                )
            }
        }
    }

    override fun addSubscriptions() {
        observeList<TodayTaskInformationBean>(
            dataType = TodayTaskInformationBean::class.java,
            success = { bean -> showList(bean.data) },
            fail = { showError(it.msg) }
        )
    }

    override fun getAdapter(): BaseAdapter = mAdapter

    override fun loadData() {
        val map = ArrayMap<String, Any>()
        // Choosing the TOTAL option sends an empty applicant, so the request carries no applicant
        // filter.
        map["applicant"] = if (mApplicant == TodayTaskInformationFiltrate.TOTAL) "" else mApplicant
        map["beginTime"] = mBeginTime
        map["endTime"] = mEndTime
        // Paging values come from the base class, and refreshData resets the offset so the next
        // request starts at the first page.
        map["limit"] = getLimit()
        map["offset"] = getOffset()
        map["kind"] = "2"
        vm.getData(map)
    }

    /**
     * The fields are reset first, so a filter missing from sureItems falls back to no filter. For
     * example, if only a DrawerContentBean is confirmed, both times stay empty and mApplicant
     * takes its id. If several content beans appear, the last one wins.
     */
    override fun btnSure(sureItems: List<DisplayableItem>) {
        mBeginTime = ""
        mEndTime = ""
        mApplicant = TodayTaskInformationFiltrate.TOTAL
        for (item in sureItems) {
            if (item is DrawerDateChooseBean) {
                mBeginTime = item.startDate
                mEndTime = item.endDate
            } else if (item is DrawerContentBean) {
                mApplicant = item.id
            }
        }
    }

    /**
     * Runs on the main thread when a "receiptsChange" event is posted. It shows the loading state
     * and fetches again from the first page with the current filters.
     */
    @Subscriber(tag = "receiptsChange", mode = ThreadMode.MAIN)
    fun refreshData(receiptsId: String) {
        resetOffset()
        showStatusLoading()
        loadData()
    }

    override fun settingTitleText(): Int {
        return R.string.string_task_audit_list
    }

    companion object {
        fun newInstance(activity: FragmentActivity): Intent =
            Intent(activity, TaskInformationAuditListActivity::class.java)
    }
}
