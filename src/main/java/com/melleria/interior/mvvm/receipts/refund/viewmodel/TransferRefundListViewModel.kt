/*
 * Provides the transfer-refund list with paged loading and cancellation through
 * TransferRefundService.
 */
package com.melleria.interior.mvvm.receipts.refund.viewmodel

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.TransferRefundService

class TransferRefundListViewModel : BaseFlowViewModel() {

    /**
     * Paging uses limit and offset as given. The rows are typed as DisplayableItem so that
     * delegates such as TransferRefundAdapter can pick out TransferRefundBean items.
     */
    fun getList(carNo: String, carType: String, status: String, limit: Int, offset: Int) =
        setFlowCollectList(TransferRefundService.getList(carNo, carType, status, limit, offset), DisplayableItem::class.java)

    /**
     * Cancels by id and expects a String result.
     */
    fun cancel(id: String?) =
        setFlowCollect(TransferRefundService.cancel(id), String::class.java)

}
