/*
 * Shows a paged, filterable list of trailer-outsourcing applications and routes the actions of
 * each row. initData builds the car-number and date groups of the filter drawer and asks the view
 * model for status options, which are appended as a further group when they arrive. btnSure copies
 * the confirmed drawer items into the filter fields, and loadData turns those fields plus limit
 * and offset into the request map for vm.getList. Row buttons reach onAdapterAction, which opens
 * TrailerOutsourcingActivity or the audit-record screen, or cancels the entry. A successful
 * cancel, or an event bus post tagged oaManagerReceiptsApplicant, reloads the list from a reset
 * offset.
 */
package com.melleria.interior.mvvm.oam.financialCost.activity

import android.content.Intent
import android.os.Bundle

import androidx.collection.arrayMapOf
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
import com.melleria.interior.mvvm.oam.financialCost.adapter.TrailerOutsourcingAdapter
import com.melleria.interior.mvvm.oam.financialCost.viewmodel.TrailerOutsourcingApplicantListViewModel
import com.melleria.interior.mvvm.oam.mode.recycle.TrailerOutsourcingApplicantBean

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class TrailerOutsourcingListActivity :
    RecyclerDrawerActivity<TrailerOutsourcingApplicantListViewModel>() {

    /**
     * Row callbacks forward the row position and action code, together with this activity, to the
     * companion's onAdapterAction, which reads the activity's contentItems and vm.
     */
    private var mAdapter = TrailerOutsourcingAdapter(this) { position, action ->
        onAdapterAction(this, position, action)
    }

    override fun getAdapter(): BaseAdapter = mAdapter

    /**
     * Id of the chosen status drawer entry. "-100" is the id given to the all-statuses entry and
     * means no status filter, which loadData checks before it adds statusStr.
     */
    private var mStatus = "-100"
    /**
     * Text of the chosen status entry; loadData sends this text, not the id.
     */
    private var mStatusStr: String? = ""
    private var mStartTime: String? = ""
    private var mEndTime: String? = ""
    private var mInputText: String? = ""


    override fun getViewModel(): TrailerOutsourcingApplicantListViewModel = TrailerOutsourcingApplicantListViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Only the car-number and date groups are built here, because the status group needs
        // server data and is appended in addSubscriptions. Each title shares its first argument (1
        // or 2) with the entry placed under it.
        initializeDrawerData {
            it.add(
                DrawerTitleBean(
                    1,
                    getString(R.string.string_car_no_applicant),
                    false,
                    false
                )
            )
            it.add(
                DrawerEditBean(
                    1,
                    "",
                    getString(R.string.string_input_car_no_applicant)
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

        }
        // Requests the status options; the ReceiptsStatusBean observer below turns the reply into
        // drawer entries.
        vm.getStatus("2")
    }

    override fun isShowPlus() = false

    /**
     * Runs on the main thread for event bus posts tagged oaManagerReceiptsApplicant, and is also
     * called directly after a successful cancel.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "oaManagerReceiptsApplicant")
    fun reloadData(id: String?) {
        // Paging is reset before loadData copies offset into the request, so a reload fetches from
        // the reset position instead of continuing after the rows already shown.
        resetOffset()
        showStatusLoading()
        loadData()
    }

    override fun addSubscriptions() {
        // The as? cast falls back to an empty list when data is null or is not a MutableList, so
        // showList always receives a list.
        observeList(TrailerOutsourcingApplicantBean::class.java, success = {
            showList(it.data as? MutableList<DisplayableItem> ?: arrayListOf())
        }, fail = {
            showError(it.msg ?: "")
        })
        observeList(ReceiptsStatusBean::class.java, success = {
            if (!it.data.isNullOrEmpty()) {
                val list = arrayListOf<DisplayableItem>()
                list.add(DrawerTitleBean(3, "状态"))
                list.add(
                    DrawerContentBean(
                        3,
                        "-100",
                        "全部",
                        true
                    )
                )
                it.data?.forEach { bean ->
                    list.add(
                        DrawerContentBean(
                            3,
                            bean.codeNumber ?: "",
                            bean.codeName,
                            false
                        )
                    )
                }
                additionDrawerData(list)
            }
        })

        // On a String result it shows a toast, reloads, and then dismisses the dialog that loading
        // opened. The failure path dismisses it too, so the dialog closes whichever way the call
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
        // A new map is built on every call, so keys from an earlier request never carry over.
        val map = arrayMapOf<String, Any?>()
        map["limit"] = limit
        map["offset"] = offset
        map["carNo"] = mInputText
        map["startTime"] = mStartTime
        map["endTime"] = mEndTime

        // Status is filtered only for a real selection. Picking the entry with id "3" sends that
        // entry's text as statusStr, while the all entry ("-100") leaves the key out of the map.
        if (mStatus != "-100") {
            map["statusStr"] = mStatusStr
        }
        vm.getList(map)
    }

    override fun onPlusClick() {
        launchActivity(TrailerOutsourcingActivity.newInstance(this))
    }

    override fun settingTitleText() = R.string.string_trailer_outsourcing_applicant

    /**
     * Every filter is cleared first, so a group with nothing in sureItems falls back to empty text
     * or "-100". If several items of the same kind arrive, the last one wins.
     */
    override fun btnSure(sureItems: List<DisplayableItem>) {
        mStatus = "-100"
        mStartTime = ""
        mEndTime = ""
        mInputText = ""
        mStatusStr = ""
        sureItems.forEach {
            if (it is DrawerEditBean) {
                mInputText = it.content
            } else if (it is DrawerDateChooseBean) {
                mStartTime = it.startDate
                mEndTime = it.endDate
            } else if (it is DrawerContentBean) {
                mStatus = it.id
                mStatusStr = it.content ?: ""
            }
        }
    }


    companion object {
        fun newInstance(mActivity: FragmentActivity): Intent {
            return Intent(mActivity, TrailerOutsourcingListActivity::class.java)
        }

        /**
         * Lives in the companion and receives the activity explicitly. contentItems[position] must
         * be a TrailerOutsourcingApplicantBean, or the cast throws ClassCastException. Action
         * codes not matched below do nothing.
         */
        private fun onAdapterAction(
            activity: TrailerOutsourcingListActivity,
            position: Int,
            action: String
        ) {

            val item = activity.contentItems[position] as TrailerOutsourcingApplicantBean
            when (action) {
                "400000001002002" -> {
                    // Both of these codes open the same screen and differ only in the mode number,
                    // 2 or 3, passed along with the item id.
                    activity.launchActivity(
                        TrailerOutsourcingActivity.newInstance(
                            activity,
                            2,
                            item.id
                        )
                    )
                }
                "400000001002003" -> {
                    activity.launchActivity(
                        TrailerOutsourcingActivity.newInstance(
                            activity,
                            3,
                            item.id
                        )
                    )
                }
                "400000001002004" -> {
                    // Cancels at once, with no confirmation dialog, and sends a null id as an
                    // empty string. The outcome is handled by the String observer in
                    // addSubscriptions.
                    activity.vm.cancel(item.id ?: "")
                }
                "400000001002005" -> {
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
