/*
 * Bundles an AdministrativeExpenseResponse, a LoginUserAccountInfoResponse and a list of
 * AdministrativeExpenseTypeBean into three read-only properties, with no checks on any of them.
 */
package com.melleria.interior.mvvm.oam.mode.zip

import com.melleria.interior.mode.bean.response.LoginUserAccountInfoResponse
import com.melleria.interior.mvvm.oam.mode.recycle.AdministrativeExpenseTypeBean
import com.melleria.interior.mvvm.oam.mode.response.AdministrativeExpenseResponse

class AdministrativeExpenseAccountZip(val response: AdministrativeExpenseResponse,val accountInfo:LoginUserAccountInfoResponse,val types:List<AdministrativeExpenseTypeBean>)
