/*
 * Fetches one staff member's information by staffId through the non-audit getStaffInformation
 * call, with StaffInformationResponse as the result class; InformationViewModel.getInformation
 * makes the same request.
 */
package com.melleria.interior.mvvm.oracleHRMS.staffInformation.viewModel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.StaffInformationService
import com.melleria.interior.mvvm.oracleHRMS.mode.response.StaffInformationResponse

class PersonageInformationViewModel : BaseFlowViewModel() {

    fun getInformation(staffId: String) {
        setFlowCollect(
            StaffInformationService.getStaffInformation(staffId),
            StaffInformationResponse::class.java
        )
    }

}
