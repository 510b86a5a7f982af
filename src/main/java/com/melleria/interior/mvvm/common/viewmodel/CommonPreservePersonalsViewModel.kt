/*
 * Requests every preserve personal from CommonService and passes that request to the inherited
 * setFlowCollectList, with CommonBaseDialogBean as the element class.
 */
package com.melleria.interior.mvvm.common.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CommonService
import com.melleria.interior.mvvm.common.bean.CommonBaseDialogBean

class CommonPreservePersonalsViewModel : BaseFlowViewModel() {
    //公共-保留人
    fun getPreservePersonals( ) {
        setFlowCollectList(
            CommonService.getAllPreservePersonal(),
            CommonBaseDialogBean::class.java
        )

    }
}
