/*
 * Requests complaint cars matching a car number from ComplaintService and hands the call to
 * setFlowCollectList with CommonBaseDialogBean as element class.
 */
package com.melleria.interior.mvvm.common.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.ComplaintService
import com.melleria.interior.mvvm.common.bean.CommonBaseDialogBean

class CommonComplaintCarViewModel : BaseFlowViewModel() {
    fun getList(carNo: String){
        setFlowCollectList(
            ComplaintService.getComplaintV2CarList(carNo),
            CommonBaseDialogBean::class.java
        )
    }
}
