/*
 * Requests the user's department list from CommonService and passes it to the inherited
 * setFlowCollectList, with CommonUserDeptBean as the element class.
 */
package com.melleria.interior.mvvm.common.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CommonService
import com.melleria.interior.mvvm.common.bean.CommonUserDeptBean

class CommonUserDeptViewModel : BaseFlowViewModel() {
    /**
     * 获取用户部门列表
     */
    fun getList( ) {
        setFlowCollectList(
            CommonService.getUserDeptList(),
            CommonUserDeptBean::class.java
        )
    }
}
