/*
 * Wraps two CashCouponService calls, a filtered list fetch and a delete by id. Each call is handed
 * to the inherited setFlowCollect together with the class of its response.
 */
package com.melleria.interior.mvvm.member.coupon.viewmodel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CashCouponService
import com.melleria.interior.mode.bean.response.CashCouponListResponse

class CashCouponListViewModel: BaseFlowViewModel(){

/**
* 获取列表
*/
fun getList(arrayMap: ArrayMap<String, Any>) {
    setFlowCollect(CashCouponService.getList(arrayMap), CashCouponListResponse::class.java)
}

    fun delete(id: String) {
        // The delete result is collected as a plain String rather than a response bean.
        setFlowCollect(CashCouponService.delete(id),String::class.java)
    }
}
