/*
 * Offers two maintenance lookups as separate calls. getVinByPreId resolves a vin from a preId, and
 * getDetailByVin fetches details for a vin. Each one passes its service call, along with its own
 * response class, to the inherited setFlowCollect.
 */
package com.melleria.interior.mvvm.basics.maintenance.viewModel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.MaintenanceCheckService
import com.melleria.interior.mvvm.basics.mode.response.MaintenanceDetailByVinResponse
import com.melleria.interior.mvvm.basics.mode.response.MaintenanceVinByPreIdResponse

class MaintenanceCheckViewModel : BaseFlowViewModel() {

    fun getVinByPreId(preId: String) {
        setFlowCollect(
            MaintenanceCheckService
                .getVinByPreId(preId), MaintenanceVinByPreIdResponse::class.java
        )
    }

    fun getDetailByVin(vin: String) {
        setFlowCollect(
            MaintenanceCheckService
                .getDetailByVin(vin), MaintenanceDetailByVinResponse::class.java
        )
    }

}
