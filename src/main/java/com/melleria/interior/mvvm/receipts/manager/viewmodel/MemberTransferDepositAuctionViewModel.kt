/*
 * Connects a cash pledge auction receipt screen to its service. An existing receipt is loaded by
 * bill number and id, then written back with update. A new one starts from an add-init call by id
 * and is written with save. Each call hands the service flow to setFlowCollect: loads use the
 * detail response type and writes use String.
 */
package com.melleria.interior.mvvm.receipts.manager.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CarCashPledgeAuctionService
import com.melleria.interior.mode.bean.response.ReceiptsCarCashPledgeAuctionDetailResponse

class MemberTransferDepositAuctionViewModel : BaseFlowViewModel() {


    fun getReceiptsDetail(mBillNo: String, mId: String) {
        setFlowCollect(
            CarCashPledgeAuctionService.getReceiptsServiceAuctionDetail(mBillNo, mId),
            ReceiptsCarCashPledgeAuctionDetailResponse::class.java
        )
    }

    fun updateReceipts(detailResponse: ReceiptsCarCashPledgeAuctionDetailResponse) {
        setFlowCollect(
            CarCashPledgeAuctionService.updateReceiptsServiceAuction(detailResponse),
            String::class.java
        )
    }

    fun getReceiptsServiceAuctionAddInit(id: String) {
        setFlowCollect(
            CarCashPledgeAuctionService.getReceiptsServiceAuctionAddInit(id),
            ReceiptsCarCashPledgeAuctionDetailResponse::class.java
        )
    }


    fun saveReceiptsServiceAuction(detailResponse: ReceiptsCarCashPledgeAuctionDetailResponse) {
        setFlowCollect(
            CarCashPledgeAuctionService.saveReceiptsServiceAuction(detailResponse),
            String::class.java
        )
    }


}
