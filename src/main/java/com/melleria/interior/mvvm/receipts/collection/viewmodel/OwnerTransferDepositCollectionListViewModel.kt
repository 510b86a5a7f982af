/*
 * Supplies an owner transfer deposit receipt list and a list of receipt statuses from
 * CommonService; both go through the inherited setFlowCollectList, each with its own element
 * class.
 */
package com.melleria.interior.mvvm.receipts.collection.viewmodel

import androidx.collection.ArrayMap

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CommonService
import com.melleria.interior.mode.api.TransferCashPledgeCollectionService
import com.melleria.interior.mode.bean.recycle.ReceiptsStatusBean

class OwnerTransferDepositCollectionListViewModel : BaseFlowViewModel() {

    /**
     * The filter map reaches the service unchanged and items are typed as DisplayableItem.
     */
    fun getTransferCashPledgeCollectionList(arrayMap: ArrayMap<String, Any>) {
        setFlowCollectList(
            flowObject = TransferCashPledgeCollectionService.getTransferCashPledgeCollectionList(
                arrayMap
            ),
            dataType = DisplayableItem::class.java
        )
    }

    /**
     * kind is forwarded to getOAReceiptsStatus unchanged; items are typed as ReceiptsStatusBean.
     */
    fun getStatus(kind: String) {
        setFlowCollectList(
            flowObject = CommonService.getOAReceiptsStatus(kind),
            dataType = ReceiptsStatusBean::class.java
        )
    }

}
