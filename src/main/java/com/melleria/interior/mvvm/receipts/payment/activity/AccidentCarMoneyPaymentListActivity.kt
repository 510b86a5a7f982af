/*
 * Shows a paged, filterable list of car-money payment receipts in a drawer-backed recycler screen
 * and lets the user void one. The private fields hold the filter state. initData seeds the status
 * filter from the launching intent and builds the static drawer sections. The status-options
 * observer appends a status section, btnSure rewrites the fields from the confirmed drawer items,
 * and loadData turns them into request parameters. Voiding runs from the adapter callback through
 * a confirmation dialog to vm.cancel; on success it reloads from the first page through
 * reloadData, which an event-bus "receiptsChange" post also triggers.
 */
package com.melleria.interior.mvvm.receipts.payment.activity

import android.content.Intent
import android.os.Bundle

import androidx.collection.ArrayMap
import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.getMapToIntent
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mode.bean.recycle.CarMoneyPaymentBean
import com.melleria.interior.mode.bean.recycle.ReceiptsStatusBean
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerContentBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.receipts.payment.adapter.AccidentCarMoneyPaymentAdapter
import com.melleria.interior.mvvm.receipts.payment.viewmodel.AccidentCarMoneyPaymentListViewModel
import com.melleria.interior.util.CarMoneyPaymentFiltrate
import com.melleria.interior.util.ReceiptsManagerUtil
import com.zx.zxutils.util.ZXDialogUtil

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class AccidentCarMoneyPaymentListActivity : RecyclerDrawerActivity<AccidentCarMoneyPaymentListViewModel>() {
    /**
     * The callback receives a position in contentItems, and the item there is cast to
     * CarMoneyPaymentBean, so the list must hold only that type. Confirming passes the bean's id
     * to vm.cancel, and the outcome arrives in the String observer in addSubscriptions.
     */
    private val mAdapter: AccidentCarMoneyPaymentAdapter = AccidentCarMoneyPaymentAdapter(this) {
        val bean: CarMoneyPaymentBean = contentItems[it] as CarMoneyPaymentBean
        ZXDialogUtil.showYesNoDialog(
            this@AccidentCarMoneyPaymentListActivity,
            "提示！",
            "是否要作废车牌号为【${bean.carNo}】,车辆型号为【${bean.brandNo}】的车款支付单？",
            "作废", "取消",
            { dialog, _ ->
                vm.cancel(bean.id)
                dialog.dismiss()
            },
            { dialog, _ ->
                dialog.dismiss()
            },
        )
    }

    // "-100" means the filter is not set
    private var mInputText: String = ""
    private var mCarType: String = "-100"
    private var mStatus: String = "-100"
    /**
     * Holds the status text sent as statusStr, while mStatus only flags whether a status filter is
     * set.
     */
    private var mStatusStr: String = ""
    private var mApplyReason: String = "-100"

    companion object {
        fun newInstance(
            activity: FragmentActivity,
            tagMap: Map<String, Any>? = null,
        ): Intent {
            return getMapToIntent(
                activity,
                AccidentCarMoneyPaymentListActivity::class.java,
                tagMap,
            )
        }
    }

    override fun getViewModel(): AccidentCarMoneyPaymentListViewModel {
        return AccidentCarMoneyPaymentListViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A non-empty "receipts_status" extra pre-selects a status: mStatus becomes "1" only to
        // mark the filter as set, and loadData then sends mStatusStr. With no extra, both stay
        // unset.
        mStatusStr = intent.getStringExtra("receipts_status") ?: ""
        mStatus = if (mStatusStr.isEmpty()) {
            "-100"
        } else {
            "1"
        }
        super.initData(savedInstanceState)
        initializeDrawerData {
            val string = getString(R.string.string_car_no_plaid_id)
            it.add(DrawerTitleBean(1, string, false, false))
            val string1 = getString(R.string.string_input_car_no_id)
            it.add(DrawerEditBean(1, "", string1))
            it.add(DrawerTitleBean(2, "申请原因"))
            // The drawer sections use type numbers 1 to 4 (car number, apply reason, business
            // type, status), and btnSure reads selections back by the same numbers, so the two
            // must stay in step.
            drawerContentList(
                it,
                2,
                CarMoneyPaymentFiltrate.APPLY_REASON_TEXT,
                mApplyReason,
            )
            it.add(DrawerTitleBean(3, "业务类型"))
            drawerContentList(
                it,
                3,
                ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT,
                "-100",
            )
        }
        // The ReceiptsStatusBean observer receives these status options and appends them as
        // section 4, after the static sections built above.
        vm.getStatus("26")
    }

    override fun addSubscriptions() {
        observeList(
            dataType = ReceiptsStatusBean::class.java,
            success = {
                if (!it.data.isNullOrEmpty()) {
                    val list: ArrayList<DisplayableItem> = arrayListOf()
                    list.add(DrawerTitleBean(4, "状态"))
                    list.add(
                        DrawerContentBean(
                            4,
                            "-100",
                            "全部",
                            isSelected = mStatusStr.isEmpty(),
                        ),
                    )
                    // An option is pre-selected when its codeName contains the intent's status
                    // text. For example, the text "A" selects both "A1" and "BA", because contains
                    // is a substring test, so several options can start selected.
                    it.data?.forEachIndexed { _, upkeepBean: ReceiptsStatusBean ->
                        val codeName = upkeepBean.codeName
                        list.add(
                            DrawerContentBean(
                                4,
                                upkeepBean.codeNumber ?: "",
                                upkeepBean.codeName,
                                isSelected = (mStatusStr.isNotEmpty() && !codeName.isNullOrEmpty() && codeName.contains(mStatusStr)),
                            ),
                        )
                    }
                    additionDrawerData(list)
                }
            },
        )
        observeList(
            dataType = CarMoneyPaymentBean::class.java,
            success = { showList(it.data) },
            fail = { showError(it.code, it.msg) },
        )
        // Handles the result of vm.cancel. On success it reloads from the first page, and both
        // outcomes close the loading dialog that was shown while the request ran.
        observe(
            dataType = String::class.java,
            success = {
                "作废成功".show()
                reloadData("")
                dissLoadingDialog()
            },
            fail = {
                it.msg?.show()
                dissLoadingDialog()
            },
            loading = { showLoadingDialog("作废中...") },
        )
    }

    override fun getAdapter(): BaseAdapter {
        return mAdapter
    }

    override fun loadData() {
        // Each "-100" sentinel becomes an empty string. For example, mApplyReason "-100" sends
        // applyReason "", while a chosen id "3" is sent as is. statusStr carries the status text,
        // not its id.
        val map: ArrayMap<String, Any> = getLimitOffsetArrayMap()
        map["applyReason"] = if (mApplyReason == "-100") "" else mApplyReason
        map["carType"] = if (mCarType == "-100") "" else mCarType
        map["statusStr"] = if (mStatus == "-100") "" else mStatusStr
        map["carNo"] = mInputText
        vm.getReceiptsManagerCarMoney(map)
    }

    /**
     * Resets every filter before reading the confirmed items, so a section with nothing selected
     * ends unset instead of keeping its old value. Choosing "全部" (id "-100") also leaves mStatus
     * unset, so loadData sends an empty statusStr even though mStatusStr takes that text.
     */
    override fun btnSure(sureItems: List<DisplayableItem>) {
        mCarType = "-100"
        mStatus = "-100"
        mStatusStr = ""
        mInputText = ""
        mApplyReason = "-100"
        sureItems.forEach {
            if (it is DrawerEditBean) {
                mInputText = it.content
            } else if (it is DrawerContentBean) {
                when (it.type) {
                    3 -> {
                        mCarType = it.id
                    }
                    4 -> {
                        mStatus = it.id
                        mStatusStr = it.content ?: ""
                    }
                    2 -> {
                        mApplyReason = it.id
                    }
                }
            }
        }
    }

    /**
     * Runs on the main thread for each event-bus post tagged "receiptsChange", and the tag
     * argument is unused. Resetting the offset before loadData makes the request start at the
     * first page.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "receiptsChange")
    fun reloadData(tag: String) {
        showStatusLoading()
        resetOffset()
        loadData()
    }

    override fun settingTitleText(): Int {
        return R.string.string_car_money_payment_list
    }
}
