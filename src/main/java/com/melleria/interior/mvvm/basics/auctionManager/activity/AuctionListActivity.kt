/*
 * Lists auctions page by page, filtered by a name and a date range chosen in a side drawer. The
 * drawer holds two titled groups, a text field for the name and a date-range picker. Confirming
 * the drawer copies their values into the three filter fields. loadData packs those fields with
 * the base class's limit and offset into a query map for the view model, and the list observer
 * shows the results.
 */
package com.melleria.interior.mvvm.basics.auctionManager.activity

import android.content.Intent
import android.os.Bundle
import androidx.collection.ArrayMap
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mvvm.basics.auctionManager.adapter.AuctionListAdapter
import com.melleria.interior.mvvm.basics.auctionManager.viewmodel.AuctionListViewModel
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.CommonAuctionBean
import com.melleria.interior.mvvm.common.bean.DrawerDateChooseBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean

/**
 * 拍卖会列表
 */
class AuctionListActivity : RecyclerDrawerActivity<AuctionListViewModel>() {
    override fun getViewModel(): AuctionListViewModel {
        return AuctionListViewModel()
    }

    companion object {
        fun newInstance(
            mActivity: FragmentActivity
        ): Intent {
            return Intent(mActivity, AuctionListActivity::class.java)
        }
    }

    private var mAdapter = AuctionListAdapter(this)

    /**
     * Empty strings stand for no filter value, and they are sent as they are rather than left out.
     */
    private var mName: String = ""
    private var mStartTime: String = ""
    private var mEndTime: String = ""


    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Each title and the input below it share a leading number: 1 for the name and 2 for the
        // date range.
        initializeDrawerData { items ->
            items.add(DrawerTitleBean(1, "拍卖会名称", isSelected = false))
            items.add(DrawerEditBean(1, "", "请输入拍卖会名称"))
            items.add(DrawerTitleBean(2, "拍卖会时间", isSelected = false))
            items.add(DrawerDateChooseBean(2, "", ""))
        }
    }

    override fun addSubscriptions() {
        observeList(
            CommonAuctionBean::class.java, success = { resource ->
                showList(resource.data)
            })
    }


    override fun getAdapter(): BaseAdapter {
        return mAdapter
    }

    override fun settingTitleText(): Int {
        return R.string.string_auction_list
    }

    override fun loadData() {
        // With no filters set, the map holds name "", startTime "" and endTime "", plus the
        // current limit and offset.
        var map = ArrayMap<String, Any>()
        map["name"] = mName
        map["startTime"] = mStartTime
        map["endTime"] = mEndTime
        map["limit"] = limit
        map["offset"] = offset
        vm.getAuctionList(map)
    }

    override fun btnSure(sureItems: List<DisplayableItem>) {
        // The filters are reset first, so a field missing from sureItems reverts to empty instead
        // of keeping its old value. If several edit beans are present, the last one wins.
        this.mName = ""
        this.mStartTime = ""
        this.mEndTime = ""
        for (item in sureItems) {
            if (item is DrawerEditBean) {
                this.mName = item.content
            } else if (item is DrawerDateChooseBean) {
                this.mStartTime = item.startDate
                this.mEndTime = item.endDate
            }
        }
    }
}
