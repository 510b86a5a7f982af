/*
 * Sends five requests to ChannelBusinessService for a PingAn receipt: init, profit-space lookup,
 * save, offer, and finished detail. Each passes the service result and a response Class token to
 * the inherited setFlowCollect. The class has no fields and needs no call order.
 */
package com.melleria.interior.mvvm.channelBusiness.viewModel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.ChannelBusinessService
import com.melleria.interior.mvvm.channelBusiness.mode.request.PingAnOfferRequest
import com.melleria.interior.mvvm.channelBusiness.mode.response.PingAnFinishResponse
import com.melleria.interior.mvvm.channelBusiness.mode.response.PingAnOfferResponse
import com.melleria.interior.mvvm.channelBusiness.mode.response.ProfitSpaceMaintenanceResponse

class PingAnOfferViewModel : BaseFlowViewModel() {
    /**
     * flag is only forwarded as the third setFlowCollect argument. receiptsId may be null.
     */
    fun initData(receiptsId: String?, flag: Int) {
        setFlowCollect(
            ChannelBusinessService.initPingAnOffer(receiptsId),
            PingAnOfferResponse::class.java,
            flag
        )
    }

    fun getProfitSpaceMaintenance(arrayMap: ArrayMap<String, Any?>) {
        setFlowCollect(
            ChannelBusinessService.getProfitSpaceMaintenance(arrayMap),
            ProfitSpaceMaintenanceResponse::class.java
        )
    }

    /**
     * The save result is collected as a String, with flag passed through.
     */
    fun saveOffer(request: PingAnOfferRequest, flag: Int) {
        setFlowCollect(
            ChannelBusinessService.savePingAnOffer(request),
            String::class.java,
            flag
        )
    }

    /**
     * Unlike the PeopleInsurance offer, this call also sends isNew. enquiryNo and quoteMoney are
     * nullable Strings forwarded as-is.
     */
    fun offer(enquiryNo: String?, quoteMoney: String?, isNew: Boolean, flag: Int) {
        setFlowCollect(
            ChannelBusinessService.offerPingAn(enquiryNo, quoteMoney, isNew),
            String::class.java,
            flag
        )
    }

    /**
     * This uses the two-argument setFlowCollect with no flag.
     */
    fun getDetail(receiptsId: String?) {
        setFlowCollect(
            ChannelBusinessService.getPingAnFinishDetail(receiptsId),
            PingAnFinishResponse::class.java
        )
    }
}
