/*
 * Shows a paged list of AuditScrapFinishBean items without a filter drawer. Each page is requested
 * through the view model using only limit and offset. Results reach showList through observeList,
 * and failures go to showError with their code and message. A "receiptsAuditResult" event received
 * on the main thread reloads the list from the first page.
 */
package com.melleria.interior.mvvm.receipts.audit.activity

import android.content.Intent
import androidx.collection.ArrayMap
import androidx.fragment.app.FragmentActivity
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mode.bean.recycle.AuditScrapFinishBean
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.receipts.audit.adapter.AuditScrapFinishListAdapter
import com.melleria.interior.mvvm.receipts.audit.viewmodel.AuditScrapFinishListViewModel
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class AuditScrapFinishListActivity:RecyclerDrawerActivity<AuditScrapFinishListViewModel>() {
    private val mAdapter=AuditScrapFinishListAdapter(this)
    override fun getViewModel() = AuditScrapFinishListViewModel()
    override fun addSubscriptions() {
        // The cast relies on the list response carrying AuditScrapFinishBean items, which is the
        // type named in the class argument.
        observeList(AuditScrapFinishBean::class.java,success = {showList(it.data as List<AuditScrapFinishBean>)},fail = {showError(it.code,it.msg)})
    }
    override fun isShowDrawer() = false
    override fun getAdapter(): BaseAdapter = mAdapter
    override fun settingTitleText() = R.string.string_scrap_finish_audit_list
    override fun loadData() {
        val map=ArrayMap<String,Any>()
        // Limit and offset come from the base class paging state, so the same method serves both
        // first and later pages.
        map["limit"]=getLimit()
        map["offset"]=getOffset()
        getVm().getList(map)
    }
    companion object {
        /**
         * No extras are added because the request needs only paging values.
         */
        fun newInstance(activity:FragmentActivity):Intent{
            val intent=Intent(activity,AuditScrapFinishListActivity::class.java)

            return intent
        }
    }
    @Subscriber(tag = "receiptsAuditResult", mode = ThreadMode.MAIN)
    fun refreshList(refresh:String){
        // The offset is reset before loadData so the map built there carries the first-page
        // offset; the event payload is ignored.
        resetOffset()
        showStatusLoading()
        loadData()
    }
}
