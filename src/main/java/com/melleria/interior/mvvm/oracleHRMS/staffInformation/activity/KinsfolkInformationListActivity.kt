/*
 * Lists a staff member's relative records and, depending on the launch mode, lets the user add or
 * delete them. The mode decides whether the audit list or the normal list is fetched. Deleting
 * goes through a confirmation dialog, and the list reloads after a successful delete. The list
 * also reloads on a receiptsChange event, which the detail page posts after saving.
 */
package com.melleria.interior.mvvm.oracleHRMS.staffInformation.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.oracleHRMS.mode.recyle.KinsfolkInformationBean
import com.melleria.interior.mvvm.oracleHRMS.staffInformation.adapter.KinsfolkInformationListAdapter
import com.melleria.interior.mvvm.oracleHRMS.staffInformation.viewModel.KinsfolkInformationListViewModel
import com.zx.zxutils.util.ZXDialogUtil
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * @Description  亲属信息一览页面
 */
class KinsfolkInformationListActivity : RecyclerDrawerActivity<KinsfolkInformationListViewModel>() {

    private var mType = TYPE_CHECK
    /**
     * The adapter passes the clicked item's position, and the item at that index is cast to
     * KinsfolkInformationBean. Confirming deletes by id, sending an empty string when the id is
     * null; cancelling only closes the dialog.
     */
    private var mAdapter = KinsfolkInformationListAdapter(this) {
        val bean = contentItems[it] as KinsfolkInformationBean
        ZXDialogUtil.showYesNoDialog(
            this, "删除！", "是否要删除此亲属信息?", "确定", "取消",
            { dialog, _ ->
                vm.delete(bean.id ?: "")
                dialog.dismiss()
            }
            , { dialog, _ ->
                dialog.dismiss()
            }, false
        )
    }
    private var mStaffId = ""
    /**
     * Passed unchanged to the list request, for example PERSONAL_VIEW or PERSONAL_EDIT.
     */
    private var mFromSource = ""       // 请求的来源

    companion object {
        private const val INTENT_EDIT_TYPE = "editType"
        private const val INTENT_STAFF_ID = "staffId"
        private const val INTENT_FROM_SOURCE = "fromSource"

        const val TYPE_CHECK = 0         // 查阅
        const val TYPE_EDIT = 1          // 编辑
        const val TYPE_AUDIT = 2         // 审核

        const val PERSONAL_VIEW = "personalView"       // 我的信息下 查看信息
        const val PERSONAL_EDIT = "personalEdit"       // 我的信息下 修改信息

        fun newInstance(
            activity: FragmentActivity,
            staffId: String,
            type: Int = TYPE_CHECK,
            fromSource: String = ""
        ): Intent = Intent(activity, KinsfolkInformationListActivity::class.java).apply {
            putExtra(INTENT_STAFF_ID, staffId)
            putExtra(INTENT_EDIT_TYPE, type)
            putExtra(INTENT_FROM_SOURCE, fromSource)
        }
    }

    override fun getViewModel(): KinsfolkInformationListViewModel =
        KinsfolkInformationListViewModel()

    override fun getAdapter(): BaseAdapter = mAdapter

    override fun initData(savedInstanceState: Bundle?) {
        // With no extras, the page opens in check mode with an empty staff id and source.
        mType = intent.getIntExtra(INTENT_EDIT_TYPE, TYPE_CHECK)
        mStaffId = intent.getStringExtra(INTENT_STAFF_ID) ?: ""
        mFromSource = intent.getStringExtra(INTENT_FROM_SOURCE) ?: ""
        super.initData(savedInstanceState)
    }

    override fun loadData() {
        // Audit mode uses its own request, without mode or source. Otherwise, for example,
        // TYPE_EDIT opened from PERSONAL_EDIT calls getList(staffId, 1, "personalEdit").
        if (mType == TYPE_AUDIT) {
            vm.getAuditList(mStaffId)
        } else {
            vm.getList(mStaffId, mType, mFromSource)
        }
    }

    /**
     * After a successful delete the page switches to loading status and fetches the list again, so
     * the removed row disappears. A failed delete only shows the message.
     */
    override fun addSubscriptions() {
        observeList(
            KinsfolkInformationBean::class.java,
            success = { showList(it.data) },
            fail = { showError(it.code, it.msg) })
        /**
         * 删除事件
         */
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

    // 当类型为编辑时才能增加单子，其他情况下不适用
    override fun isShowPlus(): Boolean {
        return mType == TYPE_EDIT
    }

    /**
     * Opens the detail page in add mode (type 1) with an empty receipt id.
     */
    override fun onPlusClick() {
        launchActivity(
            KinsfolkInformationActivity.newInstance(
                this,
                mStaffId,
                "",
                1
            )
        )
    }

    /**
     * Handled on the main thread because it updates the UI. The flag value is ignored, so any
     * receiptsChange event triggers a full reload.
     */
    @Subscriber(tag = "receiptsChange", mode = ThreadMode.MAIN)
    fun refreshData(flag: String) {
        showStatusLoading()
        loadData()
    }

    override fun isShowDrawer(): Boolean = false

    override fun settingTitleText(): Int = R.string.string_kinsfolk_information

}
