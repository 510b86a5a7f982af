/*
 * Loads, adds and updates a single performance record, each by handing a StaffInformationService
 * call and its result class to the inherited setFlowCollect.
 */
package com.melleria.interior.mvvm.oracleHRMS.staffInformation.viewModel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.StaffInformationService
import com.melleria.interior.mvvm.oracleHRMS.mode.request.StaffPerformanceRecordRequest
import com.melleria.interior.mvvm.oracleHRMS.mode.response.StaffPerformanceRecordResponse

class StaffPerformanceRecordViewModel : BaseFlowViewModel() {

    /**
     * The detail is looked up by receiptsId plus kind, while the list call queries by staffId.
     */
    fun getDetail(receiptsId: String, kind: String) {
        setFlowCollect(
            StaffInformationService.getStaffPerformanceRecordDetail(receiptsId, kind),
            StaffPerformanceRecordResponse::class.java
        )
    }

    /**
     * add and update share the StaffPerformanceRecordRequest type, and the choice of method alone
     * selects the endpoint.
     */
    fun add(request: StaffPerformanceRecordRequest) {
        setFlowCollect(
            StaffInformationService.addStaffPerformanceRecord(request),
            String::class.java
        )
    }

    fun update(request: StaffPerformanceRecordRequest) {
        setFlowCollect(
            StaffInformationService.updateStaffPerformanceRecord(request),
            String::class.java
        )
    }

}
