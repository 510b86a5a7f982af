/*
 * Lists one staff member's in-company job history records and lets the user delete them. loadData
 * asks the view model for the records of mStaffId, passing along the edit flag. The list observer
 * fills the recycler. The String observer handles the result of a delete that the adapter's
 * confirm dialog starts, and reloads the list when it succeeds. A post tagged receiptsChange also
 * reloads the list.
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
import com.melleria.interior.mvvm.oracleHRMS.staffInformation.adapter.OurCompanyRecordListAdapter
import com.melleria.interior.mvvm.oracleHRMS.staffInformation.viewModel.StaffPerformanceRecordListViewModel
import com.zx.zxutils.util.ZXDialogUtil

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class OurCompanyRecordListActivity : RecyclerDrawerActivity<StaffPerformanceRecordListViewModel>() {

    companion object {
        private const val INTENT_STAFF_ID = "staffId"
        private const val INTENT_IS_EDIT = "showPlus"

        /**
         * isEdit is stored under the "showPlus" key. Leaving it out gives false, so the list opens
         * with no plus button.
         */
        fun newInstance(activity: FragmentActivity, staffId: String, isEdit: Boolean = false): Intent {
            return Intent(activity, OurCompanyRecordListActivity::class.java)
                    .putExtra(INTENT_STAFF_ID, staffId)
                    .putExtra(INTENT_IS_EDIT, isEdit)
        }
    }

    private var mStaffId = ""
    /**
     * This initial true never takes effect, because initData always overwrites it and a missing
     * extra there yields false.
     */
    private var mIsEdit = true

    /**
     * The callback receives the tapped item's position in contentItems. The delete request is sent
     * only after the user confirms, and a null id is sent as an empty string.
     */
    private val mAdapter = OurCompanyRecordListAdapter(this) {
        val bean = contentItems[it] as StaffPerformanceRecordBean

        ZXDialogUtil.showYesNoDialog(this, "删除！", "是否要删除此本公司任职履历信息?", "确定", "取消", { di, _ ->
            vm.delete(bean.id ?: "")
            di.dismiss()
        }, { di, _ ->
            di.dismiss()
        }, false)
    }


    /**
     * Extras are read before super.initData so the staff id and edit flag are already set when the
     * base setup runs.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mIsEdit = intent.getBooleanExtra(INTENT_IS_EDIT,false)
        mStaffId = intent.getStringExtra(INTENT_STAFF_ID) ?: ""
        super.initData(savedInstanceState)
    }

    override fun getViewModel(): StaffPerformanceRecordListViewModel {
        return StaffPerformanceRecordListViewModel()
    }

    override fun addSubscriptions() {
        observeList(StaffPerformanceRecordBean::class.java, success = {
            showList(it.data)
        }, fail = {
            showError(it.code, it.msg)
        })

        // On a successful delete, the list goes back to the loading state and is fetched again so
        // the removed entry disappears. The "正在删除" dialog opened by the loading callback is
        // dismissed on both success and failure.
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

    override fun getAdapter(): BaseAdapter = mAdapter

    override fun loadData() {
        vm.getRecord(mStaffId, "2", mIsEdit)
    }

    /**
     * 是否显示默认的"+"按钮
     */
    override fun isShowPlus(): Boolean = mIsEdit

    override fun onPlusClick() {
        launchActivity(OurCompanyRecordActivity.newInstance(this, mStaffId, "", 1))
    }

    override fun isShowDrawer(): Boolean {
        return false
    }

    /**
     * Any post tagged receiptsChange, delivered on the main thread, puts the list back into
     * loading state and fetches it again for the same staff id.
     */
    @Subscriber(tag = "receiptsChange", mode = ThreadMode.MAIN)
    fun refreshData(flag: String) {
        showStatusLoading()
        loadData()
    }

    override fun settingTitleText(): Int {
        return R.string.string_our_company_record
    }
}
