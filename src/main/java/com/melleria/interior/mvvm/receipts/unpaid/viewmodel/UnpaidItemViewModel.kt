/*
 * Loads and submits data for a single unpaid item by handing each service flow to the base class's
 * collection with its expected type. Both loads emit UnpaidDetailWithReasonZip, so the screen
 * handles one shape whether the detail came from the server or was built locally.
 */
package com.melleria.interior.mvvm.receipts.unpaid.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.UnpaidItemService
import com.melleria.interior.mode.bean.requst.UnpaidItemRequest
import com.melleria.interior.mode.bean.response.UnpaidItemDetailResponse
import com.melleria.interior.mode.bean.zip.UnpaidDetailWithReasonZip
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.zip

class UnpaidItemViewModel : BaseFlowViewModel() {

    /** 获取详细信息 */
    fun getDetail(id: String?) {
        // zip waits for both the detail and the reason list and pairs their first emissions. An
        // error in either flow fails the combined flow.
        setFlowCollect(UnpaidItemService.getUnpaidItemDetail(id).zip(UnpaidItemService.getUnpaidReason()) { bean, reason ->
            UnpaidDetailWithReasonZip(bean, reason)
        }, UnpaidDetailWithReasonZip::class.java)
    }

    /** 获取原因列表 */
    fun getReasonList(carType: String?, isAbandon: String?) {
        // No detail is fetched here; a placeholder detail holding only carType and isAbandon is
        // wrapped with the reasons.
        setFlowCollect(UnpaidItemService.getUnpaidReason().map { list ->
            UnpaidDetailWithReasonZip(UnpaidItemDetailResponse(carType = carType,isAbandon=isAbandon), list)
        }, UnpaidDetailWithReasonZip::class.java)
    }

    /** 保存 */
    fun save(request: UnpaidItemRequest) {
        setFlowCollect(UnpaidItemService.saveUnpaidItem(request), String::class.java)
    }

    /** 更新 */
    fun update(request: UnpaidItemRequest) {
        // Save and update differ only in the service call; both expect a String result.
        setFlowCollect(UnpaidItemService.updateUnpaidItem(request), String::class.java)
    }
}
