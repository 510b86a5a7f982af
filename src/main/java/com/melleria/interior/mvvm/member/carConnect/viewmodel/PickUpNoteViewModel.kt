/*
 * Loads, saves and cancels a car's pick-up note, each method passing a CarConnectService call and
 * a response class to setFlowCollect, with the caller's flag where one is taken. check requests a
 * PickUpContractUrlResponse through checkPickUpContract.
 */
package com.melleria.interior.mvvm.member.carConnect.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CarConnectService
import com.melleria.interior.mode.bean.requst.PickUpNoteRequest
import com.melleria.interior.mode.bean.response.PickUpNoteResponse
import com.melleria.interior.mvvm.member.mode.response.PickUpContractUrlResponse

class PickUpNoteViewModel : BaseFlowViewModel() {

    /**
     * 根据车辆id查询车辆提发证详情
     */
    fun getDetail(carId: String, carType: String, flag: Int) {
        // Both carId and carType are non-null here, unlike the nullable pair in
        // PickUpContractViewModel.getDetail.
        setFlowCollect(CarConnectService.getPickUpNoteDetail(carId, carType), PickUpNoteResponse::class.java, flag)
    }

    /**
     * 保存
     */
    fun save(flag: Int, request: PickUpNoteRequest) {
        setFlowCollect(CarConnectService.savePickupNote(request), String::class.java, flag)
    }

    /**
     * 根据提发证id取消提发证
     */
    fun cancel(flag: Int, id: String) {
        setFlowCollect(CarConnectService.cancelPickUpNote(id), String::class.java, flag)
    }

    /**
     * 查看合同
     */
    fun check(id: String?) {
        setFlowCollect(CarConnectService.checkPickUpContract(id), PickUpContractUrlResponse::class.java)
    }
}
