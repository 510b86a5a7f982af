/*
 * Fetches the main tab list from AccountService and passes that flow to setFlowCollectList with
 * MainTabBean as the item class.
 */
package com.melleria.interior.mvvm.home.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.AccountService
import com.melleria.interior.mode.bean.recycle.MainTabBean

class HomeViewModel : BaseFlowViewModel() {

    fun getTabs() {
        setFlowCollectList(
            flowObject = AccountService.getMainTabList(),
            dataType = MainTabBean::class.java
        )
    }
}
