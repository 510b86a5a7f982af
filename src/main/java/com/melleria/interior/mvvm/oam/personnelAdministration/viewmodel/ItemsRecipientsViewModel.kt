/*
 * Saves a request or loads one record's detail by id. Each method passes the service flow and a
 * class token to the inherited setFlowCollect, and nothing is kept between calls.
 */
package com.melleria.interior.mvvm.oam.personnelAdministration.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.ItemsRecipientsService
import com.melleria.interior.mvvm.oam.mode.request.ItemsRecipientsRequest
import com.melleria.interior.mvvm.oam.mode.response.ItemsRecipientsResponse

class ItemsRecipientsViewModel : BaseFlowViewModel() {
    fun save(request: ItemsRecipientsRequest) {
        // The save result is handled as a String, not as a response object.
        setFlowCollect(ItemsRecipientsService.save(request), String::class.java)
    }

    fun getDetail(id: String) {
        setFlowCollect(ItemsRecipientsService.getDetail(id), ItemsRecipientsResponse::class.java)
    }
}
