/*
 * Requests the branch office list from CommonService and passes the call, with
 * CommonBaseDialogBean as element class, to setFlowCollectList.
 */
package com.melleria.interior.mvvm.common.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CommonService
import com.melleria.interior.mvvm.common.bean.CommonBaseDialogBean

class CommonBranchOfficeDialogViewModel : BaseFlowViewModel() {

    fun getBranchOffice() {
        setFlowCollectList(
            CommonService.getBranchOffice(),
            CommonBaseDialogBean::class.java
        )
    }
}
