/*
 * Fetches one car's detail by carId from CarService.getSecondCarPlaidDetail. This is the same call
 * and result type as PlaidDetailViewModel.
 */
package com.melleria.interior.mvvm.basics.carManager.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CarService
import com.melleria.interior.mvvm.basics.mode.response.SecondCarPlaidDetailResponse

class SecondCarDetailViewModel : BaseFlowViewModel() {
    fun getDetail(carId:String){
        val plaidDetail = CarService.getSecondCarPlaidDetail(carId)
        setFlowCollect(plaidDetail, SecondCarPlaidDetailResponse::class.java)
    }
}
