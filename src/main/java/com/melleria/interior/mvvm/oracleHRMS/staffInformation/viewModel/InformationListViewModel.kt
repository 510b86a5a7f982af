/*
 * Handles filtered staff lists, the headquarters and branch office list, and status-based removal,
 * each by handing a service call and a result class to the inherited collect helpers.
 */
package com.melleria.interior.mvvm.oracleHRMS.staffInformation.viewModel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CommonService
import com.melleria.interior.mode.api.StaffInformationService
import com.melleria.interior.mvvm.common.bean.CommonHeadquartersBranchOfficeBean
import com.melleria.interior.mvvm.oracleHRMS.mode.recyle.StaffInformationBean

class InformationListViewModel : BaseFlowViewModel() {

    fun getStaffList(arrayMap: ArrayMap<String, Any>) {
        setFlowCollectList(
            StaffInformationService.getStaffList(arrayMap),
            StaffInformationBean::class.java
        )
    }

    /**
     * Takes no arguments, so every call issues the same CommonService request.
     */
    fun deptList() {
        setFlowCollectList(
            CommonService.getHeadquartersBranchOffice(),
            CommonHeadquartersBranchOfficeBean::class.java
        )
    }

    /**
     * Removal is sent as updateStaffStatus, with the caller's status string passed as is; no
     * separate delete call is used here.
     */
    fun deleteStaff(staffId: String, status: String) {
        setFlowCollect(
            StaffInformationService.updateStaffStatus(staffId, status),
            String::class.java
        )
    }

}
