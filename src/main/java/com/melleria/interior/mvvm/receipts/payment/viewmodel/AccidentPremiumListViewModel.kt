/*
 * Requests data for the accident premium list from CarPremiumService and CommonService. Rows come
 * back as CarPremiumBean, the type AccidentPremiumAdapter binds, and status entries for a kind as
 * ReceiptsStatusBean. cancel sends one id and decodes a String. No state is kept here.
 */
package com.melleria.interior.mvvm.receipts.payment.viewmodel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CarPremiumService
import com.melleria.interior.mode.api.CommonService
import com.melleria.interior.mode.bean.recycle.CarPremiumBean
import com.melleria.interior.mode.bean.recycle.ReceiptsStatusBean

class AccidentPremiumListViewModel : BaseFlowViewModel() {

    fun getReceiptsManagerCarMoney(arrayMap: ArrayMap<String, Any>) {
        // Premium rows are requested here from CarPremiumService.getReceiptsManagerPremium.
        setFlowCollectList(
            CarPremiumService.getReceiptsManagerPremium(arrayMap),
            CarPremiumBean::class.java
        )
    }

    /**
     * 获取状态
     */
    fun getStatus(kind: String) {
        setFlowCollectList(CommonService.getOAReceiptsStatus(kind), ReceiptsStatusBean::class.java)
    }

    fun cancel(id: String?) {
        setFlowCollect(CarPremiumService.cancel(id), dataType = String::class.java)
    }

}
