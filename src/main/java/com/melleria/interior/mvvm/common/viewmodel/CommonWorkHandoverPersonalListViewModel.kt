/*
 * Requests the work handover personnel list from CommonService and passes it to
 * setFlowCollectList, with CommonBaseDialogBean as the element class.
 */
package com.melleria.interior.mvvm.common.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CommonService
import com.melleria.interior.mvvm.common.bean.CommonBaseDialogBean

class CommonWorkHandoverPersonalListViewModel : BaseFlowViewModel() {
    fun getPersonalList() {
        setFlowCollectList(
            CommonService.getWorkHandoverPersonalList(),
            CommonBaseDialogBean::class.java
        )


    }

}
