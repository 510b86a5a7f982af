/*
 * Requests section, institution or staff entries for a numeric type from CommonService and passes
 * the request to setFlowCollectList as CommonBaseDialogBean items.
 */
package com.melleria.interior.mvvm.common.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CommonService
import com.melleria.interior.mvvm.common.bean.CommonBaseDialogBean

class CommonSectionInstitutionStaffDialogViewModel : BaseFlowViewModel() {

    /**
     * type is passed unchanged, and no range is checked here.
     */
    fun getData(type: Int) {
        setFlowCollectList(
            CommonService.getSectionInstitutionStaff(type),
            CommonBaseDialogBean::class.java
        )
    }
}
