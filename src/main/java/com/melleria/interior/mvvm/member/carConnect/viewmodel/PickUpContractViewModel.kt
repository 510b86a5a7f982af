/*
 * Fetches, cancels, sends and views a car's pick-up contract through CarConnectService, handing
 * each call to setFlowCollect with a response class. getDetail, cancel and send forward the
 * caller's flag. check passes no flag and expects a PickUpContractUrlResponse.
 */
package com.melleria.interior.mvvm.member.carConnect.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CarConnectService
import com.melleria.interior.mvvm.member.mode.request.PickUpContractRequest
import com.melleria.interior.mvvm.member.mode.response.PickUpContractResponse
import com.melleria.interior.mvvm.member.mode.response.PickUpContractUrlResponse

class PickUpContractViewModel : BaseFlowViewModel() {

    /**
     * 根据车辆id查询车辆领车合同详情
     */
    fun getDetail(carId: String?, carType: String?, flag: Int) {
        // carId and carType are nullable and are forwarded as they are, with no check in this
        // method.
        setFlowCollect(CarConnectService.getPickUpContractDetail(carId, carType), PickUpContractResponse::class.java, flag)
    }

    /**
     * 取消领车合同
     */
    fun cancel(id: String?, flag: Int) {
        setFlowCollect(CarConnectService.cancelPickUpContract(id), String::class.java, flag)
    }

    /**
     * 发送领车合同
     */
    fun send(request: PickUpContractRequest, flag: Int) {
        setFlowCollect(CarConnectService.sendPickUpContract(request), String::class.java, flag)
    }

    /**
     * 查看领车合同
     */
    fun check(id: String?) {
        // The nullable id goes straight to the service. PickUpNoteViewModel.check makes this same
        // service call.
        setFlowCollect(CarConnectService.checkPickUpContract(id), PickUpContractUrlResponse::class.java)
    }
}
