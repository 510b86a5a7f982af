/*
 * Declares the contract for the accident-car tender screen. Four combination methods each take a
 * ReceiptsTenderDetailResponse to assemble one kind of content: audit detail, receipt audit, view,
 * or bid editing. It also declares a click handler that receives the activity, the response and
 * the clicked position, and a UI refresh after the accident type changes.
 */
package com.melleria.interior.mvvm.receipts.tender.impl

import androidx.fragment.app.FragmentActivity
import com.melleria.interior.mode.bean.response.ReceiptsTenderDetailResponse

interface AccidentTenderContentImpl {
    /**
     * 合并审核资料详情
     */
    fun combinationAuditWordDetail(response:ReceiptsTenderDetailResponse)
    /**
     * 合并单据审核内容
     */
    fun combinationReceiptAudit(response: ReceiptsTenderDetailResponse)
    /**
     * 合并查看内容
     */
    fun combinationCheckContent(response: ReceiptsTenderDetailResponse)

    /**
     * 合并出价资料
     */
    fun combinationEditContent(response: ReceiptsTenderDetailResponse)
    /**
     * 处理点击事件
     */
    fun respondViewClick(activity: FragmentActivity,response:ReceiptsTenderDetailResponse, position:Int)



    /**
     * 选择事故性质变更后更新UI
     */
    fun chooseAccidentAfterRefreshUI(accidentDesc :String)

}
