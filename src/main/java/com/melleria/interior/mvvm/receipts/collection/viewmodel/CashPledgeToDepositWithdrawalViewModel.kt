/*
 * Sends a cash pledge transfer for one record, forwarding the id, an integer type and a remark,
 * and expects a String result through the inherited setFlowCollect.
 */
package com.melleria.interior.mvvm.receipts.collection.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CarCashPledgeCollectionService

class CashPledgeToDepositWithdrawalViewModel: BaseFlowViewModel() {

    fun depositToCarCashPledge(id: String,type: Int,remark: String){
        setFlowCollect(
            flowObject = CarCashPledgeCollectionService.depositToCarCashPledge(id,type,remark),
            dataType = String::class.java
        )
    }
}
