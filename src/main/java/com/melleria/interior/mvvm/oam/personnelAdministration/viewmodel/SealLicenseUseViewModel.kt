/*
 * Sends the seal license use screen's three requests through the base flow helper: saving an
 * application, loading its detail together with the logged-in account, and loading the account
 * alone. Each method builds a service flow and passes it to setFlowCollect with the class the
 * result should be read as. The methods keep no state of their own.
 */
package com.melleria.interior.mvvm.oam.personnelAdministration.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CommonService
import com.melleria.interior.mode.api.SealLicenseUseService
import com.melleria.interior.mode.bean.response.LoginUserAccountInfoResponse
import com.melleria.interior.mvvm.oam.mode.request.SealLicenseUseApplicantRequest
import com.melleria.interior.mvvm.oam.mode.zip.SealLicenseUseAccountZip
import kotlinx.coroutines.flow.zip

class SealLicenseUseViewModel : BaseFlowViewModel() {

    /**
     * 印鉴证使用申请保存
     *
     * @param request SealLicenseUseApplicantRequest
     */
    fun save(request: SealLicenseUseApplicantRequest) {
        setFlowCollect(
            flowObject = SealLicenseUseService.save(request),
            dataType = String::class.java,
        )
    }

    /**
     * 印鉴证使用申请详情
     *
     * @param id String
     */
    fun getDetail(id: String) {
        // zip pairs the first detail emission with the first account emission into one
        // SealLicenseUseAccountZip, so nothing is produced until both requests have emitted, and
        // the combined flow ends as soon as either flow ends.
        setFlowCollect(
            flowObject = SealLicenseUseService.getDetail(id).zip(
                CommonService.getLoginAccountInfo()
            ) { t1, t2 ->
                SealLicenseUseAccountZip(
                    sealLicenseUseApplyDetailResponse = t1,
                    loginUserAccountInfoResponse = t2
                )
            },
            SealLicenseUseAccountZip::class.java
        )
    }

    /**
     * 获取登录账户信息
     *
     */
    fun getAccountInfo() {
        setFlowCollect(
            flowObject = CommonService.getLoginAccountInfo(),
            dataType = LoginUserAccountInfoResponse::class.java
        )
    }

}
