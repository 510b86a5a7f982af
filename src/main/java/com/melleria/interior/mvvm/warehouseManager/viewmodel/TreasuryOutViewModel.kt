/*
 * Regular outbound form: getDetail loads a TreasuryOutResponse by id, and save submits a
 * TreasuryOutRequest. Each call goes to setFlowCollect with the class of its result.
 */
package com.melleria.interior.mvvm.warehouseManager.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.TreasuryService
import com.melleria.interior.mode.bean.requst.TreasuryOutRequest
import com.melleria.interior.mode.bean.response.TreasuryOutResponse

class TreasuryOutViewModel : BaseFlowViewModel() {

    fun getDetail(id: String) {
        setFlowCollect(
            TreasuryService.getTreasuryOutDetail(id),
            TreasuryOutResponse::class.java
        )
    }

    /**
     * The save result is paired with a String class token.
     */
    fun save(request: TreasuryOutRequest) {
        setFlowCollect(
            TreasuryService.saveTreasuryOut(request),
            String::class.java
        )
    }

}
