/*
 * Shows a paged list of OwnerTransferDepositRefundBean rows, filtered by car number and status
 * through a side drawer. Filter values live in three fields: initData seeds them from the intent,
 * btnSure overwrites them from the drawer, and loadData copies them into the request map passed to
 * vm.getReceiptsManagerCarMoney. The status section of the drawer is built only after vm.getStatus
 * returns, so it is appended later than the car-number section. Cancelling a row goes from the
 * adapter callback to a yes/no dialog to vm.cancel, and the String observer then reloads the list
 * from the first page.
 */
package com.melleria.interior.mvvm.receipts.refund.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.getMapToIntent
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mode.bean.recycle.OwnerTransferDepositRefundBean
import com.melleria.interior.mode.bean.recycle.ReceiptsStatusBean
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerContentBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.receipts.refund.adapter.OwnerTransferDepositRefundAdapter
import com.melleria.interior.mvvm.receipts.refund.viewmodel.OwnerTransferDepositRefundListViewModel
import com.zx.zxutils.util.ZXDialogUtil
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * describe：车主押金退款单列表
 */
class OwnerTransferDepositRefundListActivity :
    RecyclerDrawerActivity<OwnerTransferDepositRefundListViewModel>() {

    private var mInputText = ""
    /**
     * "-100" is the sentinel for no status filter; loadData sends an empty statusStr whenever this
     * value is current.
     */
    private var mStatus = "-100"
    /**
     * Selected status name. It is sent as statusStr and is also used to preselect drawer entries
     * by substring match.
     */
    private var mStatusStr = ""
    /**
     * The callback receives a row position and casts that content item, so every content item must
     * be an OwnerTransferDepositRefundBean.
     */
    private val mAdapter = OwnerTransferDepositRefundAdapter(this) { position ->
        val bean = contentItems[position] as OwnerTransferDepositRefundBean
        ZXDialogUtil.showYesNoDialog(
            this,
            "提示！",
            "是否要作废车牌号为【${bean.carNo}】,车辆型号为【${bean.brandNo}】的车主押金退款单？",
            "作废",
            "取消",
            { dialog, _ ->
                vm.cancel(bean.id)
                // The dialog closes right after the request starts; the outcome arrives later
                // through the String observer in addSubscriptions.
                dialog.dismiss()
            }) { dialog, _ -> dialog.dismiss() }
    }

    override fun getViewModel(): OwnerTransferDepositRefundListViewModel {
        return OwnerTransferDepositRefundListViewModel()
    }

    override fun settingTitleText(): Int {
        return R.string.string_owner_transfer_deposit_refund_list
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The status is passed by name rather than by id, so the name drives both the filter and
        // the drawer preselection.
        mStatusStr = intent.getStringExtra("receipts_status") ?: ""
        // "1" only has to differ from "-100", because loadData checks just that comparison. For
        // example, a name of "Paid" gives "1" and sends statusStr "Paid", while a missing extra
        // gives "-100" and sends "".
        mStatus = if (mStatusStr.isEmpty()) "-100" else "1"
        super.initData(savedInstanceState)
        initializeDrawerData { items ->
            val carNoText = getString(R.string.string_car_no_plaid_id)
            items.add(DrawerTitleBean(1, carNoText, false, false))
            val plaid = getString(R.string.string_input_car_no_id)
            // At this point mInputText is still empty, so the car-number field opens blank.
            items.add(DrawerEditBean(1, mInputText, plaid))
        }
        // Status options load asynchronously; the group-2 drawer section is added in the
        // ReceiptsStatusBean observer.
        vm.getStatus("28")
    }

    override fun addSubscriptions() {
        observeList(ReceiptsStatusBean::class.java, null, false, {
            // When the status list is null or empty, no status section is added at all.
            if (!it.data.isNullOrEmpty()) {
                val results = arrayListOf<DisplayableItem>()
                results.add(DrawerTitleBean(2, "状态"))
                // "All" is preselected only when no status name came in through the intent.
                results.add(
                    DrawerContentBean(
                        2,
                        "-100",
                        "全部",
                        mStatusStr.isEmpty()
                    )
                )
                (it.data as? MutableList<ReceiptsStatusBean>)?.forEach { bean ->
                    results.add(
                        DrawerContentBean(
                            2,
                            bean.codeNumber ?: "",
                            bean.codeName,
                            if (mStatusStr.isEmpty()) {
                                false
                            } else {
                                // Because this is a substring test, more than one entry can come
                                // out preselected; for example, "Paid" matches both "Paid" and
                                // "Unpaid".
                                bean.codeName?.contains(mStatusStr) ?: false
                            }
                        )
                    )
                }
                additionDrawerData(results)
            }
        })
        observeList(OwnerTransferDepositRefundBean::class.java, null, false, {
            showList(it.data)
        }, {
            showError(it.code, it.msg)
        })
        // The String result is the cancel response. On success the whole list is reloaded instead
        // of patching a single row.
        observe(String::class.java, null, false, {
            show("作废成功")
            reloadData("")
            dissLoadingDialog()
        }, {
            it.msg?.let { msg -> show(msg) }
            dissLoadingDialog()
        }, {
            // The third handler runs when the request starts; both of the other branches close the
            // dialog it opens.
            showLoadingDialog("作废中...")
        })
    }

    override fun getAdapter(): BaseAdapter {
        return mAdapter
    }

    override fun loadData() {
        // limitOffsetArrayMap already holds the paging keys, and the filter keys are added on top
        // of it.
        val map = limitOffsetArrayMap
        map["statusStr"] = if (mStatus == "-100") ""
        else mStatusStr
        map["carNo"] = mInputText
        vm.getReceiptsManagerCarMoney(map)
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "receiptsChange")
    fun reloadData(tag: String) {
        showStatusLoading()
        // The offset is reset before loading, so a reload always starts from the first page.
        resetOffset()
        loadData()
    }

    override fun btnSure(sureItems: List<DisplayableItem>) {
        // All filters are cleared first, so any drawer group left unselected falls back to "all"
        // or empty. If several items match, the last one wins.
        mStatus = "-100"
        mStatusStr = ""
        mInputText = ""
        sureItems.forEach {
            if (it is DrawerEditBean) {
                mInputText = it.content
            } else if (it is DrawerContentBean) {
                mStatus = it.id
                mStatusStr = it.content ?: ""
            }
        }
    }

    companion object {
        /**
         * Builds the launch Intent through getMapToIntent. initData reads a "receipts_status"
         * String extra from it.
         */
        fun newInstance(activity: FragmentActivity, tagMap: Map<String, Any>? = null): Intent {
            return getMapToIntent(activity, OwnerTransferDepositRefundListActivity::class.java, tagMap)
        }
    }
}
