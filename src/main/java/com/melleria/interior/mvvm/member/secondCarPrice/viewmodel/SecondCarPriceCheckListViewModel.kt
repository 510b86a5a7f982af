/*
 * Loads the price-check list: getList sends the query map to
 * MemberSecondCarPriceCheckService.getList, and setFlowCollectList collects the result with
 * SecondCarPriceCheckListBean as the element type.
 */
package com.melleria.interior.mvvm.member.secondCarPrice.viewmodel

import androidx.collection.ArrayMap

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.MemberSecondCarPriceCheckService
import com.melleria.interior.mvvm.member.mode.recycle.SecondCarPriceCheckListBean

class SecondCarPriceCheckListViewModel: BaseFlowViewModel() {

    fun getList(arrayMap: ArrayMap<String, Any>) {
        setFlowCollectList(MemberSecondCarPriceCheckService.getList(arrayMap), SecondCarPriceCheckListBean::class.java)
    }

}
