/*
 * Loads an overhaul-plan detail by preId and sends the audit result back. The whole
 * ReceiptsTenderDetailResponse that was loaded, as edited by the caller, is submitted. It also
 * fetches the WeChat push-time options as a list of CommonRecycleDialogBean.
 */
package com.melleria.interior.mvvm.receipts.audit.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CommonService
import com.melleria.interior.mode.api.TenderService
import com.melleria.interior.mode.bean.response.ReceiptsTenderDetailResponse
import com.melleria.interior.mvvm.common.bean.CommonRecycleDialogBean

/**
 * @Description 大修计划审核模型
 */
class AuditTenderViewModel : BaseFlowViewModel() {

    fun getDetail(preId: String) {
        setFlowCollect(
            TenderService.getReceiptsTenderDetail(preId),
            ReceiptsTenderDetailResponse::class.java
        )
    }

    /**
     * 审核
     */
    fun auditReceipts(response: ReceiptsTenderDetailResponse, flag: Int) {
        // The whole response object is sent. flag is not part of the request; it goes to
        // setFlowCollect only as an extra argument.
        setFlowCollect(
            TenderService.auditTenderData(response),
            String::class.java, flag
        )
    }

    //获取微信推送时间配置
    fun getWXTimes() {
        setFlowCollectList(
            CommonService.getSystemConfigWXTimes(),
            CommonRecycleDialogBean::class.java
        )
    }

}
