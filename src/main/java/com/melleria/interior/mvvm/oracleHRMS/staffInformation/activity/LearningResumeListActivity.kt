/*
 * Lists a staff member's learning-history records, and lets records be added or deleted when the
 * screen is opened in edit mode. initData reads the staff ID and edit flag before the base class
 * runs. loadData asks the view model for the records, and the list observer passes them to
 * showList. The adapter's callback asks for confirmation and then deletes a record, and a
 * successful delete reloads the list. A "receiptsChange" event posted by the detail screen after
 * an add or edit also reloads it.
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
import com.melleria.interior.mvvm.oracleHRMS.staffInformation.adapter.LearningResumeListAdapter
import com.melleria.interior.mvvm.oracleHRMS.staffInformation.viewModel.StaffPerformanceRecordListViewModel
import com.zx.zxutils.util.ZXDialogUtil

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class LearningResumeListActivity :
    RecyclerDrawerActivity<StaffPerformanceRecordListViewModel>() {

    /**
     * The callback receives the row position and reads that row's record from contentItems. A null
     * record ID is sent to delete as an empty string.
     */
    private val mAdapter = LearningResumeListAdapter(this) {
        val bean = contentItems[it] as StaffPerformanceRecordBean
        ZXDialogUtil.showYesNoDialog(this, "删除！", "是否要删除此学习经历信息?", "确定", "取消", { di, _ ->
            vm.delete(bean.id ?: "")
            di.dismiss()
        }, { di, _ ->
            di.dismiss()
        }, false)
    }

    // 员工ID
    private var mStaffId = ""
    // 是否可编辑
    private var mIsEdit = true

    companion object {
        private const val INTENT_STAFF_ID = "staffId"
        private const val INTENT_IS_EDIT = "isEdit"

        /**
         * @param staffId 传入的员工ID
         */
        fun newInstance(activity: FragmentActivity, staffId: String, isEdit: Boolean = false) =
            Intent(activity, LearningResumeListActivity::class.java).apply {
                putExtra(INTENT_STAFF_ID, staffId)
                putExtra(INTENT_IS_EDIT, isEdit)
            }
    }

    override fun getViewModel(): StaffPerformanceRecordListViewModel =
        StaffPerformanceRecordListViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        mIsEdit = intent.getBooleanExtra(INTENT_IS_EDIT, false)
        mStaffId = intent.getStringExtra(INTENT_STAFF_ID) ?: ""
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        observeList(StaffPerformanceRecordBean::class.java, success = {
            showList(it.data as MutableList<StaffPerformanceRecordBean>?)
        }, fail = {
            showError(it.code, it.msg)
        })

        // A String result means the delete succeeded, so the list goes back to loading and is
        // fetched again.
        observe(String::class.java, success = {
            show("删除成功")
            showStatusLoading()
            loadData()
            dissLoadingDialog()
        }, fail = {
            it.msg?.let { it1 -> show(it1) }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("正在删除")
        })
    }

    override fun getAdapter(): BaseAdapter = mAdapter

    override fun loadData() {
        // The edit flag is passed along with the staff ID and kind "6".
        vm.getRecord(mStaffId, "6", mIsEdit)
    }

    /**
     * 是否显示加号
     */
    override fun isShowPlus(): Boolean = mIsEdit

    /**
     * 加号点击事件
     */
    override fun onPlusClick() {
        // An empty record ID with action type 1 opens the detail screen as a blank add form.
        launchActivity(LearningResumeActivity.newInstance(this, mStaffId, "", 1))
    }

    /**
     * The tag matches the event the detail screen posts after a submit. The flag value is not
     * used; any event triggers a reload.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "receiptsChange")
    fun refreshData(flag: String) {
        showStatusLoading()
        loadData()
    }

    override fun isShowDrawer(): Boolean = false

    override fun settingTitleText(): Int = R.string.string_learning_resume
}
