/*
 * Shows a paged, filterable list of travel-expense applications, with a plus button that opens the
 * form for a new one. initData only asks the view model for status options. The whole filter
 * drawer is built in settingDrawer once that request succeeds or fails, so the applicant-name,
 * date and status groups appear together. btnSure stores the confirmed drawer choices, and
 * loadData adds them to the base limit/offset map for vm.getList. Row actions open
 * TravelExpensesActivity or the audit-record screen, or confirm and cancel an entry, after which
 * the list reloads; an event bus post tagged oaManagerReceiptsApplicant also triggers a reload.
 */
package com.melleria.interior.mvvm.oam.financialCost.activity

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
import com.melleria.interior.mvvm.oam.financialCost.adapter.TravelExpensesAdapter
import com.melleria.interior.mvvm.oam.financialCost.viewmodel.TravelExpensesListViewModel
import com.melleria.interior.mvvm.oam.mode.recycle.TravelExpensesBean
import com.zx.zxutils.util.ZXDialogUtil

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class TravelExpensesListActivity :
    RecyclerDrawerActivity<TravelExpensesListViewModel>() {

    /**
     * Row callbacks hand this activity, the row position and the action code to the companion's
     * onAdapterAction.
     */
    private val mAdapter = TravelExpensesAdapter(this) { position, action ->
        onAdapterAction(this, position, action)
    }

    override fun getAdapter(): BaseAdapter = mAdapter

    private var mApplicantName: String? = ""
    private var mApplicantStartTime: String? = ""
    private var mApplicantEndTime: String? = ""
    /**
     * Id of the chosen status entry. "-100" belongs to the all-statuses entry and makes loadData
     * send an empty statusStr.
     */
    private var mStatus = "-100"
    private var mStatusStr: String? = ""

    override fun getViewModel(): TravelExpensesListViewModel = TravelExpensesListViewModel()


    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The drawer is not built here; settingDrawer runs from the ReceiptsStatusBean observer
        // when this request completes.
        vm.getStatus("52")
    }

    override fun isShowPlus() =true

    override fun addSubscriptions() {
        observeList(TravelExpensesBean::class.java, success = {
            showList(it.data)
        }, fail = {
            showError(it.code, it.msg)
        })
        // Both outcomes build the drawer. After a failed status request the name and date filters
        // are still there, with only the all entry under status.
        observeList(ReceiptsStatusBean::class.java, success = {
            settingDrawer(it.data)
        }, fail = {
            settingDrawer(null)
        })
        // On a String result it shows a toast, reloads, and then dismisses the dialog that loading
        // opened. The failure path dismisses it too, so the dialog never stays open after the call
        // ends.
        observe(String::class.java, success = {
            show("作废成功")
            reloadData(it.data)
            dissLoadingDialog()
        }, fail = {
            it.msg?.let { msg -> show(msg) }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("正在作废")
        })
    }

    override fun loadData() {
        // Filter keys go into the base class's limitOffsetArrayMap. statusStr is always present:
        // it is "" when the all entry ("-100") is chosen, and the chosen entry's text otherwise.
        // For example, picking an entry with id "7" and text X sends statusStr=X.
        vm.getList(
            limitOffsetArrayMap.apply {
                put("applicantName", mApplicantName)
                put("applyStartTime", mApplicantStartTime)
                put("applyEndTime", mApplicantEndTime)
                put("statusStr", if (mStatus == "-100") "" else mStatusStr)
            })
    }

    /**
     * Every filter is cleared first, so a group with nothing in sureItems falls back to empty text
     * or "-100". If several items of the same kind arrive, the last one wins.
     */
    override fun btnSure(sureItems: List<DisplayableItem>) {
        mStatus = "-100"
        mApplicantStartTime = ""
        mApplicantEndTime = ""
        mApplicantName = ""
        mStatusStr = ""
        sureItems.forEach {
            if (it is DrawerEditBean) {
                mApplicantName = it.content
            } else if (it is DrawerDateChooseBean) {
                mApplicantStartTime = it.startDate
                mApplicantEndTime = it.endDate
            } else if (it is DrawerContentBean) {
                mStatus = it.id
                mStatusStr = it.content ?: ""
            }
        }
    }

    override fun getTitleText(): String = "差旅报销"

    override fun onPlusClick() {
        // Opens the form with an empty id and mode 1, while row actions pass the item id with mode
        // 2 or 3. The argument order here is id then mode, which is the reverse of
        // TrailerOutsourcingActivity.newInstance.
        launchActivity(TravelExpensesActivity.newInstance(this, "", 1))
    }

    /**
     * Rebuilds the whole drawer. Groups 1 and 2 are fixed. Group 3 starts with the all entry,
     * flagged true, and adds one entry per status bean, using codeNumber as both id (or "" when
     * null) and tag. A null list yields only the all entry.
     */
    private fun settingDrawer(statusList: List<ReceiptsStatusBean>?) {
        initializeDrawerData {
            it.add(
                DrawerTitleBean(
                    1,
                    getString(R.string.string_applicant),
                    false,
                    false
                )
            )
            it.add(
                DrawerEditBean(
                    1,
                    "",
                    getString(R.string.string_input_applicant_name)
                )
            )
            it.add(
                DrawerTitleBean(
                    2,
                    getString(R.string.string_applicant_time),
                    false,
                    false
                )
            )
            it.add(
                DrawerDateChooseBean(
                    2,
                    "",
                    ""
                )
            )
            it.add(
                DrawerTitleBean(
                    3,
                    "审批状态"
                )
            )
            it.add(
                DrawerContentBean(
                    3,
                    "-100",
                    "全部",
                    true, tag = "-100"
                )
            )
            statusList?.forEach { bean ->
                it.add(
                    DrawerContentBean(
                        3,
                        bean.codeNumber ?: "",
                        bean.codeName,
                        false, tag = bean.codeNumber
                    )
                )
            }
        }
    }

    /**
     * Runs on the main thread for event bus posts tagged oaManagerReceiptsApplicant, and is also
     * called directly after a successful cancel. Offset is reset before loadData so the reload
     * starts from the reset position.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "oaManagerReceiptsApplicant")
    fun reloadData(id: String?) {
        resetOffset()
        showStatusLoading()
        loadData()
    }


    companion object {
        fun newInstance(activity: FragmentActivity): Intent {
            return Intent(activity, TravelExpensesListActivity::class.java)
        }

        /**
         * contentItems[position] must be a TravelExpensesBean, or the cast throws
         * ClassCastException. Action codes not matched below do nothing.
         */
        private fun onAdapterAction(
            activity: TravelExpensesListActivity,
            position: Int,
            action: String
        ) {

            val item = activity.contentItems[position] as TravelExpensesBean
            when (action) {
                "400000001003002" -> {
                    // Same form as the plus button, but with the row's id and mode 2; the next
                    // branch uses mode 3.
                    activity.launchActivity(
                        TravelExpensesActivity.newInstance(
                            activity,
                            item.id,
                            2
                        )
                    )
                }
                "400000001003003" -> {
                    activity.launchActivity(
                        TravelExpensesActivity.newInstance(
                            activity,
                            item.id,
                            3
                        )
                    )
                }
                "400000001003004" -> {
                    // Cancelling goes through a yes/no dialog that names the item's title. Only
                    // the confirm button calls vm.cancel, with a null id sent as "", and both
                    // buttons dismiss the dialog.
                    ZXDialogUtil.showYesNoDialog(
                        activity,
                        "",
                        "是否要作废【${item.title ?: ""}】",
                        "作废",
                        "取消",
                        { dialog, _ ->
                            activity.vm.cancel(item.id ?: "")
                            dialog.dismiss()
                        },
                        { dialog, _ ->
                            dialog.dismiss()
                        }
                    )

                }
                "400000001003005" -> {
                    // Passes the item's id and kind to the audit-record screen.
                    activity.launchActivity(
                        OAAuditRecordActivity.newInstance(
                            activity,
                            item.id,
                            item.kind
                        )
                    )
                }
            }
        }
    }


}
