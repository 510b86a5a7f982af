/*
 * Requests complaint persons by member type and name from ComplaintService and hands the call to
 * setFlowCollectList with CommonBaseDialogBean as the element class.
 */
package com.melleria.interior.mvvm.common.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.ComplaintService
import com.melleria.interior.mvvm.common.bean.CommonBaseDialogBean

class CommonComplaintPersonViewModel : BaseFlowViewModel() {
    fun getList(memberType: String, name: String){
        setFlowCollectList(
            ComplaintService.getComplaintV2PersonList(memberType, name),
            CommonBaseDialogBean::class.java
        )
    }
}
