/*
 * Lists a staff member's performance records and deletes one by id, passing
 * StaffInformationService calls to the inherited setFlowCollectList and setFlowCollect.
 */
package com.melleria.interior.mvvm.oracleHRMS.staffInformation.viewModel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.StaffInformationService
import com.melleria.interior.mvvm.oracleHRMS.mode.recyle.StaffPerformanceRecordBean

class StaffPerformanceRecordListViewModel : BaseFlowViewModel() {

    /**
     * kind and isEdit are forwarded unchanged to the service along with staffId.
     */
    fun getRecord(staffId: String, kind: String, isEdit: Boolean) {
        setFlowCollectList(
            StaffInformationService.getStaffPerformanceRecordList(staffId,kind,isEdit),
            StaffPerformanceRecordBean::class.java
        )
    }

    fun delete(id: String) {
        setFlowCollect(
            StaffInformationService.deleteStaffPerformanceRecord(id),
            String::class.java
        )
    }

}
