/*
 * HomePageFragment calls getUserRightMenu with "0" and observes UserRightBean lists, so that item
 * class must match what the fragment subscribes to.
 */
package com.melleria.interior.mvvm.home.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CommonService
import com.melleria.interior.mode.userrights.UserRightBean

class HomePageViewModel : BaseFlowViewModel() {

    fun getUserRightMenu(parentId: String) {
        setFlowCollectList(
            flowObject = CommonService.getUserRightMenu(parentId),
            dataType = UserRightBean::class.java
        )
    }
}
