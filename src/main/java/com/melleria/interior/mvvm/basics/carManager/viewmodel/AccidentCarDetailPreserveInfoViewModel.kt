/*
 * Fetches one car's preservation detail by preId from CarService. It passes the result to the
 * inherited setFlowCollect, typed as CarListPreserveDetailResponse.
 */
package com.melleria.interior.mvvm.basics.carManager.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CarService
import com.melleria.interior.mvvm.basics.mode.response.CarListPreserveDetailResponse

class AccidentCarDetailPreserveInfoViewModel : BaseFlowViewModel() {
    fun getPreserveDetail(preId:String){
        val preserveDetail = CarService.getPreserveDetail(preId)
        setFlowCollect(preserveDetail, CarListPreserveDetailResponse::class.java)
    }
}
