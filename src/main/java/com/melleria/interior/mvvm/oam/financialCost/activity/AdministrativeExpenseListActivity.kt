/*
 * Shows a paged list of administrative expense records with a filter drawer, and sends row actions
 * to edit, void or audit screens. initData asks the view model for types and statuses, and that
 * result builds the drawer. btnSure copies the chosen filters into the fields below, and loadData
 * later reads those fields into the request. A successful void, or an event on the bus tag, calls
 * reloadData, which fetches again from the first page.
 */
package com.melleria.interior.mvvm.oam.financialCost.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerContentBean
import com.melleria.interior.mvvm.common.bean.DrawerDateChooseBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.oam.audit.activity.OAAuditRecordActivity
import com.melleria.interior.mvvm.oam.financialCost.adapter.AdministrativeExpenseAdapter
import com.melleria.interior.mvvm.oam.financialCost.viewmodel.AdministrativeExpenseListViewModel
import com.melleria.interior.mvvm.oam.mode.recycle.AdministrativeExpenseBean
import com.melleria.interior.mvvm.oam.mode.zip.AdministrativeExpenseTypeWithStatusZip
import com.zx.zxutils.util.ZXDialogUtil

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * AdministrativeExpenseListActivity
 * 描述：行政报销单
 */

class AdministrativeExpenseListActivity : RecyclerDrawerActivity<AdministrativeExpenseListViewModel>() {

    /**
     * The callback gets a row position and an action code; the position indexes contentItems, so
     * it must agree with the list the adapter currently shows.
     */
    private val mAdapter = AdministrativeExpenseAdapter(this)
    { position, name ->
        val data = contentItems[position] as AdministrativeExpenseBean
        // The when has no else branch, so any other code does nothing.
        when (name) {
            "400000001001002" -> launchActivity(AdministrativeExpenseActivity.newInstance(this, 2, data.id))
            "400000001001003" -> launchActivity(AdministrativeExpenseActivity.newInstance(this, 3, data.id))
            "400000001001004" -> ZXDialogUtil.showYesNoDialog(this, "", "是否要作废【${data.title ?: ""}】", "作废", "取消", { d, _ ->
                vm.cancel(data.id ?: "")
                // The confirm button calls vm.cancel with an empty id when data.id is null, then
                // closes the dialog.
                d.dismiss()
            }) { d, _ -> d.dismiss() }
            "400000001001005" -> launchActivity(OAAuditRecordActivity.newInstance(this, data.id, data.kind))

        }
    }

    /**
     * Empty dates are still sent by loadData.
     */
    private var mStartTime = ""
    private var mEndTime = ""
    /**
     * "-100" stands for "all": loadData leaves the matching key out while the field holds it.
     */
    private var mProject = "-100"

    //审批状态
    private var mStatus = "-100"

    //审批状态
    private var mStatusStr = ""

    companion object {
        fun newInstance(mActivity: FragmentActivity) = Intent(mActivity, AdministrativeExpenseListActivity::class.java)
    }

    override fun getViewModel(): AdministrativeExpenseListViewModel = AdministrativeExpenseListViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The result arrives through the observer in addSubscriptions that calls settingDrawer.
        vm.getStatusWithTypes("1")
    }

    override fun isShowPlus(): Boolean = true

    override fun addSubscriptions() {
        observeList<AdministrativeExpenseBean>({
            showList(it.data ?: arrayListOf())
        }, { showError(it.code, it.msg ?: "") })
        // On failure the drawer is still built, with only its fixed titles, date picker and "all"
        // entries.
        observe<AdministrativeExpenseTypeWithStatusZip>({ settingDrawer(it.data) }, { settingDrawer(null) })
        // This String observer follows the void request: a loading dialog is shown first, and a
        // success reloads the list.
        observe<String>({
            show("作废成功")
            reloadData(it.data)
            dissLoadingDialog()
        }, {
            it.msg?.run { show(this) }
            dissLoadingDialog()
        }, {
            showLoadingDialog("正在作废")
        })
    }

    override fun loadData() {
        // Both dates are always put. manageName and statusStr are only put when a filter was
        // chosen, and statusStr takes mStatusStr, the chosen item's content, not its id.
        vm.getList(limitOffsetArrayMap.apply {
            put("applyStartTime", mStartTime)
            put("applyEndTime", mEndTime)
            if ("-100" != mProject) put("manageName", mProject)
            if ("-100" != mStatus) put("statusStr", mStatusStr)
        })
    }

    override fun getAdapter(): BaseAdapter = mAdapter

    /**
     * Every filter is reset first, so a section with no selected item falls back to "all". Type 2
     * items set the project and type 3 items set the status; if several share a type, the last one
     * wins.
     */
    override fun btnSure(sureItems: List<DisplayableItem>) {
        mStartTime = ""
        mEndTime = ""
        mProject = "-100"
        mStatus = "-100"
        mStatusStr = ""
        sureItems.forEach {
            if (it is DrawerDateChooseBean) {
                mStartTime = it.startDate
                mEndTime = it.endDate
            } else if (it is DrawerContentBean) {
                if (2 == it.type) {
                    mProject = it.id
                } else if (3 == it.type) {
                    mStatus = it.id
                    mStatusStr = it.content ?: ""

                }
            }
        }

    }

    /**
     * The numbers 1, 2 and 3 group the sections, and each list section opens with an "all" entry
     * whose id "-100" matches the sentinel checked in loadData.
     */
    private fun settingDrawer(zip: AdministrativeExpenseTypeWithStatusZip?) {
        initializeDrawerData {
            //时间title
            it.add(DrawerTitleBean(1, getString(R.string.string_applicant_time)))
            //日历选择
            it.add(DrawerDateChooseBean(1, "", ""))
            //申请费用
            it.add(DrawerTitleBean(2, "申请费用"))
            it.add(DrawerContentBean(2, "-100", "全部", true, false, "-100"))
            zip?.types?.forEach { bean -> it.add(DrawerContentBean(2, bean.codeNumber ?: "", bean.codeName, false)) }
            //审批状态
            it.add(DrawerTitleBean(3, "审批状态"))
            it.add(DrawerContentBean(3, "-100", "全部", true, false, "-100"))
            zip?.status?.forEach { bean -> it.add(DrawerContentBean(3, bean.codeNumber ?: "", bean.codeName, false, false, bean.codeNumber)) }
        }

    }

    /**
     * Opens the create screen without a record id.
     */
    override fun onPlusClick() {
        launchActivity(AdministrativeExpenseActivity.newInstance(this))
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "oaManagerReceiptsApplicant")
    fun reloadData(id: String?) {
        // The offset is reset before loading, so the reload starts from the first page.
        resetOffset()
        showStatusLoading()
        loadData()
    }

    override fun settingTitleText(): Int = R.string.string_administrative_expense_receipts
}
