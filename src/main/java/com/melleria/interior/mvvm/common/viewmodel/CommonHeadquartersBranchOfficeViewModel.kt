/*
 * Loads headquarters and branch offices through CommonService.getHeadquartersBranchOffice, exposed
 * here as getDeptList, and collects them via setFlowCollectList as CommonBaseDialogBean.
 */
package com.melleria.interior.mvvm.common.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CommonService
import com.melleria.interior.mvvm.common.bean.CommonBaseDialogBean

class CommonHeadquartersBranchOfficeViewModel : BaseFlowViewModel() {
    fun getDeptList() {
        setFlowCollectList(
            CommonService.getHeadquartersBranchOffice(),
            CommonBaseDialogBean::class.java
        )
    }
}
