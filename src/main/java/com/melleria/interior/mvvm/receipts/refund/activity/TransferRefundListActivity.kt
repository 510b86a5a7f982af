/*
 * Shows a paged list of TransferRefundBean rows, filtered by car number, business type and audit
 * status. The whole drawer is built up front in initData, with the audit-status group preselected
 * from the intent. btnSure stores the chosen values in three fields, which loadData passes to
 * vm.getList together with limit and offset. Cancelling goes from the adapter callback to a yes/no
 * dialog to vm.cancel. The String observer then finds the row with the returned id, sets its
 * status to "10", reruns initUserRights and redraws only that row. The "transferRefundChange"
 * event patches a row the same way, but sets the status to "1".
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
import com.melleria.interior.mode.bean.recycle.TransferRefundBean
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerContentBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.receipts.refund.adapter.TransferRefundAdapter
import com.melleria.interior.mvvm.receipts.refund.viewmodel.TransferRefundListViewModel
import com.melleria.interior.util.ReceiptsManagerUtil
import com.melleria.interior.util.TransferRefundFiltrate
import com.zx.zxutils.util.ZXDialogUtil
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * describe：转账退款列表
 * */
class TransferRefundListActivity : RecyclerDrawerActivity<TransferRefundListViewModel>() {

    private var mCarNo = ""
    /**
     * "-100" means no filter and is passed unchanged to vm.getList, like mStatus below.
     */
    private var mCarType = "-100"
    private var mStatus = "-100"
    override fun getViewModel(): TransferRefundListViewModel {
        return TransferRefundListViewModel()
    }

    override fun settingTitleText(): Int {
        return R.string.string_turn_on_refund_list
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra falls back to the unfiltered sentinel. The same value preselects the
        // audit-status group below.
        mStatus = intent.getStringExtra("receipts_status") ?: "-100"
        super.initData(savedInstanceState)
        initializeDrawerData { items ->
            val carNoText = getString(R.string.string_car_no_plaid_id)
            items.add(DrawerTitleBean(1, carNoText, false, false))
            val plaid = getString(R.string.string_input_car_no_id)
            items.add(DrawerEditBean(1, "", plaid))
            items.add(DrawerTitleBean(2, "业务类型"))
            // The business-type group always starts at "-100", while the status group starts from
            // the intent value.
            drawerContentList(items, 2, ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT, "-100")
            items.add(DrawerTitleBean(3, "审核状态"))
            drawerContentList(items, 3, TransferRefundFiltrate.FILTRATE_STATUS_TEXT, mStatus)
        }
    }

    override fun addSubscriptions() {
        observeList(DisplayableItem::class.java, null, false, {
            // Null data becomes an empty list, so showList still gets called.
            val result = it.data ?: mutableListOf()
            showList(result)
        }, {
            showError(it.msg ?: "")
        })
        // On success the data is the cancelled receipt id, which is used to locate the row to
        // patch.
        observe(String::class.java, null, false, {
            show("作废成功")
            var index = -1
            for ((i, item) in contentItems.withIndex()) {
                // The cast assumes every content item is a TransferRefundBean.
                val bean = item as TransferRefundBean
                if (bean.id == it.data) {
                    index = i
                    bean.status = "10"
                    // initUserRights runs after the status change, so anything it derives from
                    // status is recomputed.
                    bean.initUserRights()
                    break
                }
            }
            // index stays -1 when no id matches, and then nothing is redrawn.
            if (index >= 0 && index < contentItems.size) {
                mAdapter.notifyItemChanged(index)
            }
            dissLoadingDialog()
        }, {
            it.msg?.let { msg -> show(msg) }
            dissLoadingDialog()
        }, {
            showLoadingDialog("正在作废")
        })
    }

    override fun getAdapter(): BaseAdapter {
        return mAdapter
    }

    override fun loadData() {
        vm.getList(mCarNo, mCarType, mStatus, limit, offset)
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "transferRefundChange")
    fun changeStatus(receiptsId: String) {
        var index = -1
        for ((i, item) in contentItems.withIndex()) {
            val bean = item as TransferRefundBean
            if (bean.id == receiptsId) {
                index = i
                bean.status = "1"
                // As in the cancel path, the state derived from status is recomputed before the
                // row is redrawn.
                bean.initUserRights()
                break
            }
        }
        if (index >= 0 && index < contentItems.size) {
            mAdapter.notifyItemChanged(index)
        }
    }

    override fun btnSure(sureItems: List<DisplayableItem>) {
        // Filters are reset first, so groups without a selection fall back to empty or "-100". The
        // drawer item type decides which field a DrawerContentBean fills.
        mCarNo = ""
        mCarType = "-100"
        mStatus = "-100"
        sureItems.forEach {
            if (it is DrawerEditBean) {
                mCarNo = it.content
            }
            if (it is DrawerContentBean) {
                when (it.type) {
                    2 -> mCarType = it.id
                    3 -> mStatus = it.id
                }
            }
        }
    }

    /**
     * The property initializer runs during construction even though it is declared after the
     * methods, so the adapter exists before getAdapter is called. vm is read only when a row is
     * clicked.
     */
    private var mAdapter = TransferRefundAdapter(this) { position ->
        val bean = contentItems[position] as TransferRefundBean
        ZXDialogUtil.showYesNoDialog(
            this,
            "",
            "是否要作废此单据",
            "作废",
            "取消",
            { dialog, _ ->
                vm.cancel(bean.id ?: "")
                // The dialog closes right away; the loading dialog and the result come from the
                // String observer.
                dialog.dismiss()
            }) { dialog, _ -> dialog.dismiss() }
    }

    companion object {
        /**
         * Builds the launch Intent through getMapToIntent. initData reads a "receipts_status"
         * String extra from it.
         */
        fun newInstance(mActivity: FragmentActivity, tagMap: Map<String, Any>? = null) : Intent{
            return getMapToIntent(mActivity, TransferRefundListActivity::class.java, tagMap)
        }
    }
}
