/*
 * Backs the trailer outsourcing application form. It loads an existing application together with
 * the account info, saves a request, or loads only the account info for a new application.
 */
package com.melleria.interior.mvvm.oam.financialCost.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CommonService
import com.melleria.interior.mode.api.TrailerOutsourcingService
import com.melleria.interior.mode.bean.response.LoginUserAccountInfoResponse
import com.melleria.interior.mvvm.oam.mode.request.TrailerOutsourcingApplicantRequest
import com.melleria.interior.mvvm.oam.mode.zip.TrailerOutsourcingAccountZip
import kotlinx.coroutines.flow.zip

/**
 * Desc: 拖车外包费用申请
 */
class TrailerOutsourcingApplicantViewModel : BaseFlowViewModel() {

    fun getDetail(id : String) {
        // zip pairs one detail with one account response into a TrailerOutsourcingAccountZip. If
        // either flow ends without emitting, nothing is delivered.
        val flow = TrailerOutsourcingService.getDetail(id)
            .zip(CommonService.getLoginAccountInfo()) { detail, info ->
                TrailerOutsourcingAccountZip(detail, info)
            }
        setFlowCollect(flow, TrailerOutsourcingAccountZip::class.java)
    }

    fun save(request : TrailerOutsourcingApplicantRequest) {
        setFlowCollect(TrailerOutsourcingService.save(request), String::class.java)
    }

    /**
     * 获取用户信息
     */
    fun getAccountInfo() {
        // When there is no record to load, only the account info is fetched, typed as
        // LoginUserAccountInfoResponse.
        setFlowCollect(CommonService.getLoginAccountInfo(), LoginUserAccountInfoResponse::class.java)
    }
}
