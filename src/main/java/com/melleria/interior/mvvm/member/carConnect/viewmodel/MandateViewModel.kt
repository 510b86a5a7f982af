/*
 * Fetches, audits and deletes a car's mandate, each time passing a CarConnectService call and a
 * response class to setFlowCollect. Only getDetail expects a MandateResponse; the others expect
 * String.
 */
package com.melleria.interior.mvvm.member.carConnect.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CarConnectService
import com.melleria.interior.mode.bean.response.MandateResponse

class MandateViewModel : BaseFlowViewModel() {

    /**
     * 根据车辆id查询车辆委托
     */
    fun getDetail(carId: String) {
        setFlowCollect(CarConnectService.getMandateDetail(carId), MandateResponse::class.java)
    }

    /**
     * 委托审核
     */
    fun audit(carId: String, id: String, status: Int, checkRemark: String) {
        // The status doubles as the flag argument.
        setFlowCollect(CarConnectService.auditMandate(carId, id, status, checkRemark), String::class.java, status)
    }

    /**
     * 删除委托
     */
    fun delete(id: String, flag: Int) {
        // Takes id before flag, the reverse order of save and cancel in
        // CarProcedureConnectViewModel.
        setFlowCollect(CarConnectService.deleteMandate(id), String::class.java, flag)
    }
}
