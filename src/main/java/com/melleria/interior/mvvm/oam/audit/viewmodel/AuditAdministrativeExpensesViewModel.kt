/*
 * Loads an administrative expense application together with the expense type list and merges both
 * into one AdministrativeExpenseAccountZip for the audit screen.
 */
package com.melleria.interior.mvvm.oam.audit.viewmodel

import com.melleria.interior.mode.api.AdministrativeExpenseService
import com.melleria.interior.mode.bean.response.LoginUserAccountInfoResponse
import com.melleria.interior.mvvm.oam.mode.zip.AdministrativeExpenseAccountZip
import kotlinx.coroutines.flow.zip

class AuditAdministrativeExpensesViewModel : OAAuditBaseViewModel() {

    fun getBranchCostApplicantDetail(id: String) {
        // zip emits only after both flows have produced a value, and an exception in either ends
        // the merged flow; the account slot always gets a new default
        // LoginUserAccountInfoResponse.
        setFlowCollect(
            AdministrativeExpenseService.getDetail(id).zip(
                AdministrativeExpenseService.getTypes()
            ) { result, types ->
                AdministrativeExpenseAccountZip(result, LoginUserAccountInfoResponse(), types)
            }, AdministrativeExpenseAccountZip::class.java
        )
    }
}
