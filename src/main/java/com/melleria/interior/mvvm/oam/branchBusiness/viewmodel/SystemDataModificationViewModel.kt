/*
 * Saves or loads one system data modification application. getDetail zips the detail flow with the
 * logged-in account info into a SystemDataModificationAccountZip, while getAccountInfo fetches the
 * account on its own.
 */
package com.melleria.interior.mvvm.oam.branchBusiness.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CommonService
import com.melleria.interior.mode.api.SystemDataModificationService
import com.melleria.interior.mode.bean.response.LoginUserAccountInfoResponse
import com.melleria.interior.mvvm.oam.mode.request.SystemDataModificationApplicantRequest
import com.melleria.interior.mvvm.oam.mode.zip.SystemDataModificationAccountZip
import kotlinx.coroutines.flow.zip

class SystemDataModificationViewModel : BaseFlowViewModel() {

    fun save(request: SystemDataModificationApplicantRequest) =
        setFlowCollect(SystemDataModificationService.save(request), String::class.java)


    /**
     * zip emits only after both flows have produced a value and stops when either one ends.
     */
    fun getDetail(id: String) =
        setFlowCollect(
            SystemDataModificationService.getDetail(id).zip(CommonService.getLoginAccountInfo()){ detail, account ->
                SystemDataModificationAccountZip(detail, account)
            },
            SystemDataModificationAccountZip::class.java
        )

    /**
     * Same account source used inside getDetail, read as LoginUserAccountInfoResponse.
     */
    fun getAccountInfo() = setFlowCollect(CommonService.getLoginAccountInfo(), LoginUserAccountInfoResponse::class.java)
}
