/*
 * Sends four requests to ChannelBusinessService for one OtherInsurance receipt: profit-space
 * lookup, offer init, save, and finished detail. Each method passes the service result and a
 * response Class token to the inherited setFlowCollect. The class declares no fields, so it does
 * not require any order of calls.
 */
package com.melleria.interior.mvvm.channelBusiness.viewModel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.ChannelBusinessService
import com.melleria.interior.mvvm.channelBusiness.mode.request.OtherInsuranceOfferRequest
import com.melleria.interior.mvvm.channelBusiness.mode.response.OtherInsuranceFinishResponse
import com.melleria.interior.mvvm.channelBusiness.mode.response.OtherInsuranceOfferResponse
import com.melleria.interior.mvvm.channelBusiness.mode.response.ProfitSpaceMaintenanceResponse

class OtherInsuranceOfferViewModel : BaseFlowViewModel() {
    /**
     * The value type is Any?, so this map may hold null entries, unlike the maps in the list view
     * models.
     */
    fun getProfitSpaceMaintenance(arrayMap: ArrayMap<String, Any?>) {
        setFlowCollect(
            ChannelBusinessService.getProfitSpaceMaintenance(arrayMap),
            ProfitSpaceMaintenanceResponse::class.java
        )
    }

    /**
     * This is the only method here that passes flag as a third setFlowCollect argument. The class
     * never reads flag. A null receiptId is passed on without a check.
     */
    fun initOffer(receiptId: String?, flag: Int) {
        setFlowCollect(
            ChannelBusinessService.otherInsuranceOfferInit(receiptId),
            OtherInsuranceOfferResponse::class.java,
            flag
        )
    }

    /**
     * The save result is collected only as a String.
     */
    fun saveOffer(request: OtherInsuranceOfferRequest) {
        setFlowCollect(
            ChannelBusinessService.saveOtherInsuranceOffer(request),
            String::class.java
        )
    }

    fun getDetail(receiptId: String?) {
        setFlowCollect(
            ChannelBusinessService.getOtherInsuranceFinishDetail(receiptId),
            OtherInsuranceFinishResponse::class.java
        )
    }
}
