/*
 * Loads the current user's profile by handing the account service's user-info flow to
 * setFlowCollect, with UserInfoResponse as the result type.
 */
package com.melleria.interior.mvvm.account.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.AccountService
import com.melleria.interior.mvvm.account.mode.response.UserInfoResponse

class PersonalCenterViewModel : BaseFlowViewModel() {

    fun getPreserveUserInfo() {
        setFlowCollect(
            flowObject = AccountService.getUserInfo(),
            dataType = UserInfoResponse::class.java
        )
    }


}
