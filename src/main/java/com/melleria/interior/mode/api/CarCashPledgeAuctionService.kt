/*
 * Exposes the car deposit transfer calls as Flows. The detail and add-init calls both return
 * ReceiptsCarCashPledgeAuctionDetailResponse, and that same type is what save and update send back
 * as a JSON body. The reads use form posts. The list call turns its raw response into displayable
 * items through ReceiptsService before emitting.
 */
package com.melleria.interior.mode.api

import androidx.collection.ArrayMap
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.bean.response.ReceiptsCarCashPledgeAuctionDetailResponse
import com.melleria.interior.mode.bean.response.ReceiptsManagerResponse
import com.melleria.interior.util.toJson
import kotlinx.coroutines.flow.Flow
import rxhttp.asFlow
import rxhttp.map
import rxhttp.toAwait
import rxhttp.toFlow
import rxhttp.wrapper.param.RxHttp

object CarCashPledgeAuctionService {

    /**
     * The lookup needs both the bill number and the id. Both are sent as form fields.
     */
    fun getReceiptsServiceAuctionDetail(mBillNo: String, mId: String) = RxHttp
        .postForm(CarCashPledgeAuctionApi.RECEIPTS_SERVICE_AUCTION_DETAIL)
        .add("billNo", mBillNo)
        .add("id", mId)
        .toFlow<ReceiptsCarCashPledgeAuctionDetailResponse>()

    fun updateReceiptsServiceAuction(detailResponse: ReceiptsCarCashPledgeAuctionDetailResponse) = RxHttp
        .postJson(CarCashPledgeAuctionApi.RECEIPTS_SERVICE_AUCTION_UPDATE)
        .addAll(detailResponse.toJson())
        .toFlow<String>()

    /**
     * 车辆保证金转存-初始化
     */
    fun getReceiptsServiceAuctionAddInit(id: String) = RxHttp
        .postForm(CarCashPledgeAuctionApi.RECEIPTS_SERVICE_AUCTION_ADD_INIT)
        .add("id", id)
        .toFlow<ReceiptsCarCashPledgeAuctionDetailResponse>()

    fun saveReceiptsServiceAuction(detailResponse: ReceiptsCarCashPledgeAuctionDetailResponse) = RxHttp
        .postJson(CarCashPledgeAuctionApi.RECEIPTS_SERVICE_AUCTION_SAVE)
        .addAll(detailResponse.toJson())
        .toFlow<String>()

    /**
     * Awaits the parsed list response and passes it with the fixed type argument "7" to
     * ReceiptsService.handleReceiptsManger. The resulting DisplayableItem list is what the Flow
     * emits.
     */
    fun getReceiptsServiceAuction(arrayMap: ArrayMap<String, Any>): Flow<List<DisplayableItem>> = RxHttp
        .postForm(CarCashPledgeAuctionApi.RECEIPTS_SERVICE_AUCTION_LIST)
        .addAll(arrayMap)
        .toAwait<ReceiptsManagerResponse>()
        .map {
            ReceiptsService.handleReceiptsManger(it, "7")
        }
        .asFlow()

}
