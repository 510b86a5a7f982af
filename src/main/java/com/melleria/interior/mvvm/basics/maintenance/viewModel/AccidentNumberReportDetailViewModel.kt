/*
 * Requests an accident number report from MaintenanceCheckService and passes that call to the
 * inherited setFlowCollect, together with AccidentNumberReportResponse as the response class. All
 * four arguments are forwarded unchanged.
 */
package com.melleria.interior.mvvm.basics.maintenance.viewModel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.MaintenanceCheckService
import com.melleria.interior.mvvm.basics.mode.response.AccidentNumberReportResponse

class AccidentNumberReportDetailViewModel : BaseFlowViewModel() {

    fun getReport(vin: String?, flag: String?, rellId: String?, type: String) {
        setFlowCollect(
            MaintenanceCheckService
                .getAccidentNumberReport(vin, flag, rellId, type), AccidentNumberReportResponse::class.java
        )
    }
}
