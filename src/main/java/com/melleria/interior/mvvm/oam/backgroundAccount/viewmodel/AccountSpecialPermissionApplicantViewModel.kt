/*
 * Backs the special-permission application form. getDetail loads a record together with the
 * logged-in account info. save submits a request and expects a String result. getAccountInfo
 * fetches only the account info, for use when there is no existing record to load.
 */
package com.melleria.interior.mvvm.oam.backgroundAccount.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.AccountSpecialPermissionService
import com.melleria.interior.mode.api.CommonService
import com.melleria.interior.mode.bean.response.LoginUserAccountInfoResponse
import com.melleria.interior.mvvm.oam.mode.request.AccountSpecialPermissionApplicantRequest
import com.melleria.interior.mvvm.oam.mode.zip.AccountSpecialPermissionAccountZip
import kotlinx.coroutines.flow.zip

class AccountSpecialPermissionApplicantViewModel : BaseFlowViewModel() {
    fun getDetail(id: String) {
        // zip pairs the first detail emission with the first account-info emission, so nothing is
        // delivered until both have emitted. The zipped flow ends when either one completes.
        setFlowCollect(
            AccountSpecialPermissionService.getDetail(id).zip(CommonService.getLoginAccountInfo())
            { detail, info -> AccountSpecialPermissionAccountZip(detail, info) },
            AccountSpecialPermissionAccountZip::class.java
        )
    }

    fun save(request: AccountSpecialPermissionApplicantRequest) {
        setFlowCollect(AccountSpecialPermissionService.save(request), String::class.java)
    }

    fun getAccountInfo() {
        setFlowCollect(CommonService.getLoginAccountInfo(), LoginUserAccountInfoResponse::class.java)
    }
}
