/*
 * Fetches one car's detail by carId from CarService.getSecondCarPlaidDetail. It passes the result
 * to setFlowCollect, typed as SecondCarPlaidDetailResponse.
 */
package com.melleria.interior.mvvm.basics.carManager.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CarService
import com.melleria.interior.mvvm.basics.mode.response.SecondCarPlaidDetailResponse

class PlaidDetailViewModel : BaseFlowViewModel(){
    fun getDetail(carId:String){
        val plaidDetail = CarService.getSecondCarPlaidDetail(carId)
        setFlowCollect(plaidDetail, SecondCarPlaidDetailResponse::class.java)
    }
}
