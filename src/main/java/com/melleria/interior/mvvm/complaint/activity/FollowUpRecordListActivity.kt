/*
 * Shows a list of follow-up records in either a read-only or an editable mode. A caller builds the
 * launch intent with newInstance. initData copies its extras into fields, loadData passes three of
 * them to the view model's getList, and addSubscriptions sends the list result to showNoMoreList
 * or sends the failure's code and message to showError. In edit mode a plus button opens
 * FollowUpRecordActivity for the same rellId. An event bus post tagged complaintFollowUpRecord
 * shows the loading state and reloads the list.
 */
package com.melleria.interior.mvvm.complaint.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.ktx.putPairs
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mode.bean.recycle.ComplaintV2FollowUpRecordBean
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.complaint.adapter.FollowUpRecordAdapter
import com.melleria.interior.mvvm.complaint.viewmodel.FollowUpRecordListViewModel

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class FollowUpRecordListActivity : RecyclerDrawerActivity<FollowUpRecordListViewModel>() {
    companion object {
        private const val INTENT_RELL_ID = "rellId"
        private const val INTENT_SYS_USER_ID = "sysUserId"
        private const val INTENT_HANDLE_ID = "handleId"
        private const val INTENT_TYPE = "type"

        const val TYPE_CHECK = 0
        const val TYPE_EDIT = 1

        /**
         * handleId defaults to an empty string and type to TYPE_CHECK, so callers that only view
         * records can pass just the first three arguments.
         */
        fun newInstance(
            mActivity: FragmentActivity, rellId: String?, sysUserId: String?, handleId: String? = "", type: Int = TYPE_CHECK
        ): Intent {
            val intent = Intent(mActivity, FollowUpRecordListActivity::class.java)
            intent.putPairs(
                INTENT_RELL_ID to rellId, INTENT_SYS_USER_ID to sysUserId, INTENT_HANDLE_ID to handleId, INTENT_TYPE to type
            )
            return intent
        }
    }

    override fun getTitleText(): String = "跟进记录"

    private var mType: Int = TYPE_CHECK

    private var mRellId: String = ""
    private var mSysUserId: String = ""
    private var mHandleId: String = ""

    override fun isShowDrawer(): Boolean = false

    override fun isShowPlus(): Boolean = mType == TYPE_EDIT

    override fun onPlusClick() {
        launchActivity(FollowUpRecordActivity.newInstance(this, mRellId))
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing or null extra becomes an empty string here, so getList never receives null
        // ids.
        mRellId = intent.getStringExtra(INTENT_RELL_ID) ?: ""
        mSysUserId = intent.getStringExtra(INTENT_SYS_USER_ID) ?: ""
        mHandleId = intent.getStringExtra(INTENT_HANDLE_ID) ?: ""
        mType = intent.getIntExtra(INTENT_TYPE, TYPE_CHECK)

        // The extras are copied before the base setup runs, so anything it calls, such as
        // isShowPlus or loadData, sees the intent's values instead of the defaults.
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        observeList<ComplaintV2FollowUpRecordBean>(success = {
            showNoMoreList(it.data)
        }, fail = {
            showError(it.code, it.msg)
        })
    }

    private val mAdapter = FollowUpRecordAdapter(this)

    override fun getAdapter(): BaseAdapter = mAdapter

    override fun getViewModel(): FollowUpRecordListViewModel = FollowUpRecordListViewModel()

    override fun loadData() {
        vm.getList(mRellId, mHandleId, mSysUserId)
    }

    @Subscriber(tag = "complaintFollowUpRecord", mode = ThreadMode.MAIN)
    fun onRefreshData(arg: String) {
        showStatusLoading()
        loadData()
    }
}
