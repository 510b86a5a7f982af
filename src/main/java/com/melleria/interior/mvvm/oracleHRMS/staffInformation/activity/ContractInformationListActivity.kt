/*
 * Lists the contract records of one staff member and lets them be deleted or added. The intent
 * extras supply the staff id and an edit flag, and loadData passes both to the view model. A
 * delete starts from the adapter's callback, goes through a confirm dialog to vm.delete, and comes
 * back through the String observer, which reloads the list. An event bus post tagged
 * "receiptsChange" also reloads the list, and the plus button only appears in edit mode.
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
import com.melleria.interior.mvvm.oracleHRMS.staffInformation.adapter.ContractInformationListAdapter
import com.melleria.interior.mvvm.oracleHRMS.staffInformation.viewModel.StaffPerformanceRecordListViewModel
import com.zx.zxutils.util.ZXDialogUtil

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * 合同信息
 */
class ContractInformationListActivity: RecyclerDrawerActivity<StaffPerformanceRecordListViewModel>() {

    companion object {

        /**
         * Extra keys shared by newInstance and initData, so the two stay in sync.
         */
        private const val INTENT_STAFF_ID = "staffId"
        private const val INTENT_IS_EDIT = "isEdit"

        /**
         * The staff id is required, and isEdit is false when the caller leaves it out.
         */
        fun newInstance(activity: FragmentActivity, staffId: String, isEdit: Boolean = false): Intent {
            return Intent(activity, ContractInformationListActivity::class.java).apply {
                putExtra(INTENT_STAFF_ID, staffId)
                putExtra(INTENT_IS_EDIT, isEdit)
            }
        }
    }

    /**
     * The callback gets an adapter position and casts that contentItems entry, so the list must
     * hold only StaffPerformanceRecordBean. Only the confirm button calls delete, and a null id is
     * sent as an empty string.
     */
    private var mAdapter = ContractInformationListAdapter(this) { position: Int ->
        val bean = contentItems[position] as StaffPerformanceRecordBean
        ZXDialogUtil.showYesNoDialog(this, "删除！", "是否要删除此合同信息?", "确定", "取消", { dia, _ ->
            vm.delete(bean.id.orEmpty())
            dia.dismiss()
        }, { dia, _ ->
            dia.dismiss()
        }, false)
    }

    private var mStaffId = ""
    private var mIsEdit = true

    override fun getViewModel(): StaffPerformanceRecordListViewModel {
        return StaffPerformanceRecordListViewModel()
    }

    override fun initData(bundle: Bundle?) {
        // A missing extra reads as false, which replaces the field's initial true.
        mIsEdit = intent.getBooleanExtra(INTENT_IS_EDIT, false)
        mStaffId = intent.getStringExtra(INTENT_STAFF_ID).orEmpty()
        // The extras are read before super, so the fields already hold the intent values when the
        // base setup runs.
        super.initData(bundle)
    }

    override fun addSubscriptions() {
        observeList(StaffPerformanceRecordBean::class.java, success = { showList(it.data) }, fail = { showError(it.code, it.msg) })

        // Every String result here is treated as the result of a delete. On success it shows a
        // toast, shows the loading state, reloads, and closes the dialog opened by the loading
        // callback.
        observe(String::class.java, success = {
            "删除成功".show()
            showStatusLoading()
            loadData()
            dissLoadingDialog()
        }, fail = {
            it.msg?.show()
            dissLoadingDialog()
        }, loading = {

            showLoadingDialog("正在删除")
        })
    }

    override fun getAdapter(): BaseAdapter {
        return mAdapter
    }

    override fun isShowDrawer() = false

    override fun loadData() {
        // The "5" argument and the edit flag are passed through unchanged.
        vm.getRecord(mStaffId, "5", mIsEdit)
    }

    override fun settingTitleText() = R.string.string_contract_information

    /**
     * Runs on the main thread, and the flag is ignored, so any post with this tag triggers a
     * reload.
     */
    @Subscriber(tag = "receiptsChange", mode = ThreadMode.MAIN)
    fun refreshData(flag: String) {
        showStatusLoading()
        loadData()
    }

    override fun isShowPlus(): Boolean {
        return mIsEdit
    }

    override fun onPlusClick() {
        // Opens the contract editor for this staff id with an empty string and 1 as the other
        // arguments.
        launchActivity(ContractInformationActivity.newInstance(this, mStaffId, "", 1))
    }
}
