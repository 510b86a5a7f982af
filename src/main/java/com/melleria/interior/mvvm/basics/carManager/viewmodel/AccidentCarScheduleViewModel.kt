/*
 * Loads what the accident car progress view shows: the step list, the owner contract check,
 * attachments and a generated contract. Each method hands one service request to setFlowCollect or
 * setFlowCollectList with the type to read. Nothing is stored between calls, and no flag is
 * passed.
 */
package com.melleria.interior.mvvm.basics.carManager.viewmodel

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.AppletAssistantService
import com.melleria.interior.mode.api.CarService
import com.melleria.interior.mode.bean.response.CheckContractResponse
import com.melleria.interior.mvvm.basics.mode.response.AuctionAssistantContractResponse
import com.melleria.interior.mvvm.basics.mode.response.CarShareResponse

class AccidentCarScheduleViewModel : BaseFlowViewModel() {
    /**
     * 获取车辆进度
     */
    fun getSchedule(preId: String) {
        val schedule = CarService.getCarScheduleDetail(preId)
        // Progress steps are read as a list of DisplayableItem, the same element type the list
        // screens use.
        setFlowCollectList(schedule, DisplayableItem::class.java)
    }


    /**
     * 查询车主合同
     */
    fun checkCarOwnerContract(kind: String, preId: String) {
        // kind and preId both go to CarService.checkContract, and the answer is read as
        // CheckContractResponse.
        val contract = CarService.checkContract(kind, preId)
        setFlowCollect(contract, CheckContractResponse::class.java)
    }

    /**
     * 获取车辆附件/图片
     */
    fun getCarShare(preId: String?) {
        val carShare = CarService.getCarShare(preId)
        setFlowCollect(carShare, CarShareResponse::class.java)
    }

    /**
     * 生成合同
     */
    fun getContractUrl(preId: String?) {
        // This is the same AppletAssistantService call and result type as in
        // AccidentCarListViewModel.
        val contractUrl = AppletAssistantService.getContractUrl(preId)
        setFlowCollect(contractUrl, AuctionAssistantContractResponse::class.java)
    }
}
