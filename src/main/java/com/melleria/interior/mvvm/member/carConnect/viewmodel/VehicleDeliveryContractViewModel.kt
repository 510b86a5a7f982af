/*
 * Loads, sends, cancels and previews a vehicle delivery contract, handing each CarConnectService
 * call to setFlowCollect with a response class. send carries an ArrayMap of fields plus two
 * separate string lists, and both send and cancel pass the caller's flag.
 */
package com.melleria.interior.mvvm.member.carConnect.viewmodel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CarConnectService
import com.melleria.interior.mvvm.member.mode.response.TransactionConfirmationUrlResponse
import com.melleria.interior.mvvm.member.mode.response.VehicleDeliveryContractResponse

class VehicleDeliveryContractViewModel : BaseFlowViewModel() {

    /**
     * 根据车辆id查询车辆交车单详情
     */
    fun getDetail(carId: String?, carType: String?) {
        setFlowCollect(CarConnectService.vehicleDeliveryContractDetail(carId, carType), VehicleDeliveryContractResponse::class.java)
    }

    /**
     * 发送交车单
     */
    fun send(arrayMap: ArrayMap<String, out Any?>, wxFiles: List<String>, contractFiles: List<String>, flag: Int) {
        // wxFiles and contractFiles are forwarded by position, so their order must match the
        // service's parameters.
        setFlowCollect(CarConnectService.vehicleDeliveryContractSend(arrayMap, wxFiles, contractFiles), String::class.java, flag)
    }

    /**
     * 撤销交车单
     */
    fun cancel(id: String, flag: Int) {
        setFlowCollect(CarConnectService.vehicleDeliveryContractCancel(id), String::class.java, flag)
    }

    /**
     * 预览
     */
    fun preview(id: String) {
        // Uses the transaction confirmation preview call and its URL response type, not a call
        // specific to delivery contracts.
        setFlowCollect(CarConnectService.transactionConfirmationPreview(id), TransactionConfirmationUrlResponse::class.java)
    }
}
