/*
 * Serves the owner transfer deposit refund list screen. It covers loading the list rows, the
 * status options for filtering, and cancelling one entry. The list and status calls use the list
 * flow helper, and cancel uses the single-result helper.
 */
package com.melleria.interior.mvvm.receipts.refund.viewmodel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CommonService
import com.melleria.interior.mode.api.OwnerTransferDepositRefundService
import com.melleria.interior.mode.bean.recycle.OwnerTransferDepositRefundBean
import com.melleria.interior.mode.bean.recycle.ReceiptsStatusBean

/*
 *  @描述：       车主转账押金退款申请 列表
 */
class OwnerTransferDepositRefundListViewModel : BaseFlowViewModel() {

    /**
     * Despite its name, this calls getReceiptsManagerTransfer with the caller's filter map and
     * types the rows as OwnerTransferDepositRefundBean.
     */
    fun getReceiptsManagerCarMoney(arrayMap: ArrayMap<String, Any>) =
        setFlowCollectList(OwnerTransferDepositRefundService.getReceiptsManagerTransfer(arrayMap), OwnerTransferDepositRefundBean::class.java)

    /**
     * Fetches the status choices for the given kind from the shared CommonService as
     * ReceiptsStatusBean items.
     */
    fun getStatus(kind: String) = setFlowCollectList(CommonService.getOAReceiptsStatus(kind), ReceiptsStatusBean::class.java)

    /**
     * Cancels by id, which may be null, and expects a String result.
     */
    fun cancel(id: String?) = setFlowCollect(OwnerTransferDepositRefundService.cancel(id), String::class.java)

}
