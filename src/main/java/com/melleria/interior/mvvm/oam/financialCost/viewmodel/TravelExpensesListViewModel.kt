/*
 * Lists, deletes and loads receipt statuses for travel expense claims. Each method hands one
 * service flow and its element or result type to the base class collectors.
 */
package com.melleria.interior.mvvm.oam.financialCost.viewmodel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CommonService
import com.melleria.interior.mode.api.TravelExpensesService
import com.melleria.interior.mode.bean.recycle.ReceiptsStatusBean
import com.melleria.interior.mvvm.oam.mode.recycle.TravelExpensesBean

/**
 * Desc: 差旅费报销
 */
class TravelExpensesListViewModel : BaseFlowViewModel() {

    /**
     * 请求报销列表
     */
    fun getList(arrayMap: ArrayMap<String, Any>) {
        // This map does not allow null values, so callers must leave out empty filters.
        setFlowCollectList(TravelExpensesService.getList(arrayMap), TravelExpensesBean::class.java)

    }

    /**
     * 删除
     */
    fun cancel(id: String) {
        setFlowCollect(TravelExpensesService.cancel(id), String::class.java)
    }

    fun getStatus(kind: String) {
        setFlowCollectList(CommonService.getOAReceiptsStatus(kind), ReceiptsStatusBean::class.java)
    }
}
