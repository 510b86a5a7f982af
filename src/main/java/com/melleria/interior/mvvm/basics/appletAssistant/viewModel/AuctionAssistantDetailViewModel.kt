/*
 * Loads and submits the handover details of an auction assistant record. getDetailByPreId reads an
 * AuctionAssistantResponse. checkCardNoPhone, saveHandoverMsg and holdHandoverMsg each send their
 * input to AppletAssistantService, read the answer as a String and pass the caller's flag to
 * setFlowCollect unchanged.
 */
package com.melleria.interior.mvvm.basics.appletAssistant.viewModel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.AppletAssistantService
import com.melleria.interior.mvvm.basics.mode.request.AuctionAssistantRequest
import com.melleria.interior.mvvm.basics.mode.response.AuctionAssistantResponse

class AuctionAssistantDetailViewModel : BaseFlowViewModel(){



    fun getDetailByPreId(
        preId: String
    ) {
        setFlowCollect(
            AppletAssistantService.getAuctionAssistantDetailByPreId(
                preId
            ),
            AuctionAssistantResponse::class.java
        )
    }



    fun checkCardNoPhone(
        receiptsId: String,
        cardNo: String,
        userTele: String,
        flag: Int
    ) {
        setFlowCollect(
            AppletAssistantService.checkCardNoPhone(
                receiptsId,cardNo,userTele
            ),
            String::class.java,
            flag
        )
    }


    //修改
    fun saveHandoverMsg( request: AuctionAssistantRequest, flag:Int) {
        // Takes the same AuctionAssistantRequest as holdHandoverMsg below; the two differ only in
        // the service call they make.
        setFlowCollect(
            AppletAssistantService.saveHandoverMsg(request),
            String::class.java,
            flag
        )
    }



    //暂存
    fun holdHandoverMsg( request: AuctionAssistantRequest, flag:Int) {
        setFlowCollect(
            AppletAssistantService.holdHandoverMsg(request),
            String::class.java,
            flag
        )
    }

}
