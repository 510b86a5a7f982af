/*
 * Lists one staff member's training experience records (kind "3") and, when opened with isEdit,
 * allows adding and deleting them. List results arrive through observeList, and the String
 * observer handles delete results by fetching again. TrainingExperienceActivity posts
 * "receiptsChange" after a submit, and refreshData receives it on the main thread and reloads.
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
import com.melleria.interior.mvvm.oracleHRMS.staffInformation.adapter.TrainingExperienceListAdapter
import com.melleria.interior.mvvm.oracleHRMS.staffInformation.viewModel.StaffPerformanceRecordListViewModel
import com.zx.zxutils.util.ZXDialogUtil
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class TrainingExperienceListActivity : RecyclerDrawerActivity<StaffPerformanceRecordListViewModel>() {

    companion object {
        private const val INTENT_STAFF_ID = "staffId"
        private const val INTENT_IS_EDIT = "isEdit"

        /**
         * isEdit defaults to false, which gives a read-only list without the plus button.
         */
        fun newInstance(activity: FragmentActivity, staffId: String, isEdit: Boolean = false): Intent {
            val intent = Intent(
                activity, TrainingExperienceListActivity::class.java
            )
            intent.putExtra(INTENT_STAFF_ID, staffId)
            intent.putExtra(INTENT_IS_EDIT, isEdit)
            return intent
        }
    }

    private var mStaffId = ""
    /**
     * Overwritten in initData, where a missing extra reads as false.
     */
    private var mIsEdit = true
    /**
     * Row delete callback: only the dialog's confirm button calls vm.delete, with an empty string
     * when the record id is null.
     */
    private var mAdapter = TrainingExperienceListAdapter(this) { position ->
        val record = contentItems[position] as StaffPerformanceRecordBean
        ZXDialogUtil.showYesNoDialog(
            this,
            "删除！",
            "是否要删除此培训经历信息?",
            "确定",
            "取消",
            { dialog, which ->
                vm.delete(record.id ?: "")
                dialog.dismiss()
            },
            { dialog, which -> dialog.dismiss() },
            false)
    }

    override fun isShowDrawer(): Boolean {
        return false
    }

    override fun getViewModel(): StaffPerformanceRecordListViewModel {
        return StaffPerformanceRecordListViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        mIsEdit = intent.getBooleanExtra(INTENT_IS_EDIT, false)
        mStaffId = intent.getStringExtra(INTENT_STAFF_ID) ?: ""
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        observeList(StaffPerformanceRecordBean::class.java, success = {
            showList(it.data)
        }, fail = {
            showError(it.code, it.msg)
        })
        // On a successful delete, the list returns to its loading state and is fetched again.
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

    override fun getAdapter(): BaseAdapter {
        return mAdapter
    }

    override fun loadData() {
        vm.getRecord(mStaffId, "3", mIsEdit)
    }

    override fun settingTitleText(): Int {
        return R.string.string_training_experience
    }

    override fun isShowPlus(): Boolean {
        return mIsEdit
    }

    override fun onPlusClick() {
        // Opens the form in mode 1 with an empty receipts id, so it starts blank and submits
        // through add.
        launchActivity(TrainingExperienceActivity.newInstance(this, mStaffId, "", 1))
    }

    @Subscriber(tag = "receiptsChange", mode = ThreadMode.MAIN)
    fun refreshData(flag: String) {
        showStatusLoading()
        loadData()
    }
}
