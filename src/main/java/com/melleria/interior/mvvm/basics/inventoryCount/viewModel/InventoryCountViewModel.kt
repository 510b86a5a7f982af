/*
 * Wraps three inventory count service calls: detail by id, save, and car number recognition from
 * an image for an organization. Each one is passed to the base collector together with the class
 * its result is parsed as.
 */
package com.melleria.interior.mvvm.basics.inventoryCount.viewModel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.InventoryCountService
import com.melleria.interior.mvvm.basics.mode.request.InventoryCountRequest
import com.melleria.interior.mvvm.basics.mode.response.InventoryCountCarNoIdentifyResponse
import com.melleria.interior.mvvm.basics.mode.response.InventoryCountResponse

class InventoryCountViewModel : BaseFlowViewModel() {

    fun getDetail(id: String) {
        setFlowCollect(InventoryCountService.getDetail(id), InventoryCountResponse::class.java)
    }

    fun save(request: InventoryCountRequest) {
        // The save result is typed as a plain String.
        setFlowCollect(InventoryCountService.save(request), String::class.java)
    }

    fun carNoIdentify(orgId: String, imagePath: String) {
        setFlowCollect(
            InventoryCountService.carNoIdentify(orgId, imagePath),
            InventoryCountCarNoIdentifyResponse::class.java
        )
    }
}
