/*
 * Shows the same kind of paged bid-application list for auditing, with no filters. The drawer is
 * switched off, loadData sends only the paging values to its own view model, and results are shown
 * or reported as errors through observeList. A "receiptsChange" event reloads the list from the
 * first page.
 */
package com.melleria.interior.mvvm.member.applicationBid.activity

import android.content.Intent

import androidx.collection.ArrayMap
import androidx.fragment.app.FragmentActivity

import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.member.applicationBid.adapter.ApplicationBidAdapter
import com.melleria.interior.mvvm.member.applicationBid.viewmodel.AuditApplicationBidListViewModel
import com.melleria.interior.mvvm.member.mode.recycle.ApplicationBidListBean

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class AuditApplicationBidListActivity :
    RecyclerDrawerActivity<AuditApplicationBidListViewModel>() {

    companion object {
        fun newInstance(activity: FragmentActivity): Intent {
            return Intent(activity, AuditApplicationBidListActivity::class.java)
        }
    }

    private val mAdapter = ApplicationBidAdapter(mActivity = this)

    override fun getViewModel(): AuditApplicationBidListViewModel {
        return AuditApplicationBidListViewModel()
    }

    /**
     * Uses the same result type as the unfiltered list, and sends failures to showError with their
     * code and message.
     */
    override fun addSubscriptions() {
        observeList(ApplicationBidListBean::class.java, success = {
            showList(it.data)
        }, fail = {
            showError(it.code, it.msg)
        })
    }

    override fun getAdapter(): BaseAdapter {
        return mAdapter
    }

    /**
     * Only limit and offset are sent, which matches the hidden drawer: there are no filter fields
     * to read.
     */
    override fun loadData() {
        val map = ArrayMap<String, Any>()
        map["limit"] = getLimit()
        map["offset"] = getOffset()
        getVm().getList(map)
    }

    /**
     * Subscribes to the same tag as ApplicationBidListActivity, so one posted event reloads both
     * lists. Clearing the offset first keeps the reload from starting partway through the pages.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "receiptsChange")
    fun refreshData(flag: String) {
        resetOffset()
        showStatusLoading()
        loadData()
    }

    /**
     * Returning false keeps the filter drawer out of this screen.
     */
    override fun isShowDrawer(): Boolean {
        return false
    }

    override fun settingTitleText(): Int {
        return R.string.string_application_bid_audit_list
    }
}
