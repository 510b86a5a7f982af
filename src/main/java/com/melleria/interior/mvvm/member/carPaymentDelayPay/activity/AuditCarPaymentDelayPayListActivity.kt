/*
 * Shows a paged list of delay-payment applications waiting for review, with no filter drawer. The
 * base activity drives paging: loadData passes the shared limit/offset map to the view model, and
 * observeList sends each result to showList or, on failure, showError. After the detail screen
 * posts "receiptsAuditResult" for a pass or a reject, refreshData restarts this list.
 */
package com.melleria.interior.mvvm.member.carPaymentDelayPay.activity

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.member.carPaymentDelayPay.adapter.AuditCarPaymentDelayPayListAdapter
import com.melleria.interior.mvvm.member.carPaymentDelayPay.viewmodel.AuditCarPaymentDelayPayListViewModel
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * description:交款延期申请审核列表
 */
class AuditCarPaymentDelayPayListActivity : RecyclerDrawerActivity<AuditCarPaymentDelayPayListViewModel>() {

    /**
     * One adapter instance for the activity's lifetime, returned by getAdapter.
     */
    private val mAdapter = AuditCarPaymentDelayPayListAdapter(this)

    override fun getViewModel(): AuditCarPaymentDelayPayListViewModel {
        return AuditCarPaymentDelayPayListViewModel()
    }

    override fun getAdapter(): BaseAdapter {
        return mAdapter
    }

    override fun isShowDrawer(): Boolean {
        return false
    }

    override fun getTitleText(): String {
        return "交款延期申请"
    }

    override fun loadData() {
        // Sends only the paging map, because this list takes no search terms.
        vm.getList(limitOffsetArrayMap)
    }

    override fun addSubscriptions() {
        // The result data is cast to a mutable DisplayableItem list; a null list is passed on to
        // showList as is.
        observeList(
            DisplayableItem::class.java,
            success = {
                showList(it.data as MutableList<DisplayableItem>?)
            },
            fail = {
                showError(it.code, it.msg)
            }
        )
    }

    /**
     * Runs on the main thread whenever the audit screen posts "receiptsAuditResult". It reloads the
     * list from the first page and shows the loading state. The flag value is not read.
     */
    @Subscriber(tag = "receiptsAuditResult", mode = ThreadMode.MAIN)
    fun refreshData(flag: String) {
        resetOffset()
        showStatusLoading()
        loadData()
    }

    companion object {
        /**
         * Carries no extras; the list needs no arguments.
         */
        fun newInstance(activity: FragmentActivity): Intent {
            val intent = Intent(activity, AuditCarPaymentDelayPayListActivity::class.java)
            return intent
        }
    }
}
