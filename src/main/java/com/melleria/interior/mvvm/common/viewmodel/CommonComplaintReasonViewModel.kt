/*
 * Requests complaint reasons for a kind string from ComplaintService, then passes the call and
 * CommonBaseDialogBean to the inherited setFlowCollectList.
 */
package com.melleria.interior.mvvm.common.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.ComplaintService
import com.melleria.interior.mvvm.common.bean.CommonBaseDialogBean

class CommonComplaintReasonViewModel : BaseFlowViewModel() {
    fun getReasons(kind: String){
        setFlowCollectList(
            ComplaintService.getComplaintV2ReasonList(kind),
            CommonBaseDialogBean::class.java
        )
    }
}
