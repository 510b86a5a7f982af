/*
 * Requests data for the car-money advances list. getList sends the query parameters in arrayMap
 * and decodes CarMoneyAdvancesBean rows, getStatus requests ReceiptsStatusBean entries for a kind,
 * and cancel sends one record id. Each method only pairs a service flow with the class to decode
 * and leaves collection to BaseFlowViewModel.
 */
package com.melleria.interior.mvvm.receipts.payment.viewmodel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CarMoneyAdvancesService
import com.melleria.interior.mode.api.CommonService
import com.melleria.interior.mode.bean.recycle.CarMoneyAdvancesBean
import com.melleria.interior.mode.bean.recycle.ReceiptsStatusBean

class AccidentCarMoneyAdvancesListViewModel : BaseFlowViewModel() {

    fun getList(arrayMap: ArrayMap<String, Any>) {
        setFlowCollectList(
            CarMoneyAdvancesService.getReceiptsManagerCarPayment(arrayMap),
            CarMoneyAdvancesBean::class.java
        )
    }

    /**
     * 获取状态
     */
    fun getStatus(kind: String) {
        setFlowCollectList(CommonService.getOAReceiptsStatus(kind), ReceiptsStatusBean::class.java)
    }

    fun cancel(id: String?) {
        // The id may be null and is passed on unchanged. The result is decoded as a plain String.
        setFlowCollect(CarMoneyAdvancesService.cancel(id), dataType = String::class.java)
    }

}
