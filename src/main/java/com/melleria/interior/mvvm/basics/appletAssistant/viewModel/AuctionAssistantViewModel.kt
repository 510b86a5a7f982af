/*
 * Fetches an auction assistant record by id and submits an audit of it, both through
 * BaseFlowViewModel.
 */
package com.melleria.interior.mvvm.basics.appletAssistant.viewModel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.AppletAssistantService
import com.melleria.interior.mvvm.basics.mode.response.AuctionAssistantResponse

class AuctionAssistantViewModel : BaseFlowViewModel(){


    fun getDetail(
        id: String
    ) {
        setFlowCollect(
            AppletAssistantService.getAuctionAssistantDetail(
                id
            ),
            AuctionAssistantResponse::class.java
        )
    }


    //审核
    fun audit( id: String,checkRemark:String,status:Int,kind:String) {
        // The status value is used twice: once as an audit parameter and once as the flag passed
        // to setFlowCollect.
        setFlowCollect(
            AppletAssistantService.auditAuctionAssistant(id,checkRemark,status,kind),
            String::class.java,
            status
        )
    }


}
