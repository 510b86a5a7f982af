/*
 * Wraps the preservation-feedback endpoints in cold Kotlin Flows built with RxHttp, so no request
 * is sent until a collector starts. Details are fetched by posting a single preId form field.
 * Saving first runs image compression on the record's files, then builds a form post from selected
 * fields plus any compressed files, and emits the server's reply as a String. Amending instead
 * serializes the whole response object to JSON and posts it.
 */
package com.melleria.interior.mode.api

import com.melleria.interior.mode.bean.response.PreserveFeedbackResponse
import com.melleria.interior.util.DocumentUtil
import com.melleria.interior.util.toJson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import rxhttp.toAwait
import rxhttp.toFlow
import rxhttp.wrapper.param.RxHttp

object PreserveFeedbackService {

    /**
     * 获取保全反馈详情
     */
    fun getPreserveFeedbackDetail(preId: String): Flow<PreserveFeedbackResponse> = RxHttp.postForm(PreserveFeedbackApi.PRESERVE_FEEDBACK_DETAIL)
        .add("preId", preId).toFlow<PreserveFeedbackResponse>()

    /**
     * 保全反馈保存
     */
    fun savePreserveFeedback(response: PreserveFeedbackResponse): Flow<String> = flow {
        // Compression runs inside the flow builder, so it happens only on collection and in the
        // collector's context, since no dispatcher is set here.
        emit(DocumentUtil.compressImages(response.files))
    }.map {  compressImages ->
        RxHttp.postForm(PreserveFeedbackApi.PRESERVE_FEEDBACK_SAVE).apply {
            // The same response object that was read from the server is the source of every form
            // field; each key is the server's parameter name, so renaming a key changes the
            // request.
            add("carCode",response.carCode)
            add("brandNo",response.brandNo)
            add("carNo",response.carNo)
            add("comLinkMan",response.comLinkMan)
            add("comlinktele",response.comlinktele)
            add("memberCarBankName",response.memberCarBankName)
            add("memberCarBankNo",response.memberCarBankNo)
            add("memberCarName",response.memberCarName)
            add("memberCarTele",response.memberCarTele)
            add("preId",response.preId)
            add("remark",response.remark)
            add("skName",response.skName)
            add("ztStatus",response.ztStatus)
            add("xzPrice",response.xzPrice)
            add("payObj",response.payObj)
            add("xzRemark",response.xzRemark)
            add("isOut",response.isOut)
            add("carMoneyObj",response.carMoneyObj)
            add("comName",response.comName)
            add("comId",response.comId)
            add("transferMon",response.transferMon)
            add("inoutCode",response.inoutCode)
            add("carStorageId",response.carStorageId)
            add("carStorageName",response.carStorageName)
            add("violation",response.violation)
            add("procedures",response.procedures)
            add("isEmptyBqTime",response.isEmptyBqTime)
            add("isPay",response.isPay)
            add("auctionIdeas",response.auctionIdeas)
            add("assistfee",response.assistfee)
            add("picth",response.picth)
            // The files part is attached only when compression returned something, so a save
            // without images sends just the text fields.
            if (compressImages.isNotEmpty()) {addFiles("files", compressImages)}
        }.toAwait<String>().await()
    }

    /**
     * 修改保全反馈
     */
    fun amendPreserveFeedback(response: PreserveFeedbackResponse): Flow<String> = RxHttp.postJson(PreserveFeedbackApi.PRESERVE_FEEDBACK_AMEND)
        .addAll(response.toJson()).toFlow<String>()

}
