/*
 * Pairs a TravelExpensesResponse with a LoginUserAccountInfoResponse, exposed as the read-only
 * properties response and accountInfo.
 */
package com.melleria.interior.mvvm.oam.mode.zip

import com.melleria.interior.mode.bean.response.LoginUserAccountInfoResponse
import com.melleria.interior.mvvm.oam.mode.response.TravelExpensesResponse

class TravelExpensesAccountZip(val response: TravelExpensesResponse, val accountInfo: LoginUserAccountInfoResponse)
