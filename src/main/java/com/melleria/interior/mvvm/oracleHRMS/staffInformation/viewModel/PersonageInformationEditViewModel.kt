/*
 * Submits an edited StaffInformationRequest through updateStaffInformation, with String as the
 * result class, via the inherited setFlowCollect; InformationViewModel.updateStaff issues the same
 * call.
 */
package com.melleria.interior.mvvm.oracleHRMS.staffInformation.viewModel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.StaffInformationService
import com.melleria.interior.mvvm.oracleHRMS.mode.request.StaffInformationRequest

class PersonageInformationEditViewModel : BaseFlowViewModel() {

    fun updateStaff(request: StaffInformationRequest) {
        setFlowCollect(
            StaffInformationService.updateStaffInformation(request),
            String::class.java
        )
    }

}
