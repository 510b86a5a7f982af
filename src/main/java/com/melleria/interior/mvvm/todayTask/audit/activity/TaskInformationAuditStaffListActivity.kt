/*
 * Lists the staff entries to audit for a single receipt, without the filter drawer. The receipt id
 * travels in the intent from newInstance to initData, and each loadData call sends only that id to
 * the view model. Results come back as TodayTaskInformationAuditBean lists through observeList,
 * and a "receiptsChange" event reloads the list while a loading state is shown.
 */
package com.melleria.interior.mvvm.todayTask.audit.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.todayTask.audit.adapter.TaskInformationAuditStaffAdapter
import com.melleria.interior.mvvm.todayTask.audit.viewmodel.TaskInformationAuditStaffListViewModel
import com.melleria.interior.mvvm.todayTask.mode.recycle.TodayTaskInformationAuditBean

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class TaskInformationAuditStaffListActivity :
    RecyclerDrawerActivity<TaskInformationAuditStaffListViewModel>() {

    private var mReceiptsId = ""
    private var mAdapter = TaskInformationAuditStaffAdapter(this)

    override fun getViewModel(): TaskInformationAuditStaffListViewModel {
        return TaskInformationAuditStaffListViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Read before super.initData so the id is set before any base-class setup that may start
        // loading. A missing extra becomes an empty string.
        mReceiptsId = intent.getStringExtra(INTENT_RECEIPTS_ID) ?: ""
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        observeList<TodayTaskInformationAuditBean>(
            dataType = TodayTaskInformationAuditBean::class.java,
            success = { bean -> showList(bean.data) },
            fail = { showError(it.code, it.msg) }
        )
    }

    override fun getAdapter(): BaseAdapter = mAdapter

    override fun loadData() {
        // No paging or filter values are sent, only the receipt id taken from the intent.
        vm.getData(mReceiptsId)
    }

    /**
     * Main-thread handler that shows the loading state and fetches again for the receipt id stored
     * from the intent.
     */
    @Subscriber(tag = "receiptsChange", mode = ThreadMode.MAIN)
    fun refreshData(receiptsId: String) {
        resetOffset()
        showStatusLoading()
        loadData()
    }

    override fun isShowDrawer(): Boolean {
        return false
    }

    override fun settingTitleText(): Int {
        return R.string.string_to_audit
    }

    companion object {

        private const val INTENT_RECEIPTS_ID = "receiptsId"

        fun newInstance(
            activity: FragmentActivity, receiptsId: String?
        ): Intent {
            return Intent(activity, TaskInformationAuditStaffListActivity::class.java).also {
                it.putExtra(INTENT_RECEIPTS_ID, receiptsId)
            }
        }
    }
}
