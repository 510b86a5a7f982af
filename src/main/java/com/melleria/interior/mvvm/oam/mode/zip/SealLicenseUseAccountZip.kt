/*
 * Pairs a SealLicenseUseApplicantResponse with a LoginUserAccountInfoResponse. Unlike the other
 * classes here, its constructor parameters are not properties themselves.
 */
package com.melleria.interior.mvvm.oam.mode.zip

import com.melleria.interior.mode.bean.response.LoginUserAccountInfoResponse
import com.melleria.interior.mvvm.oam.mode.response.SealLicenseUseApplicantResponse

class SealLicenseUseAccountZip(sealLicenseUseApplyDetailResponse: SealLicenseUseApplicantResponse, loginUserAccountInfoResponse: LoginUserAccountInfoResponse) {
    /**
     * Callers read response and accountInfo, because the longer constructor parameter names cannot
     * be reached once the object is built.
     */
    val response = sealLicenseUseApplyDetailResponse
    val accountInfo = loginUserAccountInfoResponse
}
