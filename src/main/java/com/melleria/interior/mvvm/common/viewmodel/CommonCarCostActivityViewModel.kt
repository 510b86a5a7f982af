/*
 * Requests the activity list from CarCostCollectionService for a member id and reId, both
 * nullable, and collects it as CommonBaseDialogBean through setFlowCollectList.
 */
package com.melleria.interior.mvvm.common.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CarCostCollectionService
import com.melleria.interior.mvvm.common.bean.CommonBaseDialogBean

class CommonCarCostActivityViewModel : BaseFlowViewModel(){

    fun getData(memberId: String?, reId: String?) {
        setFlowCollectList(
            CarCostCollectionService.getActivityList(memberId, reId),
            CommonBaseDialogBean::class.java
        )
    }

}
