/*
 * Holds an AccountSpecialPermissionApplicantResponse and a LoginUserAccountInfoResponse together
 * as the read-only properties response and infoResponse, so both travel as one object.
 */
package com.melleria.interior.mvvm.oam.mode.zip

import com.melleria.interior.mode.bean.response.LoginUserAccountInfoResponse
import com.melleria.interior.mvvm.oam.mode.response.AccountSpecialPermissionApplicantResponse

class AccountSpecialPermissionAccountZip(val response: AccountSpecialPermissionApplicantResponse,val infoResponse:LoginUserAccountInfoResponse)
