/*
 * Requests activities for a member id through CommonService.getActivitiesByMemberId and collects
 * them via setFlowCollectList as CommonBaseDialogBean items.
 */
package com.melleria.interior.mvvm.common.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CommonService
import com.melleria.interior.mvvm.common.bean.CommonBaseDialogBean

class CommonMemberActivitiesViewModel : BaseFlowViewModel(){

    fun getActivities(memberId: String) {
        setFlowCollectList(
            CommonService.getActivitiesByMemberId(memberId),
            CommonBaseDialogBean::class.java
        )
    }
}
