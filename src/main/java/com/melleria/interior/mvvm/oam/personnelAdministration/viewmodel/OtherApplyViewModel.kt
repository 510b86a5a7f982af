/*
 * Saves a request, loads a record's detail joined with the logged-in account's info, or fetches
 * that account info alone. Each method passes a flow and a class token to the inherited
 * setFlowCollect.
 */
package com.melleria.interior.mvvm.oam.personnelAdministration.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CommonService
import com.melleria.interior.mode.api.OtherApplicantService
import com.melleria.interior.mode.bean.response.LoginUserAccountInfoResponse
import com.melleria.interior.mvvm.oam.mode.request.OtherApplicantRequest
import com.melleria.interior.mvvm.oam.mode.zip.OtherApplicantAccountZip
import kotlinx.coroutines.flow.zip

class OtherApplyViewModel : BaseFlowViewModel() {
    fun save(request: OtherApplicantRequest) {
        setFlowCollect(OtherApplicantService.save(request),String :: class.java)
    }

    fun getDetail(id: String) {
        // zip waits for one value from each flow and pairs them into OtherApplicantAccountZip. The
        // combined flow stops as soon as either source completes, so a missing detail also drops
        // the account info.
        setFlowCollect(OtherApplicantService.getDetail(id).zip(CommonService.getLoginAccountInfo()){ detail, accountInfo -> OtherApplicantAccountZip(detail, accountInfo) },
            OtherApplicantAccountZip :: class.java)
    }

    /**
     * Fetches the account info without a detail record, for example before a new request exists.
     */
    fun getAccountInfo() {
        setFlowCollect(CommonService.getLoginAccountInfo(),LoginUserAccountInfoResponse :: class.java)
    }
}
