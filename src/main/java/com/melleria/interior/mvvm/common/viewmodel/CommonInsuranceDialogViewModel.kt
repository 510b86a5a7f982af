/*
 * Requests the insurance list from CommonService with no arguments and collects it via
 * setFlowCollectList as CommonBaseDialogBean items.
 */
package com.melleria.interior.mvvm.common.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CommonService
import com.melleria.interior.mvvm.common.bean.CommonBaseDialogBean

class CommonInsuranceDialogViewModel : BaseFlowViewModel() {

    fun getList() {
        setFlowCollectList(
            CommonService.getInsuranceList(),
            CommonBaseDialogBean::class.java
        )
    }
}
