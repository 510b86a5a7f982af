/*
 * Shows the audit record for one receipt and user in a four-column grid, with the drawer turned
 * off. newInstance packs the receipt id, user id and record type into the intent, and initData
 * unpacks them into fields. loadData then passes them, with the column count, to the view model's
 * getRecord. Results arrive as DisplayableItem lists through observeList and go to showList, or to
 * showError with code and message.
 */
package com.melleria.interior.mvvm.todayTask.audit.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.putPairs
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.todayTask.audit.adapter.TaskInformationAuditRecordAdapter
import com.melleria.interior.mvvm.todayTask.audit.viewmodel.TaskInformationAuditRecordViewModel

class TaskInformationAuditRecordActivity :
    RecyclerDrawerActivity<TaskInformationAuditRecordViewModel>() {
    /**
     * Holds TYPE_FEEDBACK or TYPE_TASK, and stays 0 when the intent has no type extra.
     */
    private var mType = 0
    private var mReceiptsId = ""
    private var mUserId = ""
    /**
     * Used both as the grid span count and as the value passed to getRecord, so the request and
     * the grid share one column count.
     */
    private val rowSize = 4

    private var mAdapter = TaskInformationAuditRecordAdapter(this)

    override fun getViewModel(): TaskInformationAuditRecordViewModel {
        return TaskInformationAuditRecordViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The extras are read before super.initData so the fields are filled before any base-class
        // setup that may use them. Null strings become empty strings.
        mReceiptsId = intent.getStringExtra(INTENT_RECEIPTS_ID) ?: ""
        mUserId = intent.getStringExtra(INTENT_USER_ID) ?: ""
        mType = intent.getIntExtra(INTENT_TYPE, 0)
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        observeList<DisplayableItem>(
            dataType = DisplayableItem::class.java,
            success = { bean -> showList(bean.data) },
            fail = { showError(it.code, it.msg) }
        )
    }

    override fun getAdapter(): BaseAdapter = mAdapter

    override fun loadData() {
        vm.getRecord(mType, mReceiptsId, mUserId, rowSize)
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(this, rowSize)
    }

    override fun isShowDrawer(): Boolean {
        return false
    }

    override fun settingTitleText(): Int {
        return R.string.string_audit_record
    }

    companion object {
        private const val INTENT_RECEIPTS_ID = "receiptsId"
        private const val INTENT_TYPE = "type"
        private const val INTENT_USER_ID = "userId"
        const val TYPE_FEEDBACK = 1

        const val TYPE_TASK = 2

        /**
         * Null receipt or user ids are accepted here; initData turns them into empty strings when
         * it reads them back.
         */
        fun newInstance(
            activity: FragmentActivity,
            receipts: String?,
            userId: String?,
            type: Int
        ): Intent {
            val intent = Intent(activity, TaskInformationAuditRecordActivity::class.java)
            intent.putPairs(
                INTENT_RECEIPTS_ID to receipts,
                INTENT_USER_ID to userId,
                INTENT_TYPE to type
            )
            return intent
        }
    }
}
