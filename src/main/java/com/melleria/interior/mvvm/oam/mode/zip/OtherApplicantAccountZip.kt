/*
 * Pairs an OtherApplicantResponse with a LoginUserAccountInfoResponse as the read-only properties
 * response and infoResponse.
 */
package com.melleria.interior.mvvm.oam.mode.zip

import com.melleria.interior.mode.bean.response.LoginUserAccountInfoResponse
import com.melleria.interior.mvvm.oam.mode.response.OtherApplicantResponse

class OtherApplicantAccountZip(val response: OtherApplicantResponse,val infoResponse:LoginUserAccountInfoResponse)
