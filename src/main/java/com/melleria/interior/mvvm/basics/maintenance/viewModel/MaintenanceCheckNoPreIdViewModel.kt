/*
 * Offers two report requests keyed by vin, receiptId and kind. Each one passes its
 * MaintenanceCheckService call to the inherited setFlowCollect, with String as the response class.
 */
package com.melleria.interior.mvvm.basics.maintenance.viewModel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.MaintenanceCheckService

class MaintenanceCheckNoPreIdViewModel : BaseFlowViewModel() {

    fun getHistoryReport(vin: String?, receiptId: String?, kind: String) {
        setFlowCollect(
            MaintenanceCheckService
                .getHistoryReport(vin, receiptId, kind), String::class.java
        )
    }

    /**
     * Works like getHistoryReport, but also forwards dpic and calls the service's getNewReport
     * instead.
     */
    fun getNewReport(vin: String?, receiptId: String?, kind: String, dpic: String?) {
        setFlowCollect(
            MaintenanceCheckService
                .getNewReport(vin, receiptId, kind, dpic), String::class.java
        )
    }

}
