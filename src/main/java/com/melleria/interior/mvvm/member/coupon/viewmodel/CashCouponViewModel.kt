/*
 * Exposes detail, add and update operations on a single cash coupon. Each passes a
 * CashCouponService call and a response class to the inherited setFlowCollect. Detail is read as
 * CashCouponResponse, while add and update share one request type and are read as String.
 */
package com.melleria.interior.mvvm.member.coupon.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CashCouponService
import com.melleria.interior.mode.bean.requst.CashCouponRequest
import com.melleria.interior.mode.bean.response.CashCouponResponse

class CashCouponViewModel:BaseFlowViewModel() {

    /**
     * 获取详情
     */
    fun getDetail(id:String){
        setFlowCollect(CashCouponService.getDetail(id),CashCouponResponse::class.java)
    }

    /**
     * 新增
     */
    fun add(request: CashCouponRequest){
        setFlowCollect(CashCouponService.add(request),String::class.java)
    }

    /**
     * 编辑
     */
    fun update(request: CashCouponRequest){
        setFlowCollect(CashCouponService.update(request),String::class.java)
    }
}
