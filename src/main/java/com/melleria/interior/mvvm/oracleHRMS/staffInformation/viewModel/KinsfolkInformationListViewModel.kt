/*
 * Lists a staff member's kinsfolk entries, either as the audit list or filtered by type and
 * source, and deletes one entry by id, all through the inherited collect helpers.
 */
package com.melleria.interior.mvvm.oracleHRMS.staffInformation.viewModel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.StaffInformationService
import com.melleria.interior.mvvm.oracleHRMS.mode.recyle.KinsfolkInformationBean

class KinsfolkInformationListViewModel : BaseFlowViewModel() {

    fun getAuditList(staffId: String) {
        setFlowCollectList(
            StaffInformationService.getKinsfolkAuditList(staffId),
            KinsfolkInformationBean::class.java
        )
    }

    /**
     * type and fromSource are forwarded unchanged to getKinsfolkList along with staffId.
     */
    fun getList(staffId: String, type: Int, fromSource: String) {
        setFlowCollectList(
            StaffInformationService.getKinsfolkList(staffId,type,fromSource),
            KinsfolkInformationBean::class.java
        )
    }

    fun delete(id: String) {
        setFlowCollect(
            StaffInformationService.deleteKinsfolk(id),
            String::class.java
        )
    }

}
