/*
 * Backs the background-account application form. getDetail combines the stored record with the
 * logged-in account info. save sends a request and expects a String result. getAccountInfo loads
 * only the account info.
 */
package com.melleria.interior.mvvm.oam.backgroundAccount.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.BackgroundAccountService
import com.melleria.interior.mode.api.CommonService
import com.melleria.interior.mode.bean.response.LoginUserAccountInfoResponse
import com.melleria.interior.mvvm.oam.mode.request.BackgroundAccountApplicantRequest
import com.melleria.interior.mvvm.oam.mode.zip.BackgroundAccountAccountZip
import kotlinx.coroutines.flow.zip

class BackgroundAccountApplicantViewModel : BaseFlowViewModel() {
    fun getDetail(id: String) {
        // The two flows are zipped pairwise, so a BackgroundAccountAccountZip is built only after
        // both sources have emitted. It completes as soon as either source completes.
        setFlowCollect(
            BackgroundAccountService.getDetail(id).zip(CommonService.getLoginAccountInfo())
            { detail, info -> BackgroundAccountAccountZip(detail, info)},
            BackgroundAccountAccountZip::class.java
        )
    }

    fun save(request: BackgroundAccountApplicantRequest) {
        setFlowCollect(BackgroundAccountService.save(request), String::class.java)
    }

    fun getAccountInfo() {
        setFlowCollect(CommonService.getLoginAccountInfo(), LoginUserAccountInfoResponse::class.java)
    }
}
