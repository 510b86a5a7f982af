/*
 * Picks one of two warehouse requests from CommonService and passes it to setFlowCollectList as
 * CommonBaseDialogBean items.
 */
package com.melleria.interior.mvvm.common.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CommonService
import com.melleria.interior.mvvm.common.bean.CommonBaseDialogBean

class CommonWarehouseViewModel : BaseFlowViewModel() {

    //仓库列表 orgId为空时按用户查询,否则按机构查询
    fun getList(orgId: String) {
        // Only a zero-length orgId takes the by-user request, so a blank value such as " " still
        // goes to getWarehouseByOrgId.
        setFlowCollectList(
            if (orgId.isEmpty()) CommonService.getWarehouseByUser() else CommonService.getWarehouseByOrgId(
                orgId
            ),
            CommonBaseDialogBean::class.java
        )
    }
}
