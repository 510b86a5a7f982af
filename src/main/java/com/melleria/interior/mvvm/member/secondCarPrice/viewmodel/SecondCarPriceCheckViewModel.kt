/*
 * Loads one price check's detail: getDetail sends the receipt id to
 * MemberSecondCarPriceCheckService.getDetail, and setFlowCollect collects it as a
 * SecondCarPriceCheckDetailResponse.
 */
package com.melleria.interior.mvvm.member.secondCarPrice.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.MemberSecondCarPriceCheckService
import com.melleria.interior.mvvm.member.mode.response.SecondCarPriceCheckDetailResponse

class SecondCarPriceCheckViewModel: BaseFlowViewModel() {

    // 详情
    fun getDetail(receiptsId: String) {
        setFlowCollect(MemberSecondCarPriceCheckService.getDetail(receiptsId), SecondCarPriceCheckDetailResponse::class.java)
    }

}
