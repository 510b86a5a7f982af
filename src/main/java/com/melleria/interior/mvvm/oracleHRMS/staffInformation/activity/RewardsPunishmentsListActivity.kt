/*
 * Lists a staff member's reward/punishment records with a recycler screen that has no drawer. The
 * plus button appears only when the intent's edit flag is set, and it opens the editor in add
 * mode. The adapter's callback asks for confirmation and then deletes by id. A successful delete
 * reloads the list. The list also reloads when the editor posts "receiptsChange" after a submit.
 */
package com.melleria.interior.mvvm.oracleHRMS.staffInformation.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.oracleHRMS.mode.recyle.StaffPerformanceRecordBean
import com.melleria.interior.mvvm.oracleHRMS.staffInformation.adapter.RewardsPunishmentsListAdapter
import com.melleria.interior.mvvm.oracleHRMS.staffInformation.viewModel.StaffPerformanceRecordListViewModel
import com.zx.zxutils.util.ZXDialogUtil
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class RewardsPunishmentsListActivity : RecyclerDrawerActivity<StaffPerformanceRecordListViewModel>() {

    companion object {
        private const val INTENT_STAFF_ID = "staffId"
        private const val INTENT_IS_EDIT = "showPlus"
        /**
         * The edit flag is stored under the key "showPlus" and also decides whether the plus
         * button is shown.
         */
        fun newInstance(activity: FragmentActivity, staffId: String, isEdit: Boolean = false): Intent {
            val intent = Intent(activity, RewardsPunishmentsListActivity::class.java)
            intent.putExtra(INTENT_STAFF_ID, staffId)
            intent.putExtra(INTENT_IS_EDIT, isEdit)
            return intent
        }
    }

    override fun getViewModel(): StaffPerformanceRecordListViewModel {
        return StaffPerformanceRecordListViewModel()
    }

    /**
     * The callback gets the item's position in contentItems. Confirming deletes the record by its
     * id, or by "" when the id is null; either button closes the dialog.
     */
    private var mAdapter :RewardsPunishmentsListAdapter = RewardsPunishmentsListAdapter(this) { i->
        val bean = contentItems[i] as StaffPerformanceRecordBean
        ZXDialogUtil.showYesNoDialog(
                this,
                "删除！",
                "是否要删除此奖惩信息?",
                "确定",
                "取消",
                {
                    dialog: DialogInterface, _: Int ->
                    vm.delete(bean.id ?: "")
                    dialog.dismiss()
                },
                {
                    dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                },
                false
        )
    }
    private var mStaffId = ""
    /**
     * The initial true is always replaced in initData by the extra, which defaults to false.
     */
    private var mIsEdit = true
    override fun initData(savedInstanceState: Bundle?) {
        mIsEdit = intent.getBooleanExtra(INTENT_IS_EDIT, false)
        mStaffId = intent.getStringExtra(INTENT_STAFF_ID) ?: ""
        super.initData(savedInstanceState)
    }

    override fun getAdapter(): BaseAdapter {
        return mAdapter
    }


    override fun addSubscriptions() {
        observeList(StaffPerformanceRecordBean::class.java,
                success = {
                    showList(it.data)
                }, fail = {
            showError(it.code, it.msg)
        })
        // String results here are delete outcomes. Success switches to the loading state and
        // fetches the list again before the progress dialog is closed.
        observe(String::class.java, success =  {
            "删除成功".show()
            showStatusLoading()
            loadData()
            dissLoadingDialog()
        },
                fail = {
                    it.msg?.show()
                    dissLoadingDialog()
                },
                loading = {
                    showLoadingDialog("正在删除")
                })
    }

    override fun loadData() {
        // The edit flag is passed to the view model along with the staff id and kind.
        vm.getRecord(mStaffId, "4", mIsEdit)
    }

    override fun settingTitleText(): Int {
        return R.string.string_reward_punishment_information
    }

    override fun isShowPlus(): Boolean {
        return mIsEdit
    }

    override fun isShowDrawer(): Boolean {
        return false
    }

    override fun onPlusClick() {
        // This opens the editor in add mode with an empty receipts id, so it starts from an empty
        // form.
        launchActivity(RewardsPunishmentsActivity.newInstance(this, mStaffId, "", 1))
    }

    /**
     * Receives on the main thread the event that RewardsPunishmentsActivity posts after a
     * successful submit; the flag value is not used.
     */
    @Subscriber(tag = "receiptsChange", mode = ThreadMode.MAIN)
    fun refreshData(flag: String) {
        showStatusLoading()
        loadData()
    }
}
