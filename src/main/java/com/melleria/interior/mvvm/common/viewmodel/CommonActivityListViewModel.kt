/*
 * Requests activities for a member and a kind code from CommonService and passes that call, with
 * CommonBaseDialogBean as the element class, to the inherited setFlowCollectList.
 */
package com.melleria.interior.mvvm.common.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CommonService
import com.melleria.interior.mvvm.common.bean.CommonBaseDialogBean

/**
 * 查询活动
 */
class CommonActivityListViewModel : BaseFlowViewModel(){

    fun getActivityList(memberId: String, kind: Int) {
        setFlowCollectList(
            CommonService.getActivityList(memberId, kind),
            CommonBaseDialogBean::class.java
        )
    }
}
