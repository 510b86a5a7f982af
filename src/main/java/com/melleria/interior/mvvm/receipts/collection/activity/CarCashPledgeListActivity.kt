/*
 * Shows a paged list of car cash-pledge collection receipts with a filter drawer. Three fields
 * hold the filter state: plate text, business type and audit status. The plate text may come from
 * the intent, and both type filters start at "-100". initData builds three drawer groups, and
 * btnSure rebuilds the filter fields from the items confirmed in the drawer. loadData sends the
 * current filters, together with the inherited limit and offset, to the view model. Observed
 * results go to showList or showError, and a "receiptsChange" bus event reloads the list from the
 * first page.
 */
package com.melleria.interior.mvvm.receipts.collection.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.getMapToIntent
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerContentBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.receipts.collection.adapter.CarCashPledgeListAdapter
import com.melleria.interior.mvvm.receipts.collection.viewmodel.CarCashPledgeListViewModel
import com.melleria.interior.util.CarCashPledgeFiltrate
import com.melleria.interior.util.ReceiptsManagerUtil

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class CarCashPledgeListActivity : RecyclerDrawerActivity<CarCashPledgeListViewModel>() {

    override fun getViewModel(): CarCashPledgeListViewModel = CarCashPledgeListViewModel()
    /**
     * Created when the activity is constructed, with the activity itself as the argument, and
     * handed to the parent through getAdapter.
     */
    private var mAdapter = CarCashPledgeListAdapter(this)
    private var mInputText = ""
    /**
     * "-100" is both the starting value and the value btnSure falls back to when no option of this
     * group is confirmed. It matches the default passed to drawerContentList.
     */
    private var mCarType = "-100"
    private var mStatus = "-100"

    companion object{
        /**
         * 功能描述:跳转CarCashPledgeListActivity
         *
         * @param mActivity  上文传递下来的 Activity
         * @param tagMap  下一级页面需要带过去的数据
         * @return Intent 通用意图
         */
        fun newInstance(mActivity: FragmentActivity, tagMap: Map<String, Any>? = null): Intent
            = mActivity.getMapToIntent(CarCashPledgeListActivity::class.java, tagMap)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Read before the drawer is built, so the plate edit row opens pre-filled with the text
        // the caller passed.
        mInputText = intent.getStringExtra("receipts_car_no") ?: ""
        super.initData(savedInstanceState)
        // The group numbers 1, 2 and 3 tie each title to its items. btnSure reads types 2 and 3
        // back to tell business type from audit status.
        initializeDrawerData {
            //车牌号
            it.add(DrawerTitleBean(1, getString(R.string.string_car_no_plaid_id), false, false))
            it.add(DrawerEditBean(1, mInputText, getString(R.string.string_input_car_no_id)))
            //业务类型
            it.add(DrawerTitleBean(2, "业务类型"))
            drawerContentList(it, 2, ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT, "-100")
            //审核状态
            it.add(DrawerTitleBean(3, "审核状态"))
            drawerContentList(it, 3, CarCashPledgeFiltrate.COLLECTION_TEXT, "-100")
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun addSubscriptions() {
        observeList(DisplayableItem::class.java,{
            showList(it.data ?: arrayListOf())
        }, {
            showError(it.msg ?: "")
        })
    }

    override fun getAdapter(): BaseAdapter = mAdapter

    override fun loadData() {
        vm.getList(mInputText, mCarType, mStatus, limit, offset)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun btnSure(sureItems: List<DisplayableItem>) {
        // All three filters are reset before the confirmed items are read. A group with nothing
        // confirmed therefore returns to its default instead of keeping the earlier choice. For
        // example, confirming only a status item leaves the plate text empty and mCarType at
        // "-100".
        mInputText = ""
        mCarType = "-100"
        mStatus = "-100"
        // If several items of the same group are confirmed, the last one in the list wins.
        sureItems.forEach { item ->
            when (item) {
                is DrawerEditBean -> mInputText = item.content
                is DrawerContentBean -> {
                    when (item.type) {
                        2 -> mCarType = item.id
                        3 -> mStatus = item.id
                    }
                }
            }
        }
    }

    override fun settingTitleText(): Int = R.string.string_car_cash_pledge_collection_list

    /**
     * 功能描述:单据变化Eventbus监听
     *
     * @param tag
     */
    @Subscriber(mode = ThreadMode.MAIN,tag = "receiptsChange")
    fun refreshData(tag: String) {
        // The offset is reset before reloading, so a change to any receipt reloads the list from
        // its first page rather than appending to the current one.
        resetOffset()
        showStatusLoading()
        loadData()
    }
}
