/*
 * Requests the user right menu under a parent id chosen by the caller and hands the flow to
 * setFlowCollectList with UserRightBean as the item class.
 */
package com.melleria.interior.mvvm.home.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CommonService
import com.melleria.interior.mode.userrights.UserRightBean

class HomeFunctionViewModel : BaseFlowViewModel() {

    fun getUserRightMenu(parentId: String) {
        setFlowCollectList(
            flowObject = CommonService.getUserRightMenu(parentId),
            dataType = UserRightBean::class.java
        )
    }

}
