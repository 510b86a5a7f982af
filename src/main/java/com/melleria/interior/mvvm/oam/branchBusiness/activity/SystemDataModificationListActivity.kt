/*
 * Shows a paged list of system data modification applications that can be filtered from a side
 * drawer by applicant, bill name, date range and status. btnSure copies the drawer choices into
 * fields, and loadData merges those fields into the shared paging map before asking the view model
 * for the list. Results come back through the observers registered in addSubscriptions. Each row's
 * buttons open the modification screen, open the audit record, or void the application after a
 * confirmation. A successful void, or an event tagged "oaManagerReceiptsApplicant", calls
 * reloadData, which starts again from the first page.
 */
package com.melleria.interior.mvvm.oam.branchBusiness.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mode.bean.recycle.ReceiptsStatusBean
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerContentBean
import com.melleria.interior.mvvm.common.bean.DrawerDateChooseBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.oam.audit.activity.OAAuditRecordActivity
import com.melleria.interior.mvvm.oam.branchBusiness.adapter.SystemDataModificationAdapter
import com.melleria.interior.mvvm.oam.branchBusiness.viewmodel.SystemDataModificationListViewModel
import com.melleria.interior.mvvm.oam.mode.recycle.SystemDataModificationApplicantBean
import com.zx.zxutils.util.ZXDialogUtil

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class SystemDataModificationListActivity :
    RecyclerDrawerActivity<SystemDataModificationListViewModel>() {

    private var mApplicant = ""
    private var mBillType = ""
    private var mStartTime = ""
    private var mEndTime = ""
    /**
     * "-100" matches the id of the drawer's "全部" option, and while it is kept loadData sends no
     * status filter.
     */
    private var mStatus = "-100"
    private var mStatusStr = ""

    /**
     * The callback gets the row position and a button id; the position indexes contentItems, and
     * that item is cast to SystemDataModificationApplicantBean.
     */
    private val mAdapter =
        SystemDataModificationAdapter(this) { position, btnId ->
            val bean = contentItems[position] as SystemDataModificationApplicantBean
            when (btnId) {
                "400000003003002" -> {
                    launchActivity(SystemDataModificationActivity.newInstance(this, bean.id, 3))
                }
                "400000003003003" -> {
                    launchActivity(SystemDataModificationActivity.newInstance(this, bean.id, 2))
                }
                "400000003003004" -> {//作废
                    // Only the "作废" button calls vm.cancel, passing an empty id when bean.id is
                    // null; the outcome is handled by the String observer.
                    ZXDialogUtil.showYesNoDialog(this, "", "是否要作废标题为【${bean.title ?: ""}】的单据", "作废", "取消",
                        { dialog, _ ->
                            vm.cancel(bean.id ?: "")
                            dialog.dismiss()
                        }, { dialog, _ -> dialog.dismiss() })
                }
                "400000003003005" -> {//审核记录
                    launchActivity(OAAuditRecordActivity.newInstance(this, bean.id, bean.kind))
                }
            }
        }

    override fun getViewModel(): SystemDataModificationListViewModel {
        return SystemDataModificationListViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The type numbers tie each field to its filter: 1 is applicant, 2 is bill name and 3 is
        // the date range. btnSure reads the fields back by these numbers, and status later uses
        // type 4.
        initializeDrawerData {
            it.add(DrawerTitleBean(1, getString(R.string.string_applicant_name)))
            it.add(DrawerEditBean(1, "", getString(R.string.string_input_applicant_name)))
            it.add(DrawerTitleBean(2, "单据名称"))
            it.add(DrawerEditBean(2, "", "请输入单据名称"))
            it.add(DrawerTitleBean(3, "申请时间"))
            it.add(DrawerDateChooseBean(3, "", ""))
        }
        // Requests the status options that the ReceiptsStatusBean observer appends to the drawer.
        vm.getStatus("11")
    }

    override fun addSubscriptions() {
        observeList(SystemDataModificationApplicantBean::class.java, success = {
            showList(it.data ?: ArrayList())
        }, fail = {
            showError(it.msg ?: "")
        })
        // The status section is added only for a non-empty response: a title, then a preselected
        // "全部" entry with id "-100", then one entry per code, with a null codeNumber becoming "".
        observeList(ReceiptsStatusBean::class.java, success = {
            if (!it.data.isNullOrEmpty()) {
                val drawerList = ArrayList<DisplayableItem>()
                drawerList.add(DrawerTitleBean(4, "状态"))
                drawerList.add(DrawerContentBean(4, "-100", "全部", true))
                it.data?.forEach { item ->
                    drawerList.add(DrawerContentBean(4, item.codeNumber ?: "", item.codeName, false))
                }
                additionDrawerData(drawerList)
            }
        })
        // Handles the void result by showing a toast, reloading from the first page and closing
        // the loading dialog; on failure any message is shown and the dialog is closed.
        observe(String::class.java, success = {
            "作废成功".show()
            reloadData(it.data)
            dissLoadingDialog()
        }, fail = {
            it.msg?.let { msg -> msg.show() }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("正在作废")
        })
    }

    override fun getAdapter(): BaseAdapter {
        return mAdapter
    }

    override fun loadData() {
        val limitOffsetArrayMap = limitOffsetArrayMap
        limitOffsetArrayMap["applicant"] = mApplicant
        limitOffsetArrayMap["startTime"] = mStartTime
        limitOffsetArrayMap["endTime"] = mEndTime
        limitOffsetArrayMap["billType"] = mBillType
        // The status name is sent, not the id; for example, picking an option whose content is "X"
        // sends statusStr = "X".
        if (mStatus != "-100") {
            limitOffsetArrayMap["statusStr"] = mStatusStr
        }
        vm.getList(limitOffsetArrayMap)
    }

    override fun btnSure(sureItems: List<DisplayableItem>) {
        // Every filter is reset first, so a field that is missing from sureItems falls back to its
        // default. If several DrawerContentBean items are passed, the last one wins.
        mApplicant = ""
        mBillType = ""
        mStartTime = ""
        mEndTime = ""
        mStatus = "-100"
        mStatusStr = ""
        sureItems.forEach {
            if (it is DrawerEditBean) {
                if (it.type == 1) {
                    mApplicant = it.content
                } else if (it.type == 2) {
                    mBillType = it.content
                }
            } else if (it is DrawerDateChooseBean) {
                mStartTime = it.startDate
                mEndTime = it.endDate
            } else if (it is DrawerContentBean) {
                mStatus = it.id
                mStatusStr = it.content ?: ""
            }
        }
    }

    override fun onPlusClick() {
        launchActivity(SystemDataModificationActivity.newInstance(this))
    }

    /**
     * Runs on the main thread when the tagged event arrives, and is also called after a void; the
     * id is ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "oaManagerReceiptsApplicant")
    fun reloadData(id: String?) {
        // The offset is reset before loading, so the list restarts at the first page instead of
        // appending.
        resetOffset()
        showStatusLoading()
        loadData()
    }

    override fun isShowPlus(): Boolean {
        return true
    }

    override fun settingTitleText(): Int {
        return R.string.string_system_data_modification_applicant
    }

    companion object {
        /**
         * Only builds the Intent; the caller starts it.
         */
        fun newInstance(mActivity: FragmentActivity) =
            Intent(mActivity, SystemDataModificationListActivity::class.java)
    }
}
