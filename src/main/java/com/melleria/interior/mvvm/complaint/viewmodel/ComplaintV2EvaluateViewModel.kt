/*
 * Fetches evaluation data for one complaint keyed by rellId. The data is collected through the
 * base class as a ComplaintV2EvaluateResponse.
 */
package com.melleria.interior.mvvm.complaint.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.ComplaintService
import com.melleria.interior.mode.bean.response.ComplaintV2EvaluateResponse

class ComplaintV2EvaluateViewModel : BaseFlowViewModel() {


    /**
     * 获取评价数据
     *
     */
    fun getData(rellId: String) {
        setFlowCollect(ComplaintService.getEvaluateComplaintV2(rellId), ComplaintV2EvaluateResponse::class.java)
    }


}
