package com.melleria.interior.mvvm.oam.mode.zip

import com.melleria.interior.mode.bean.response.LoginUserAccountInfoResponse
import com.melleria.interior.mvvm.oam.mode.response.SealLicenseUseApplicantResponse

/**
 * Holds the response and account info; read-only and fixed after construction.
 */
class SealLicenseUseAccountZip(val response: SealLicenseUseApplicantResponse,val accountInfo:LoginUserAccountInfoResponse)
