/*
 * Requests a staff list from the audit listing call of StaffInformationService and hands it to the
 * inherited setFlowCollectList, with StaffInformationBean as the element class.
 */
package com.melleria.interior.mvvm.oracleHRMS.staffInformation.viewModel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.StaffInformationService
import com.melleria.interior.mvvm.oracleHRMS.mode.recyle.StaffInformationBean

class AuditPersonageInformationListViewModel : BaseFlowViewModel() {

    fun getList(arrayMap: ArrayMap<String, Any>) {
        setFlowCollectList(
            StaffInformationService.getStaffListAudit(arrayMap),
            StaffInformationBean::class.java
        )
    }

}
