/*
 * Loads and saves one derogatory drawing form; getDetail and initData each zip their service flow
 * with the logged-in account info into one DerogatoryDrawingAccountZip.
 */
package com.melleria.interior.mvvm.oam.branchBusiness.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CommonService
import com.melleria.interior.mode.api.DerogatoryDrawingService
import com.melleria.interior.mvvm.oam.mode.request.DerogatoryDrawingRequest
import com.melleria.interior.mvvm.oam.mode.zip.DerogatoryDrawingAccountZip
import kotlinx.coroutines.flow.zip

class DerogatoryDrawingViewModel : BaseFlowViewModel() {
    fun save(request: DerogatoryDrawingRequest) = setFlowCollect(DerogatoryDrawingService.save(request), String::class.java)

    /**
     * zip pairs emissions one to one and stops when either flow ends, so no value comes until both
     * have emitted.
     */
    fun getDetail(id: String?) =
        setFlowCollect(
            DerogatoryDrawingService.getDetail(id).zip(CommonService.getLoginAccountInfo()){detail,account ->
                DerogatoryDrawingAccountZip(detail,account)
            },
            DerogatoryDrawingAccountZip::class.java
        )

    /**
     * Same pairing, built from preId; a null preId is passed on as is.
     */
    fun initData(preId: String?) =
        setFlowCollect(
            DerogatoryDrawingService.initData(preId)
                .zip(CommonService.getLoginAccountInfo()){ detail, account ->
                    DerogatoryDrawingAccountZip(detail,account)
                },
            DerogatoryDrawingAccountZip::class.java
        )

}
