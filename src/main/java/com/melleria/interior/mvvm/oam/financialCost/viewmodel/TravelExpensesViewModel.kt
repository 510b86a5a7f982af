/*
 * Loads, saves and prepares travel expense claims. It pairs an existing claim with the account
 * info, or loads the account info alone for a new claim. When the ViewModel is cleared, it also
 * clears the ZXCacheUtil document cache.
 */
package com.melleria.interior.mvvm.oam.financialCost.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CommonService
import com.melleria.interior.mode.api.TravelExpensesService
import com.melleria.interior.mode.bean.response.LoginUserAccountInfoResponse
import com.melleria.interior.mvvm.oam.mode.request.TravelExpensesRequest
import com.melleria.interior.mvvm.oam.mode.zip.TravelExpensesAccountZip
import com.zx.zxutils.util.ZXCacheUtil
import kotlinx.coroutines.flow.zip

/**
 * Desc: 差旅费报销
 */
class TravelExpensesViewModel : BaseFlowViewModel() {

    fun getDetail(id : String) {
        val detailFlow = TravelExpensesService.getDetail(id)
        val accountResponseFlow =  CommonService.getLoginAccountInfo()
        // zip waits for both the detail and the account flow and emits one
        // TravelExpensesAccountZip per matched pair.
        val combine = detailFlow.zip(accountResponseFlow) { detail, info ->
            TravelExpensesAccountZip(detail, info)
        }
        setFlowCollect(combine, TravelExpensesAccountZip::class.java)
    }

    fun save(request: TravelExpensesRequest) {
        setFlowCollect(TravelExpensesService.save(request), String::class.java)
    }

    /**
     * 获取用户信息
     */
    fun getAccountInfo() {
        setFlowCollect(CommonService.getLoginAccountInfo(), LoginUserAccountInfoResponse::class.java)
    }

    override fun onCleared() {
        super.onCleared()
        // The cache is cleaned after super.onCleared(), which ties its lifetime to this ViewModel
        // rather than to any single request.
        ZXCacheUtil.cleanDocumentCache()
    }


}
