/*
 * Lists AuditTenderBean items in pages, with a drawer that holds a title and one car-number text
 * field. Confirming the drawer copies that field into mCarNo. loadData then sends it with a fixed
 * carType and the paging values. A "receiptsAuditResult" event on the main thread resets the
 * offset and reloads, so the list reflects the latest audit.
 */
package com.melleria.interior.mvvm.receipts.audit.activity

import android.content.Intent
import android.os.Bundle
import androidx.collection.arrayMapOf
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mode.bean.recycle.AuditTenderBean
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.receipts.audit.adapter.AuditTenderListAdapter
import com.melleria.interior.mvvm.receipts.audit.viewmodel.AuditTenderListViewModel
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class AuditTenderListActivity:RecyclerDrawerActivity<AuditTenderListViewModel>() {
    private var mAdapter=AuditTenderListAdapter(this)
    /**
     * Empty until the drawer is confirmed, and an empty value is still sent as carNo.
     */
    private var mCarNo=""
    /**
     * Nothing in this class changes it, so every request sends "1".
     */
    private var mCarType="1"
    override fun getViewModel() = AuditTenderListViewModel()
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The title and the edit field both use type 1, and btnSure matches the edit field by that
        // type.
        initializeDrawerData {
            val string = getString(R.string.string_car_no)
            it.add(DrawerTitleBean(1, string))
            val string1 = getString(R.string.string_input_car_no)
            it.add(DrawerEditBean(1, "", string1))
        }
    }
    override fun addSubscriptions() {
        // Failures show only the message in the status view and drop the code.
        observeList(AuditTenderBean::class.java,success = {showList(it.data as List<AuditTenderBean>)},fail = {showStatusError(it.msg)})
    }

    override fun getAdapter(): BaseAdapter = mAdapter

    override fun loadData() {
        // Values are read when loadData runs, so a car number confirmed in the drawer goes into
        // the next request.
        val map= arrayMapOf<String, Any>(Pair("limit",getLimit()),
        Pair("offset",getOffset()),
        Pair("carNo",mCarNo),
        Pair("carType",mCarType))
        getVm().getList(map)
    }

    override fun btnSure(sureItems: List<DisplayableItem>) {
        // Cleared first so that if no type-1 edit field is among the confirmed items, the filter
        // becomes empty instead of keeping the old value. If several match, the last one wins.
        mCarNo=""
        sureItems.forEach{item->
            if (item is DrawerEditBean){
                if (item.type==1){
                    mCarNo=item.content
                }
            }
        }

    }
    companion object {
        fun newInstance(activity:FragmentActivity):Intent{
            val intent=Intent(activity,AuditTenderListActivity::class.java)

            return intent
        }
    }

    override fun settingTitleText() = R.string.string_tender
    /**
     * Reloads from the first page when the audit screen posts "receiptsAuditResult". preId is not read.
     */
    @Subscriber(tag = "receiptsAuditResult", mode = ThreadMode.MAIN)
    fun refreshData(preId: String){
        resetOffset()
        showStatusLoading()
        loadData()
    }
}
