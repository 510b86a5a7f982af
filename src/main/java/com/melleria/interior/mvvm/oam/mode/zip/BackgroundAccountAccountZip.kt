/*
 * Holds a BackgroundAccountApplicantResponse and a LoginUserAccountInfoResponse together as the
 * read-only properties response and infoResponse.
 */
package com.melleria.interior.mvvm.oam.mode.zip

import com.melleria.interior.mode.bean.response.LoginUserAccountInfoResponse
import com.melleria.interior.mvvm.oam.mode.response.BackgroundAccountApplicantResponse

class BackgroundAccountAccountZip(val response: BackgroundAccountApplicantResponse,val infoResponse:LoginUserAccountInfoResponse)
