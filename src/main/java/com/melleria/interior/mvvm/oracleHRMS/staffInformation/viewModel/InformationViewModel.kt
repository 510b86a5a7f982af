/*
 * Reads a staff member's information and submits edits to it, each by passing a
 * StaffInformationService call and the expected result class to the inherited setFlowCollect.
 */
package com.melleria.interior.mvvm.oracleHRMS.staffInformation.viewModel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.StaffInformationService
import com.melleria.interior.mvvm.oracleHRMS.mode.request.StaffInformationRequest
import com.melleria.interior.mvvm.oracleHRMS.mode.response.StaffInformationResponse

class InformationViewModel : BaseFlowViewModel() {

    fun getInformation(staffId: String) {
        setFlowCollect(
            StaffInformationService.getStaffInformation(staffId),
            StaffInformationResponse::class.java
        )
    }

    /**
     * The update response is taken as the String class rather than as StaffInformationResponse.
     */
    fun updateStaff(request: StaffInformationRequest) {
        setFlowCollect(
            StaffInformationService.updateStaffInformation(request),
            String::class.java
        )
    }

}
