/*
 * Shows the paged list of receipts waiting for car-owner audit, filtered from a side drawer.
 * initData builds the drawer in three groups: a plate-number input (group 1), business-type
 * options (group 2) and bill-type options (group 3). btnSure copies the confirmed drawer choices
 * into mCarNo, mCarType and mBillType. loadData sends those filters, with the paging limit and
 * offset, to the view model, and addSubscriptions routes the reply to the list or to an error
 * state. An event-bus message tagged receiptsAuditResult reloads the list from the first page.
 */
package com.melleria.interior.mvvm.receipts.audit.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.base.BaseActivity
import com.melleria.basics.bean.Resources
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerContentBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.receipts.audit.adapter.AuditCarOwnerListAdapter
import com.melleria.interior.mvvm.receipts.audit.viewmodel.AuditCarOwnerListViewModel
import com.melleria.interior.util.ReceiptsAuditCarOwner
import com.melleria.interior.util.ReceiptsAuditUtil
import com.melleria.interior.util.ReceiptsManagerUtil

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class AuditCarOwnerListActivity : RecyclerDrawerActivity<AuditCarOwnerListViewModel>() {

    companion object {
        fun newInstance(mActivity: FragmentActivity): Intent {
            return Intent(mActivity, AuditCarOwnerListActivity::class.java)
        }
    }

    override fun getViewModel(): AuditCarOwnerListViewModel {
        return AuditCarOwnerListViewModel()
    }

    /**
     * Filters read by loadData. The plate starts blank, and both option filters start at "-100",
     * the same default given to each drawer option group; btnSure is the only place that changes
     * them.
     */
    private var mCarNo = ""
    private var mCarType = "-100"
    private var mBillType = "-100"

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Group numbers tie each title to its entries, and btnSure uses the DrawerContentBean type
        // (2 or 3) to decide which filter a selection fills.
        initializeDrawerData { items ->
            val string = getString(R.string.string_car_no_plaid_id)
            items.add(
                DrawerTitleBean(
                    1,
                    string,
                    isCanClick = false
                )
            )
            val string1 = getString(R.string.string_input_car_no_id)
            // The group 1 input starts empty, and whatever is typed there becomes mCarNo on
            // confirm.
            items.add(DrawerEditBean(1, "", string1))

            items.add(
                DrawerTitleBean(
                    2,
                    "业务类型"
                )
            )
            drawerContentList(
                items,
                2,
                ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT,
                "-100"
            )

            items.add(
                DrawerTitleBean(
                    3,
                    "单据类型"
                )
            )

            drawerContentList(
                items,
                3,
                ReceiptsAuditCarOwner.RECEIPTS_TYPE_TEXT,
                "-100"
            )

        }
    }

    override fun loadData() {
        // The fixed RECEIPTS_CAR_OWNER argument limits the request to the car-owner audit list,
        // while limit and offset come from the inherited paging state.
        vm.getPendingList(
            mCarNo,
            mCarType,
            mBillType,
            ReceiptsAuditUtil.RECEIPTS_CAR_OWNER,
            limit,
            offset,
        )
    }

    override fun addSubscriptions() {
        observeList(DisplayableItem::class.java, success = {
            val data = it.data
            showList(data ?: arrayListOf())
        }, fail = {
            showError(it.msg ?: "")
        }) {}
    }

    private val mAdapterOwner = AuditCarOwnerListAdapter(this)

    override fun getAdapter(): BaseAdapter {
        return mAdapterOwner
    }

    override fun btnSure(sureItems: List<DisplayableItem>) {
        // Both option filters return to "-100" before the loop, so a group with nothing selected
        // falls back to its default. mCarNo is not reset: it changes only when the items include a
        // DrawerEditBean.
        mCarType = "-100"
        mBillType = "-100"
        sureItems.forEach {
            when (it) {
                is DrawerEditBean -> {
                    mCarNo = it.content
                }
                is DrawerContentBean -> {
                    // Example: a selected DrawerContentBean with type 3 and id "5" sets mBillType
                    // to "5", and mCarType stays "-100".
                    if (it.type == 2) {
                        mCarType = it.id
                    } else if (it.type == 3) {
                        mBillType = it.id
                    }
                }
                else -> {}
            }
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "receiptsAuditResult")
    fun refreshList(refresh: String) {
        // Resetting the offset before loadData makes the refreshed request ask for the first page
        // again.
        resetOffset()
        showStatusLoading()
        loadData()
    }

    override fun settingTitleText(): Int {
        return R.string.string_pending_car_owner
    }
}
