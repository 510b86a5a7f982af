/*
 * Supports the contract audit list. getList sends the caller's query map and reads a list of
 * CarContractBean, while getUrl fetches an AuctionAssistantContractResponse for one receiptsId.
 */
package com.melleria.interior.mvvm.basics.appletAssistant.viewModel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.AppletAssistantService
import com.melleria.interior.mvvm.basics.mode.recycle.CarContractBean
import com.melleria.interior.mvvm.basics.mode.response.AuctionAssistantContractResponse

class AuditContractListViewModel : BaseFlowViewModel(){


    fun getList(arrayMap: ArrayMap<String,Any>) {
        // The map is passed unchanged, so every query key must already be in it.
        setFlowCollectList(
            AppletAssistantService.getAuditContractList(arrayMap),
            CarContractBean::class.java)
    }


    fun getUrl(receiptsId: String) {
        setFlowCollect(
            AppletAssistantService.getAuditContractUrl(receiptsId),
            AuctionAssistantContractResponse::class.java,
        )
    }

}
