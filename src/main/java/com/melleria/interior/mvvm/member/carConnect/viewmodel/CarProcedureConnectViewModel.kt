/*
 * Wraps four procedure operations for one car. Each method builds a CarConnectService call and
 * passes it to the base setFlowCollect with a response class. Only getDetail expects a
 * CarProcedureConnectResponse; the others use String, and save and cancel also pass the caller's
 * flag.
 */
package com.melleria.interior.mvvm.member.carConnect.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CarConnectService
import com.melleria.interior.mode.bean.requst.CarProcedureConnectRequest
import com.melleria.interior.mode.bean.response.CarProcedureConnectResponse

class CarProcedureConnectViewModel : BaseFlowViewModel() {

    /**
     * 查询手续详情
     */
    fun getDetail(carId: String) {
        setFlowCollect(CarConnectService.getProcedureDetail(carId), CarProcedureConnectResponse::class.java)
    }

    /**
     * 保存
     */
    fun save(flag: Int, request: CarProcedureConnectRequest) {
        setFlowCollect(CarConnectService.saveProcedure(request), String::class.java, flag)
    }

    /**
     * 审核
     */
    fun audit(carId: String, id: String, status: Int, checkRemark: String) {
        // Unlike save and cancel, the status value itself fills the flag slot, so it is the same
        // number sent to the service.
        setFlowCollect(CarConnectService.auditProcedure(carId, id, status, checkRemark), String::class.java, status)
    }

    /**
     * 取消
     */
    fun cancel(flag: Int, id: String) {
        setFlowCollect(CarConnectService.cancelProcedure(id), String::class.java, flag)
    }
}
