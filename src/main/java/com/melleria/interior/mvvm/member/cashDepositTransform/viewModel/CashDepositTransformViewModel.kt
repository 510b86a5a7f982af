package com.melleria.interior.mvvm.member.cashDepositTransform.viewModel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CashDepositTransformService
import com.melleria.interior.mvvm.member.mode.request.CashDepositTransformRequest
import com.melleria.interior.mvvm.member.mode.response.CashDepositTransformResponse

/**
 * Init and detail both return CashDepositTransformResponse, so an observer of that class gets
 * whichever one was requested. Save returns a String.
 */
class CashDepositTransformViewModel : BaseFlowViewModel() {

    //获取初始化
    fun getInit(memberId: String?) = setFlowCollect(
        flow = CashDepositTransformService.getAddInit(memberId),clazz = CashDepositTransformResponse::class.java)

    //获取详情
    fun getDetail(receiptsId: String?) = setFlowCollect(
        flow = CashDepositTransformService.getDetail(receiptsId),clazz = CashDepositTransformResponse::class.java)

    //保存
    fun save(request: CashDepositTransformRequest) = setFlowCollect(
        flow = CashDepositTransformService.save(request),clazz = String::class.java)
}
