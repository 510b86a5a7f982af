/*
 * Requests a user's temporary departments or groups for a department id and user id, and passes
 * the request to setFlowCollectList as CommonBaseDialogBean items.
 */
package com.melleria.interior.mvvm.common.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CommonService
import com.melleria.interior.mvvm.common.bean.CommonBaseDialogBean

class CommonUserSeasonDepartmentViewModel : BaseFlowViewModel() {

    //用户临时机构 用户小组
    fun getPreservePersonalOrgPer(deptId: String, userId: String) {
        // This method shares its name with the one in CommonTransferableOfficerDialogViewModel,
        // but it calls getUserSeasonDepartment.
        setFlowCollectList(
            CommonService.getUserSeasonDepartment(deptId, userId),
            CommonBaseDialogBean::class.java
        )
    }
}
