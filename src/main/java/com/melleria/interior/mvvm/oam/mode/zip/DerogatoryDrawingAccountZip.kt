/*
 * Pairs a DerogatoryDrawingResponse with a LoginUserAccountInfoResponse, exposed as the read-only
 * properties response and infoResponse.
 */
package com.melleria.interior.mvvm.oam.mode.zip

import com.melleria.interior.mode.bean.response.LoginUserAccountInfoResponse
import com.melleria.interior.mvvm.oam.mode.response.DerogatoryDrawingResponse

class DerogatoryDrawingAccountZip(val response: DerogatoryDrawingResponse,val infoResponse:LoginUserAccountInfoResponse)
