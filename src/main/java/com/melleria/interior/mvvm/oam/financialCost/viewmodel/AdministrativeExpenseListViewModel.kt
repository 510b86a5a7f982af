/*
 * Fetches, deletes and filters administrative expense records by turning each call into a service
 * flow and passing it to setFlowCollect or setFlowCollectList with the type its result is read as.
 * getStatusWithTypes joins two requests so expense types and receipt statuses are delivered
 * together as one value.
 */
package com.melleria.interior.mvvm.oam.financialCost.viewmodel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.AdministrativeExpenseService
import com.melleria.interior.mode.api.CommonService
import com.melleria.interior.mvvm.oam.mode.recycle.AdministrativeExpenseBean
import com.melleria.interior.mvvm.oam.mode.zip.AdministrativeExpenseTypeWithStatusZip
import kotlinx.coroutines.flow.zip

/**
 * Desc: 行政费用
 */
class AdministrativeExpenseListViewModel : BaseFlowViewModel() {

    /**
     * 请求报销列表
     */
    fun getList(arrayMap: ArrayMap<String, Any>) {
        // The query map is passed through as is, and each element of the returned list is typed as
        // AdministrativeExpenseBean.
        setFlowCollectList(AdministrativeExpenseService.getList(arrayMap), AdministrativeExpenseBean::class.java)

    }

    /**
     * 删除
     */
    fun cancel(id: String) {
        setFlowCollect(AdministrativeExpenseService.cancel(id), String::class.java)
    }

    fun getStatusWithTypes(kind: String) {
        // zip pairs the first type emission with the first status emission. If either flow ends
        // without emitting, no zipped value is produced.
        val flow = AdministrativeExpenseService.getTypes()
            .zip(CommonService.getOAReceiptsStatus(kind)) { types, status ->
                AdministrativeExpenseTypeWithStatusZip(types, status)
            }
        setFlowCollect(flow, AdministrativeExpenseTypeWithStatusZip::class.java)
    }
}
