/*
 * Requests data for the car-money payment list from CarMoneyPaymentService. Rows are decoded as
 * CarMoneyPaymentBean, status entries for a kind as ReceiptsStatusBean, and the cancel result as a
 * String. The class keeps no state of its own; BaseFlowViewModel collects each flow.
 */
package com.melleria.interior.mvvm.receipts.payment.viewmodel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CarMoneyPaymentService
import com.melleria.interior.mode.api.CommonService
import com.melleria.interior.mode.bean.recycle.CarMoneyPaymentBean
import com.melleria.interior.mode.bean.recycle.ReceiptsStatusBean

class AccidentCarMoneyPaymentListViewModel : BaseFlowViewModel() {

    fun getReceiptsManagerCarMoney(arrayMap: ArrayMap<String, Any>) {
        setFlowCollectList(
            CarMoneyPaymentService.getReceiptsManagerCarMoney(arrayMap),
            CarMoneyPaymentBean::class.java
        )
    }

    /**
     * 获取状态
     */
    fun getStatus(kind: String) {
        setFlowCollectList(CommonService.getOAReceiptsStatus(kind), ReceiptsStatusBean::class.java)
    }

    fun cancel(id: String?) {
        // A null id is passed to the service as is.
        setFlowCollect(CarMoneyPaymentService.cancel(id), dataType = String::class.java)
    }

}
