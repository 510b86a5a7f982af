/*
 * Shows a two-tab inventory list, with tab 0 and tab 1 each backed by its own view-model request,
 * and filters it through a side drawer. Startup fetches the warehouse list, and that list builds
 * the drawer. Confirming the drawer (btnSure) rewrites the filter fields, which loadData turns
 * into request parameters. List responses arrive on tagged observers (0 or 1) and are shown only
 * while the matching tab is selected. Tab titles are refreshed with per-tab counts on each
 * first-page load.
 */
package com.melleria.interior.mvvm.warehouseManager.activity

import android.content.Intent
import android.os.Bundle
import androidx.collection.ArrayMap
import androidx.fragment.app.FragmentActivity
import com.flyco.tablayout.listener.CustomTabEntity
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mode.bean.recycle.InventoryBean
import com.melleria.interior.mode.bean.recycle.WarehouseBean
import com.melleria.interior.mode.bean.response.TreasuryTabResponse
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerContentBean
import com.melleria.interior.mvvm.common.bean.DrawerDateChooseBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.home.bean.TabEntityBean
import com.melleria.interior.mvvm.warehouseManager.adapter.TreasuryAdapter
import com.melleria.interior.mvvm.warehouseManager.viewmodel.TreasuryViewModel
import com.melleria.interior.util.InventoryFiltrate
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * 库房
 **/

class TreasuryActivity : RecyclerDrawerActivity<TreasuryViewModel>() {

    /**
     * Only 0 and 1 are used; the value picks which list request loadData sends, which response is
     * displayed, what the plus button opens and how item actions are routed.
     */
    private var mTabPosition: Int = 0
    /**
     * The adapter reports an item plus an action code string, and onItemClick turns that code into
     * a screen launch depending on the current tab.
     */
    private var adapter = TreasuryAdapter(this) { item, type ->
        onItemClick(item, type)
    }

    /**
     * Null means no warehouse filter, so storageId is left out of both parameter maps; it is only
     * set by btnSure from mWarehouseList.
     */
    private var mWarehouseBean: WarehouseBean? = null
    /**
     * Holds the last warehouse response so btnSure can map a selected drawer id back to a
     * WarehouseBean.
     */
    private val mWarehouseList = arrayListOf<WarehouseBean>()
    private var mCarNo: String = ""
    private var mStartTime: String = ""
    private var mEndTime: String = ""
    private var mBeginTime: String = ""
    private var mFinishTime: String = ""
    /**
     * "-100" marks that no status filter is chosen; loadData sends it as an empty string, and
     * showAddress passes it to drawerContentList as the current selection.
     */
    private var mStatus: String = "-100"

    override fun getViewModel(): TreasuryViewModel = TreasuryViewModel()

    override fun settingTitleText(): Int = R.string.string_total_inventory

    override fun isShowPlus(): Boolean = true

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The drawer is built only after this request returns (success or failure) through the
        // WarehouseBean observer.
        vm.getWarehouseList()
    }

    override fun loadData() {
        // Starts from the paging map, so limit and offset travel with the filter fields.
        val params = getLimitOffsetArrayMap()
        params["carNo"] = mCarNo
        mWarehouseBean?.let {
            params["storageId"] = it.id
        }
        params["startTime"] = mStartTime
        params["endTime"] = mEndTime
        params["status"] = if (mStatus == "-100") "" else mStatus
        params["beginTime"] = mBeginTime
        params["finishTime"] = mFinishTime
        // The second argument is the request tag, and it must match the tag of the observer in
        // addSubscriptions that displays that tab's list.
        if (mTabPosition == 0) {
            vm.getInventoryList(params, 0)
        } else {
            vm.getFloodedList(params, 1)
        }
        // Counts are requested only when paging starts over, so loading later pages does not
        // re-fetch them; this map carries the same filters without limit and offset.
        if (getOffset() == defaultOffset) {
            val tabParams = ArrayMap<String, Any>()
            tabParams["carNo"] = mCarNo
            mWarehouseBean?.let {
                tabParams["storageId"] = it.id
            }
            tabParams["startTime"] = mStartTime
            tabParams["endTime"] = mEndTime
            tabParams["status"] = if (mStatus == "-100") "" else mStatus
            tabParams["beginTime"] = mBeginTime
            tabParams["finishTime"] = mFinishTime
            vm.getTabCount(tabParams)
        }
    }

    override fun addSubscriptions() {
        observeList(WarehouseBean::class.java, success = {
            showAddress(it.data ?: arrayListOf())
        }, fail = {
            showAddress(arrayListOf())
        }) {}
        // The tab check drops a response that arrives after the user has switched to the other
        // tab, so it cannot overwrite the visible list; the loading dialog is closed either way.
        observeList(DisplayableItem::class.java, 0, success = { success ->
            dissLoadingDialog()
            if (mTabPosition == 0) {
                showList(success.data ?: arrayListOf())
            }
        }, fail = { error ->
            dissLoadingDialog()
            showError(error.msg ?: "")
        }) {}

        observeList(DisplayableItem::class.java, 1, success = { success ->
            dissLoadingDialog()
            if (mTabPosition == 1) {
                showList(success.data ?: arrayListOf())
            }
        }, fail = { error ->
            dissLoadingDialog()
            showError(error.msg ?: "")
        }) {}

        // A missing response body, or a null or empty count, shows as 0 in the tab title.
        observe(TreasuryTabResponse::class.java, success = {
            getTabTitleView(0).text = if (it.data == null || it.data!!.sgc.isNullOrEmpty()) {
                "事故车(0台)"
            } else {
                "事故车(${it.data!!.sgc}台)"
            }
            getTabTitleView(1).text = if (it.data == null || it.data!!.syc.isNullOrEmpty()) {
                "水淹车(0台)"
            } else {
                "水淹车(${it.data!!.syc}台)"
            }
        })
    }


    /**  显示地址 */
    private fun showAddress(addressList: List<WarehouseBean>) {
        // Replaced rather than appended, so a repeated warehouse response leaves no stale entries
        // for the btnSure lookup.
        mWarehouseList.clear()
        mWarehouseList.addAll(addressList)
        // The first number of each drawer bean is a group type that btnSure reads back: 1 car
        // number, 2 and 3 the two date ranges, 5 status, 4 warehouse.
        initializeDrawerData {
            it.add(DrawerTitleBean(1, getString(R.string.string_car_no), false, false))
            it.add(DrawerEditBean(1, "", getString(R.string.string_input_car_no)))
            it.add(DrawerTitleBean(2, "入库时间", false, false))
            it.add(DrawerDateChooseBean(2, "", ""))
            it.add(DrawerTitleBean(3, "出库时间", false, false))
            it.add(DrawerDateChooseBean(3, "", ""))
            it.add(DrawerTitleBean(5, "库存状态", false, false))
            drawerContentList(it, 5, InventoryFiltrate.STATUS_TEXT, mStatus)
            it.add(DrawerTitleBean(4, "地区", isSelected = true))
            // The "all" entry has id "-1" and starts selected; choosing it makes btnSure's lookup
            // find no warehouse, so the filter is cleared and the title shows all warehouses.
            it.add(DrawerContentBean(4, "-1", "全部", isSelected = true))
            addressList.forEach { item ->
                it.add(DrawerContentBean(4, item.id ?: "", item.name, false))
            }
        }
    }

    override fun getAdapter(): BaseAdapter = adapter

    /**
     * Every filter is reset first, so a group with nothing selected ends up unfiltered instead of
     * keeping its old value. For example, if only a type 5 status item is selected, the car
     * number, dates and warehouse are all cleared and only mStatus takes that item's id.
     */
    override fun btnSure(sureItems: List<DisplayableItem>) {
        mCarNo = ""
        mStartTime = ""
        mEndTime = ""
        mWarehouseBean = null
        mStatus = "-100"
        mBeginTime = ""
        mFinishTime = ""
        sureItems.forEach {
            if (it is DrawerEditBean) {
                mCarNo = it.content
            } else if (it is DrawerContentBean) {
                if (it.type == 5) {
                    mStatus = it.id
                } else if (it.type == 4) {
                    // With duplicate ids the last matching warehouse wins; an unmatched id yields
                    // null.
                    mWarehouseBean = mWarehouseList.lastOrNull { item -> item.id == it.id }
                    settingTitleText(if (mWarehouseBean == null) "全部库房" else mWarehouseBean?.name ?: "")
                }
            } else if (it is DrawerDateChooseBean) {
                // Type 2 fills startTime/endTime and type 3 fills beginTime/finishTime, matching
                // the two date pickers added in showAddress.
                if (it.type == 2) {
                    mStartTime = it.startDate
                    mEndTime = it.endDate
                } else if (it.type == 3) {
                    mBeginTime = it.startDate
                    mFinishTime = it.endDate
                }
            }
        }
    }


    override fun configTabEntities(): ArrayList<CustomTabEntity> {
        return arrayListOf(
            TabEntityBean(
                "事故车", 0, 0, false
            ), TabEntityBean(
                "水淹车", 0, 0, false
            )
        )
    }

    /**
     * The offset is reset before loading so the new tab starts at its first page, which also makes
     * loadData refresh the tab counts.
     */
    override fun onTabSelectClick(tabPosition: Int) {
        this.mTabPosition = tabPosition
        resetOffset()
        showLoadingDialog("")
        loadData()
    }

    /**
     * Tab 0 passes the current warehouse filter to the entry screen; tab 1 opens its entry screen
     * with an empty id and mode 1.
     */
    override fun onPlusClick() {
        if (mTabPosition == 0) {
            launchActivity(
                TreasuryIntoActivity.newInstance(
                    this, warehouseBean = mWarehouseBean
                )
            )
        } else if (mTabPosition == 1) {
            launchActivity(FloodedTreasuryIntoActivity.newInstance(this, "", 1))
        }
    }

    /**
     * The same action code opens different screens per tab, and tab 1 handles fewer codes; codes
     * not listed in a branch do nothing.
     */
    private fun onItemClick(item: InventoryBean, action: String) {
        if (mTabPosition == 0) {
            when (action) {
                "10006001" -> launchActivity(
                    TreasuryQRCodeActivity.newInstance(
                        this, item.id, item.carNo
                    )
                )

                "10006002" -> launchActivity(TreasuryOutActivity.newInstance(this, item.id))

                "10006003" -> launchActivity(
                    TreasuryIntoActivity.newInstance(
                        this, item.id, status = 2
                    )
                )

                "10006004" -> launchActivity(TreasuryDetailActivity.newInstance(this, item.id, item.sendCarId, 0))

                "10006007" -> launchActivity(
                    TreasuryOutActivity.newInstance(
                        this, item.id, 2
                    )
                )
            }
        } else if (mTabPosition == 1) {
            when (action) {
                "10006002" -> launchActivity(
                    FloodedTreasuryOutActivity.newInstance(
                        this, item.id, 1
                    )
                )

                "10006003" -> launchActivity(
                    FloodedTreasuryIntoActivity.newInstance(
                        this, item.id,
                        status = 2
                    )
                )

                "10006004" -> launchActivity(TreasuryDetailActivity.newInstance(this, item.id, item.sendCarId, 1))
            }
        }
    }

    /**
     * Any event posted with this tag reloads from the first page; the payload string is not read.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "receiptsChange")
    fun refreshList(refresh: String) {
        resetOffset()
        showStatusLoading()
        loadData()
    }


    companion object {
        /**
         * Only builds the Intent; the caller is responsible for starting it.
         */
        fun newInstance(activity: FragmentActivity): Intent {
            return Intent(activity, TreasuryActivity::class.java)
        }
    }
}
