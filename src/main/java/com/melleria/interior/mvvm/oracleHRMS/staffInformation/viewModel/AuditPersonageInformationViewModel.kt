/*
 * Fetches a staff member's audit detail and changes their status, each through the inherited
 * setFlowCollect with a StaffInformationService call and a result class.
 */
package com.melleria.interior.mvvm.oracleHRMS.staffInformation.viewModel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.StaffInformationService
import com.melleria.interior.mvvm.oracleHRMS.mode.response.StaffInformationResponse

class AuditPersonageInformationViewModel : BaseFlowViewModel() {

    fun getInformation(staffId: String) {
        setFlowCollect(
            StaffInformationService.getStaffDetailAudit(staffId),
            StaffInformationResponse::class.java
        )
    }

    /**
     * The status reaches the service as a string, so 3 becomes "3", and the Int itself is also
     * passed as the third argument of setFlowCollect.
     */
    fun updateStaffStatus(staffId: String, status: Int) {
        setFlowCollect(
            StaffInformationService.updateStaffStatus(staffId, status.toString()),
            String::class.java,status
        )
    }

}
