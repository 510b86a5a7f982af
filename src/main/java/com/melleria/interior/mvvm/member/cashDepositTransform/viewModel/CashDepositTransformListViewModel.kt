/*
 * Loads the cash deposit transform list and voids a receipt. Each call hands a service flow to the
 * base collector along with the type its result is read as.
 */
package com.melleria.interior.mvvm.member.cashDepositTransform.viewModel

import androidx.collection.ArrayMap

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CashDepositTransformService
import com.melleria.interior.mvvm.member.mode.recycle.CashDepositTransformBean

class CashDepositTransformListViewModel: BaseFlowViewModel() {

    //获取列表
    fun getList(arrayMap: ArrayMap<String,Any>) = setFlowCollectList(
        flowObject = CashDepositTransformService.getList(arrayMap), dataType = CashDepositTransformBean::class.java)

    //作废
    fun cancel(receiptsId: String?) = setFlowCollect(
        flowObject = CashDepositTransformService.cancel(receiptsId), dataType = String::class.java)
}
