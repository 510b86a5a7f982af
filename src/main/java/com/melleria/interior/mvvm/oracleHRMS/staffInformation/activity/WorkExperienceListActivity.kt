/*
 * Lists one staff member's work-experience records, lets the user delete a record and opens the
 * add form. loadData asks StaffPerformanceRecordListViewModel for the records, the list observer
 * shows them, and a successful delete fetches them again. Whether the plus button shows, and the
 * flag sent with the fetch, both come from the showPlus extra. The list also reloads whenever a
 * receiptsChange event arrives, which WorkExperienceActivity posts after a successful save.
 */
package com.melleria.interior.mvvm.oracleHRMS.staffInformation.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.oracleHRMS.mode.recyle.StaffPerformanceRecordBean
import com.melleria.interior.mvvm.oracleHRMS.staffInformation.adapter.WorkExperienceListAdapter
import com.melleria.interior.mvvm.oracleHRMS.staffInformation.viewModel.StaffPerformanceRecordListViewModel
import com.zx.zxutils.util.ZXDialogUtil
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class WorkExperienceListActivity : RecyclerDrawerActivity<StaffPerformanceRecordListViewModel>() {

    companion object {
        private const val INTENT_IS_EDIT = "showPlus"
        private const val INTENT_STAFF_ID = "staffId"

        fun newInstance(activity: FragmentActivity, staffId: String, isEdit: Boolean = false): Intent {
            val intent = Intent(activity, WorkExperienceListActivity::class.java)
            intent.putExtra(INTENT_STAFF_ID, staffId)
            intent.putExtra(INTENT_IS_EDIT, isEdit)
            return intent
        }
    }

    /**
     * This starts as true, but initData replaces it with the extra, whose default is false, so an
     * Intent without the extra gives a list without the plus button.
     */
    private var mIsEdit = true

    /**
     * The adapter passes the clicked index. The item at that index in contentItems is cast to
     * StaffPerformanceRecordBean and a confirmation dialog is shown. Only the confirm button calls
     * vm.delete, with an empty id when the record has none.
     */
    private var mAdapter = WorkExperienceListAdapter(this) { idx ->
        val record = contentItems[idx] as StaffPerformanceRecordBean
        ZXDialogUtil.showYesNoDialog(
            this,
            "删除！",
            "是否要删除此工作经历信息?",
            "确定",
            "取消",
            { dialog2, _ ->
                vm.delete(record.id ?: "")
                dialog2.dismiss()
            },
            { dialog2, _ ->
                dialog2.dismiss()
            },
            false
        )
    }
    private var mStaffId = ""

    override fun initData(savedInstanceState: Bundle?) {
        mIsEdit = intent.getBooleanExtra(INTENT_IS_EDIT, false)
        mStaffId = intent.getStringExtra(INTENT_STAFF_ID) ?: ""
        super.initData(savedInstanceState)
    }

    override fun getViewModel(): StaffPerformanceRecordListViewModel = StaffPerformanceRecordListViewModel()

    override fun addSubscriptions() {
        observeList(StaffPerformanceRecordBean::class.java, success = {
            showList(it.data)
        }, fail = {
            showError(it.code,it.msg)
        })
        // String results here come from delete. On success the status is set to loading and the
        // list is fetched again.
        observe(String::class.java, success = {
            show("删除成功")
            showStatusLoading()
            loadData()
            dissLoadingDialog()
        }, fail = {
            it.msg?.let { msg -> show(msg) }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("正在删除")
        })
    }

    override fun settingTitleText(): Int = R.string.string_work_experience

    override fun getAdapter(): BaseAdapter = mAdapter

    override fun loadData() {
        vm.getRecord(mStaffId, "1", mIsEdit)
    }

    override fun isShowPlus(): Boolean = mIsEdit

    override fun onPlusClick() {
        // Opens the form in add mode (1) with an empty receiptsId.
        launchActivity(WorkExperienceActivity.newInstance(this,mStaffId,"",1))
    }

    override fun isShowDrawer(): Boolean = false

    @Subscriber(tag = "receiptsChange", mode = ThreadMode.MAIN)
    fun refreshData(flag: String) {
        // Runs on the main thread, as ThreadMode.MAIN requests, and reloads the whole list behind
        // the loading status.
        showStatusLoading()
        loadData()
    }
}
