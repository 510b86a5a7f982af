/*
 * Sends five requests to ChannelBusinessService for a PeopleInsurance receipt: init, profit-space
 * lookup, save, offer, and finished detail. Each passes the service result and a response Class
 * token to the inherited setFlowCollect. No state is kept between calls, so they may run in any
 * order.
 */
package com.melleria.interior.mvvm.channelBusiness.viewModel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.ChannelBusinessService
import com.melleria.interior.mvvm.channelBusiness.mode.request.PeopleInsuranceOfferRequest
import com.melleria.interior.mvvm.channelBusiness.mode.response.PeopleInsuranceFinishResponse
import com.melleria.interior.mvvm.channelBusiness.mode.response.PeopleInsuranceOfferResponse
import com.melleria.interior.mvvm.channelBusiness.mode.response.ProfitSpaceMaintenanceResponse

class PeopleInsuranceOfferViewModel : BaseFlowViewModel() {
    /**
     * flag is not read here. It is forwarded unchanged as the third setFlowCollect argument, as in
     * saveOffer and offer.
     */
    fun initData(receiptsId: String?, flag: Int) {
        setFlowCollect(
            ChannelBusinessService.getPeopleInsuranceInit(receiptsId),
            PeopleInsuranceOfferResponse::class.java,
            flag
        )
    }

    /**
     * The value type is Any?, so null entries are allowed. This method sends no flag.
     */
    fun getProfitSpaceMaintenance(arrayMap: ArrayMap<String, Any?>) {
        setFlowCollect(
            ChannelBusinessService.getProfitSpaceMaintenance(arrayMap),
            ProfitSpaceMaintenanceResponse::class.java
        )
    }

    fun saveOffer(request: PeopleInsuranceOfferRequest, flag: Int) {
        setFlowCollect(
            ChannelBusinessService.savePeopleInsuranceOffer(request),
            String::class.java,
            flag
        )
    }

    /**
     * enquiryNo and quoteMoney are both nullable and are forwarded without parsing or checks. The
     * quote amount stays a String and the result is collected as a String.
     */
    fun offer(enquiryNo: String?, quoteMoney: String?, flag: Int) {
        setFlowCollect(
            ChannelBusinessService.offerPeopleInsurance(enquiryNo, quoteMoney),
            String::class.java,
            flag
        )
    }

    /**
     * Unlike initData, this uses the two-argument setFlowCollect with no flag.
     */
    fun getDetail(receiptsId: String?) {
        setFlowCollect(
            ChannelBusinessService.getPeopleInsuranceFinishDetail(receiptsId),
            PeopleInsuranceFinishResponse::class.java
        )
    }
}
