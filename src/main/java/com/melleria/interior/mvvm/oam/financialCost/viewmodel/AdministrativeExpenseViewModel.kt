/*
 * Loads the data for one administrative expense form and submits it. Each load joins several
 * service flows into an AdministrativeExpenseAccountZip holding the record, the logged-in account
 * info and the expense types. An existing record is joined with combine; a new form is joined with
 * zip and given a blank response object.
 */
package com.melleria.interior.mvvm.oam.financialCost.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.AdministrativeExpenseService
import com.melleria.interior.mode.api.CommonService
import com.melleria.interior.mvvm.oam.mode.request.AdministrativeExpenseRequest
import com.melleria.interior.mvvm.oam.mode.response.AdministrativeExpenseResponse
import com.melleria.interior.mvvm.oam.mode.zip.AdministrativeExpenseAccountZip
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.zip

/**
 * Desc: 行政费用报销
 */
class AdministrativeExpenseViewModel : BaseFlowViewModel() {

    fun save(request: AdministrativeExpenseRequest) {
        // The save result is read as a plain String.
        setFlowCollect(AdministrativeExpenseService.save(request), String::class.java)
    }

    fun getDetail(id: String) {
        val detailFlow = AdministrativeExpenseService.getDetail(id)
        val accountResponseFlow =  CommonService.getLoginAccountInfo()
        val typesFlow = AdministrativeExpenseService.getTypes()
        // combine emits only after all three flows have emitted once. After that, each later
        // emission from any of them re-emits with the latest values, so the consumer may receive
        // more than one zip.
        val combine = combine(detailFlow, accountResponseFlow, typesFlow) { detail, info, types->
            AdministrativeExpenseAccountZip(detail, info, types)
        }
        setFlowCollect(combine, AdministrativeExpenseAccountZip::class.java)
    }

    fun getAccountInfo() {
        val accountResponseFlow =  CommonService.getLoginAccountInfo()
        val typeFlow = AdministrativeExpenseService.getTypes()

        // The blank AdministrativeExpenseResponse lets a new form reuse the same zip type as an
        // existing record.
        val flow = accountResponseFlow.zip(typeFlow) { info, types ->
            AdministrativeExpenseAccountZip(AdministrativeExpenseResponse(), info, types)
        }

        setFlowCollect(flow, AdministrativeExpenseAccountZip::class.java)
    }
}
