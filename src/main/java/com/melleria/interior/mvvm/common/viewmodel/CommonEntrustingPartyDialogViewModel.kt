/*
 * Calls CommonService.getWtList with no arguments and collects the result through
 * setFlowCollectList as CommonBaseDialogBean items.
 */
package com.melleria.interior.mvvm.common.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CommonService
import com.melleria.interior.mvvm.common.bean.CommonBaseDialogBean

class CommonEntrustingPartyDialogViewModel : BaseFlowViewModel() {
    fun getWtList() {
        setFlowCollectList(
            CommonService.getWtList(),
            CommonBaseDialogBean::class.java
        )
    }
}
