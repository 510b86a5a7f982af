/*
 * Requests the bank list from CommonService with no filters and passes it to the inherited
 * setFlowCollectList as CommonBaseDialogBean items.
 */
package com.melleria.interior.mvvm.common.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CommonService
import com.melleria.interior.mvvm.common.bean.CommonBaseDialogBean

class CommonBankDialogViewModel : BaseFlowViewModel() {

    fun getBankList() {
        setFlowCollectList(
            CommonService.getBankList(),
            CommonBaseDialogBean::class.java
        )
    }
}
