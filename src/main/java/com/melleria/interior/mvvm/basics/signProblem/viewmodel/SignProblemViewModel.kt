/*
 * Exposes two sign-problem requests for one record identified by preId: loading its detail and
 * submitting a problem remark. Each passes the service flow to setFlowCollect along with the type
 * the result is read as.
 */
package com.melleria.interior.mvvm.basics.signProblem.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.SignProblemService
import com.melleria.interior.mvvm.basics.mode.response.SignProblemResponse

/**
 * 描述: 签字问题单
 */
class SignProblemViewModel: BaseFlowViewModel() {


    fun getDetail(preId:String) {
        setFlowCollect(
            flowObject = SignProblemService.getDetail(preId),
            dataType = SignProblemResponse::class.java
        )
    }

    fun addSign(preId:String, problemRemark:String) {
        setFlowCollect(
            flowObject = SignProblemService.addSign(preId, problemRemark),
            dataType = String::class.java
        )
    }
}
