/*
 * Loads one owner transfer deposit receipt through the inherited setFlowCollect, typed as
 * TransferCashPledgeCollectionResponse.
 */
package com.melleria.interior.mvvm.receipts.collection.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.TransferCashPledgeCollectionService
import com.melleria.interior.mode.bean.response.TransferCashPledgeCollectionResponse

class OwnerTransferDepositCollectionDetailViewModel: BaseFlowViewModel() {

    /**
     * The service needs both the bill number and the id, passed in that order.
     */
    fun getTransferCashPledgeCollectionDetail(billNo: String,id: String){
        setFlowCollect(
            flowObject = TransferCashPledgeCollectionService.getTransferCashPledgeCollectionDetail(billNo,id),
            dataType = TransferCashPledgeCollectionResponse::class.java
        )
    }


}
