/*
 * Holds a view model whose only method asks StaffInformationService for one user's payroll detail
 * on a given date and passes that call to setFlowCollect, tagged with PayrollResponse so observers
 * can pick the result out by that type.
 */
package com.melleria.interior.mvvm.oracleHRMS.wageManagement.viewModel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.StaffInformationService
import com.melleria.interior.mvvm.oracleHRMS.mode.response.PayrollResponse

/**
 * description :个人工资单
 */
class PayrollDetailViewModel : BaseFlowViewModel() {

    /**
     * 获取工资单详情
     * */
    fun getDetail(userId: String, date: String) {
        setFlowCollect(
            StaffInformationService.getPayrollDetail(userId, date),
            PayrollResponse::class.java
        )
    }

}
