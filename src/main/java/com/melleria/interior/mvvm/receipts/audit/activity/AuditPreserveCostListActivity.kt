/*
 * Lists pending maintenance-cost receipts for audit and filters them from a side drawer. loadData
 * sends the car number, car type, bill type and paging values to the view model. List results go
 * to showList, and errors go to showError. btnSure rebuilds the filters from the drawer selection.
 * A "receiptsAuditResult" event restarts paging and reloads.
 */
package com.melleria.interior.mvvm.receipts.audit.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerContentBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.receipts.audit.adapter.AuditPreserveCostListAdapter
import com.melleria.interior.mvvm.receipts.audit.viewmodel.AuditPreserveCostListViewModel
import com.melleria.interior.util.ReceiptsAuditUtil
import com.melleria.interior.util.ReceiptsManagerUtil
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * 类说明：审核保养车费用
 */

class AuditPreserveCostListActivity :
    RecyclerDrawerActivity<AuditPreserveCostListViewModel>() {

    private var mCarNo: String = ""
    /**
     * "-100" is the starting value, the value btnSure resets to, and the id preselected in the
     * drawer's type group.
     */
    private var mCarType: String = "-100"
    private var mBillType: String = "-100"

    override fun getViewModel(): AuditPreserveCostListViewModel {
        return AuditPreserveCostListViewModel()
    }

    override fun settingTitleText(): Int = R.string.string_pending_preserve_cost

    private val mAdapterPreserve: AuditPreserveCostListAdapter = AuditPreserveCostListAdapter(this)

    override fun getAdapter(): BaseAdapter = mAdapterPreserve

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        initializeDrawerData {
            it.add(
                DrawerTitleBean(
                    1, getString(
                        R.string.string_car_no_plaid_id
                    ), false, false
                )
            )
            it.add(DrawerEditBean(1, "", getString(R.string.string_input_car_no_id)))
            it.add(DrawerTitleBean(2, "业务类型"))
            // Builds group 2 from the car-type texts; btnSure maps a selection with type 2 to
            // mCarType.
            drawerContentList(it, 2, ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT, "-100")
        }
    }

    override fun loadData() {
        vm.getPendingList(
            mCarNo,
            mCarType,
            mBillType,
            ReceiptsAuditUtil.RECEIPTS_PRESERVE_COST,
            limit,
            offset
        )
    }

    /**
     * A null data list is shown as an empty list; the last callback does nothing.
     */
    override fun addSubscriptions() {
        observeList(
            DisplayableItem::class.java,
            null,
            false,
            { showList(it.data ?: arrayListOf()) },
            {
                showError(it.msg ?: "")
            },
            {})
    }

    /**
     * Both type filters reset before the selection is read, so an unselected group returns to
     * "-100"; mCarNo is not reset and keeps its old value if no edit item is passed.
     */
    override fun btnSure(sureItems: List<DisplayableItem>) {
        mCarType = "-100"
        mBillType = "-100"
        sureItems.forEach {
            when (it) {
                is DrawerEditBean -> {
                    mCarNo = it.content
                }
                is DrawerContentBean -> {
                    if (it.type == 2) {
                        mCarType = it.id
                    } else if (it.type == 3) {
                        mBillType = it.id
                    }
                }
            }
        }
    }

    /**
     * Runs on the main thread for events posted with this tag; the offset is reset so the first
     * page loads again.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "receiptsAuditResult")
    fun refreshList(refresh: String) {
        resetOffset()
        showStatusLoading()
        loadData()
    }

    companion object {
        fun newInstance(mActivity: FragmentActivity): Intent =
            Intent(mActivity, AuditPreserveCostListActivity::class.java)
    }
}
