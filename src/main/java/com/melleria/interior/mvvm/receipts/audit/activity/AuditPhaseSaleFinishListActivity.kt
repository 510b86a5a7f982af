/*
 * Lists finished phase-sale bills that are awaiting audit, as a plain paged list with the filter
 * drawer turned off. loadData sends only the limit and offset to the view model. addSubscriptions
 * shows the returned beans or an error built from its code and message. A "receiptsAuditResult"
 * event resets paging and reloads the list.
 */
package com.melleria.interior.mvvm.receipts.audit.activity

import android.content.Intent
import androidx.collection.ArrayMap
import androidx.fragment.app.FragmentActivity
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mode.bean.recycle.AuditPhaseSaleFinishBean
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.receipts.audit.adapter.AuditPhaseSaleFinishListAdapter
import com.melleria.interior.mvvm.receipts.audit.viewmodel.AuditPhaseSaleFinishListViewModel
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class AuditPhaseSaleFinishListActivity :
    RecyclerDrawerActivity<AuditPhaseSaleFinishListViewModel>() {
    private val mAdapter: AuditPhaseSaleFinishListAdapter = AuditPhaseSaleFinishListAdapter(this)

    override fun getViewModel(): AuditPhaseSaleFinishListViewModel = AuditPhaseSaleFinishListViewModel()

    override fun addSubscriptions() {
        // If the data is not a List, the safe cast gives null, and that null is passed to
        // showList.
        observeList(AuditPhaseSaleFinishBean::class.java, success = {
            showList(it.data as? List<AuditPhaseSaleFinishBean>)
        }, fail = {
            showError(it.code, it.msg)
        })
    }

    override fun getAdapter(): BaseAdapter = mAdapter

    override fun loadData() {
        // The query holds only the paging keys, since this screen has no filters.
        val queryMap = ArrayMap<String, Any>()
        queryMap["limit"] = getLimit()
        queryMap["offset"] = getOffset()
        getVm().getList(queryMap)
    }

    /**
     * Runs on the main thread, and resetting the offset makes the reload start from the first
     * page.
     */
    @Subscriber(tag = "receiptsAuditResult", mode = ThreadMode.MAIN)
    fun refreshList(refresh: String) {
        resetOffset()
        showStatusLoading()
        loadData()
    }

    companion object {
        fun newInstance(activity: FragmentActivity): Intent =
            Intent(activity, AuditPhaseSaleFinishListActivity::class.java)
    }

    /**
     * Turns off the drawer that RecyclerDrawerActivity would otherwise provide.
     */
    override fun isShowDrawer(): Boolean = false

    override fun settingTitleText(): Int {
        return R.string.string_phase_sale_finish_audit_list
    }

}
