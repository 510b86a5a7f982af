/*
 * Requests bank sub-branches for a bank code and search text from CommonService; unlike its
 * neighbours it collects into CommonBankBean rather than CommonBaseDialogBean.
 */
package com.melleria.interior.mvvm.common.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CommonService
import com.melleria.interior.mvvm.common.bean.CommonBankBean

class CommonBankBranchDialogViewModel : BaseFlowViewModel() {
    fun getBankSubBranchList(bankCode: String, searchText: String) {
        setFlowCollectList(
            CommonService.getBankSubBranchList(bankCode, searchText),
            CommonBankBean::class.java
        )
    }
}
