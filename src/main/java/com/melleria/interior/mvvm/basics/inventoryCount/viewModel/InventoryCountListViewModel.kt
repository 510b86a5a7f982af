/*
 * Loads the inventory count list by handing the service's flow to the base view model's collector,
 * with InventoryCountListResponse as the result type.
 */
package com.melleria.interior.mvvm.basics.inventoryCount.viewModel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.InventoryCountService
import com.melleria.interior.mvvm.basics.mode.response.InventoryCountListResponse

class InventoryCountListViewModel : BaseFlowViewModel() {

    fun getList() {
        setFlowCollect(InventoryCountService.getList(), InventoryCountListResponse::class.java)
    }
}
