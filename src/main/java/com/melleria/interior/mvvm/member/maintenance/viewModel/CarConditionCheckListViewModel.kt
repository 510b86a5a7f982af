/*
 * Sends car-condition check requests through MaintenanceCheckService and hands each result flow to
 * BaseFlowViewModel, together with the class the result is parsed into. The record query goes
 * through setFlowCollectList. The order-status, refund and refund-progress calls go through
 * setFlowCollect.
 */
package com.melleria.interior.mvvm.member.maintenance.viewModel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.MaintenanceCheckService
import com.melleria.interior.mvvm.member.mode.recycle.LemonCheckCarConditionBean
import com.melleria.interior.mvvm.member.mode.response.MaintenanceOrderDetailResponse

class CarConditionCheckListViewModel : BaseFlowViewModel() {

    fun getList(arrayMap: ArrayMap<String, Any>) {
        setFlowCollectList(
            MaintenanceCheckService.getMemberCarConditionCheckRecord(arrayMap),
            LemonCheckCarConditionBean::class.java
        )
    }

    fun checkOrderStatus(id: String?,type: String?) {
        setFlowCollect(
            MaintenanceCheckService.checkOrderStatus(id,type),
            MaintenanceOrderDetailResponse::class.java,
        )
    }

    /**
     * flag is not sent to the service; it only goes to setFlowCollect alongside the String result,
     * as it does in checkRefundProgress.
     */
    fun applyRefund(payNo: String?, flag: Int,type: String?) {
        setFlowCollect(
            MaintenanceCheckService.applyRefund(payNo,type),
            String::class.java,
            flag
        )
    }

    fun checkRefundProgress(payNo: String?,flag: Int,type: String?) {
        setFlowCollect(
            MaintenanceCheckService.checkRefundProgress(payNo,type),
            String::class.java,
            flag
        )
    }
}
