/*
 * Sends a scanned code to CommonService.checkQRCode and hands the resulting flow to the base
 * collector, which delivers it typed as QRCodeCheckResponse.
 */
package com.melleria.interior.mvvm.scanning.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CommonService
import com.melleria.interior.mode.bean.response.QRCodeCheckResponse

class BarcodeScanningViewModel : BaseFlowViewModel() {

    fun checkCarCode(code: String) {
        setFlowCollect(CommonService.checkQRCode(code), QRCodeCheckResponse::class.java)
    }

}
