/*
 * Backs creating and editing a cash deposit transform. It loads init data for a member or the
 * details of an existing receipt, then saves a request.
 */
package com.melleria.interior.mvvm.member.cashDepositTransform.viewModel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CashDepositTransformService
import com.melleria.interior.mvvm.member.mode.request.CashDepositTransformRequest
import com.melleria.interior.mvvm.member.mode.response.CashDepositTransformResponse

/**
 * Init and detail share the CashDepositTransformResponse result type, while save reports a String.
 */
class CashDepositTransformViewModel : BaseFlowViewModel() {

    //获取初始化
    fun getInit(memberId: String?) = setFlowCollect(
        flowObject = CashDepositTransformService.getAddInit(memberId),dataType = CashDepositTransformResponse::class.java)

    //获取详情
    fun getDetail(receiptsId: String?) = setFlowCollect(
        flowObject = CashDepositTransformService.getDetail(receiptsId),dataType = CashDepositTransformResponse::class.java)

    //保存
    fun save(request: CashDepositTransformRequest) = setFlowCollect(
        flowObject = CashDepositTransformService.save(request),dataType = String::class.java)
}
