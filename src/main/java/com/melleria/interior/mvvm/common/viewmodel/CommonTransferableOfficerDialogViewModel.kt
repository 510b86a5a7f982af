/*
 * Requests the staff belonging to a preserve id within an organisation id. The request goes to
 * setFlowCollectList with CommonBaseDialogBean as the element class.
 */
package com.melleria.interior.mvvm.common.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CommonService
import com.melleria.interior.mvvm.common.bean.CommonBaseDialogBean

class CommonTransferableOfficerDialogViewModel : BaseFlowViewModel() {
    //保留人-所属人员
    fun getPreservePersonalOrgPer(preserveId: String, orgId: String) {
        // Both ids are non-null Strings and are passed unchanged.
        setFlowCollectList(
            CommonService.getPreservePersonalOrgPer(preserveId, orgId),
            CommonBaseDialogBean::class.java
        )
    }
}
