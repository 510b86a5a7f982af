/*
 * Supplies list data: inventory and flooded lists filtered by an ArrayMap of parameters, the
 * user's warehouses from CommonService, and tab counts. The lists go through setFlowCollectList,
 * and the tab counts go through setFlowCollect.
 */
package com.melleria.interior.mvvm.warehouseManager.viewmodel

import androidx.collection.ArrayMap

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CommonService
import com.melleria.interior.mode.api.TreasuryService
import com.melleria.interior.mode.bean.recycle.WarehouseBean
import com.melleria.interior.mode.bean.response.TreasuryTabResponse

class TreasuryViewModel : BaseFlowViewModel() {

    /**
     * arrayMap carries the query parameters to TreasuryService. flag is handed to
     * setFlowCollectList unchanged, and the items are typed as DisplayableItem.
     */
    fun getInventoryList(arrayMap: ArrayMap<String, Any>, flag: Int) {
        setFlowCollectList(
            TreasuryService.getInventoryList(arrayMap),
            DisplayableItem::class.java,
            flag
        )
    }

    fun getFloodedList(arrayMap: ArrayMap<String, Any>, flag: Int) {
        setFlowCollectList(
            TreasuryService.getFloodedList(arrayMap),
            DisplayableItem::class.java,
            flag
        )
    }

    /**
     * Takes no parameters; the list comes from CommonService.getWarehouseByUser with WarehouseBean
     * as the item class.
     */
    fun getWarehouseList() {
        setFlowCollectList(
            CommonService.getWarehouseByUser(),
            WarehouseBean::class.java
        )
    }

    /**
     * Takes the same kind of parameter map as the list calls but yields a single
     * TreasuryTabResponse.
     */
    fun getTabCount(arrayMap: ArrayMap<String, Any>) {
        setFlowCollect(
            TreasuryService.getTabCount(arrayMap),
            TreasuryTabResponse::class.java
        )
    }
}
