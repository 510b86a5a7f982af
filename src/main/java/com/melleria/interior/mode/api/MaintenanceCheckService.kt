/*
 * Wraps the app's maintenance-check, report and payment HTTP calls in Kotlin flows built on
 * RxHttp. Each function builds a POST request, either interior-param or form. It parses the body
 * through wrapResponseParse, using the reflected Java type of the expected response, and returns a
 * Flow. The two record-list calls post-process the parsed response and emit only its rows.
 * getNewReport chains three steps in one flow: compress an image, upload it, then request the
 * report with the returned URL. The object keeps no state between calls.
 */
package com.melleria.interior.mode.api

import androidx.collection.ArrayMap
import com.melleria.interior.mvvm.basics.mode.response.AccidentNumberReportResponse
import com.melleria.interior.mvvm.basics.mode.response.MaintenanceDetailByVinResponse
import com.melleria.interior.mvvm.basics.mode.response.MaintenanceUploadImageResponse
import com.melleria.interior.mvvm.basics.mode.response.MaintenanceVinByPreIdResponse
import com.melleria.interior.mvvm.member.mode.response.LemonCheckCarConditionListResponse
import com.melleria.interior.mvvm.member.mode.response.LemonCheckRechargeListResponse
import com.melleria.interior.mvvm.member.mode.response.MaintenanceOrderDetailResponse
import com.melleria.interior.util.DocumentUtil
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import rxhttp.asFlow
import rxhttp.map
import rxhttp.toAwait
import rxhttp.toFlow
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp

/**
 * The opt-in is needed because typeOf(...).javaType is experimental stdlib API, and it covers
 * every function in the object.
 */
@OptIn(ExperimentalStdlibApi::class)
object MaintenanceCheckService {
    /**
     * Every entry of the caller's map is added as a request param. The map step calls initData on
     * each row, then emits only the rows list, which stays null when the response has no rows.
     */
    fun getMemberCarConditionCheckRecord(arrayMap: ArrayMap<String, Any>) =
        RxHttp.postInteriorParam("/yzManageApp/reportappRecord/getList")
            .addAll(arrayMap)
            .toAwait(BaseRxHttp.wrapResponseParse<LemonCheckCarConditionListResponse>(typeOf<LemonCheckCarConditionListResponse>().javaType))
            .map { response ->
                response.apply { rows?.forEach { it.initData() } }.rows
            }
            .asFlow()

    /**
     * Same shape as the car-condition record call, aimed at deposit records.
     */
    fun getMemberRechargeRecord(arrayMap: ArrayMap<String, Any>) =
        RxHttp.postInteriorParam("/yzManageApp/depositRecord/getList")
            .addAll(arrayMap)
            .toAwait(BaseRxHttp.wrapResponseParse<LemonCheckRechargeListResponse>(typeOf<LemonCheckRechargeListResponse>().javaType))
            .map { response ->
                response.apply { rows?.forEach { it.initData() } }.rows
            }
            .asFlow()

    /**
     * Form-posts the single preId field and emits the parsed response.
     */
    fun getVinByPreId(preId: String) =
        RxHttp.postForm("/yzManageApp/ningMeng/getVinByPreId")
            .add("preId", preId)
            .toFlow(BaseRxHttp.wrapResponseParse<MaintenanceVinByPreIdResponse>(typeOf<MaintenanceVinByPreIdResponse>().javaType))

    fun getDetailByVin(vin: String) =
        RxHttp.postForm("/yzManageApp/ningMeng/get")
            .add("vin", vin)
            .toFlow(BaseRxHttp.wrapResponseParse<MaintenanceDetailByVinResponse>(typeOf<MaintenanceDetailByVinResponse>().javaType))

    /**
     * The id is sent as out_trade_no. This shares its endpoint with checkRechargeProgress, but
     * here the caller picks the type and the body is parsed into an order-detail response.
     */
    fun checkOrderStatus(id: String?,type:String?) =
        RxHttp.postForm("/yzManageApp/wxPay/getPsyStatus")
            .add("out_trade_no", id)
            .add("type", type)
            .toFlow(BaseRxHttp.wrapResponseParse<MaintenanceOrderDetailResponse>(typeOf<MaintenanceOrderDetailResponse>().javaType))

    /**
     * The result is parsed as a plain String rather than a typed response.
     */
    fun applyRefund(id: String?,type:String?) =
        RxHttp.postForm("/yzManageApp/wxPay/refund")
            .add("out_trade_no",id)
            .add("type",type)
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))

    /**
     * Takes the same out_trade_no and type pair as applyRefund, and also reads the result as a
     * String.
     */
    fun checkRefundProgress(id: String?,type:String?) =
        RxHttp.postForm("/yzManageApp/wxPay/getRefundStatus")
            .add("out_trade_no",id)
            .add("type",type)
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))

    /**
     * Same endpoint as checkOrderStatus, with type fixed to 3 and the result read as a raw String.
     */
    fun checkRechargeProgress(id: String) =
        RxHttp.postForm("/yzManageApp/wxPay/getPsyStatus")
            .add("out_trade_no", id)
            .add("type", 3)
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))

    //获取历史报告
    fun getHistoryReport(vin: String?, receiptId: String?, kind: String) =
        RxHttp.postForm("/yz-houtai/business/ningmeng/getHistoryReport")
            .add("vin", vin)
            .add("rellId", receiptId)
            .add("type", kind)
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))

    //压缩并上传图片后，带图片地址获取历史报告
    fun getNewReport(vin: String?, receiptId: String?, kind: String,dpic:String?) = flow {
        // The compressed result becomes the multipart file part in the next step. If compression
        // throws, the flow fails before any request is sent.
        emit(DocumentUtil.compressImages(dpic))
    }.map {
        // await suspends inside map, so the report request below starts only after the upload has
        // returned its parsed response.
        RxHttp.postForm("/yzManageApp/ningMeng/uploadImg")
            .addFile("file",it)
            .toAwait(BaseRxHttp.wrapResponseParse<MaintenanceUploadImageResponse>(typeOf<MaintenanceUploadImageResponse>().javaType))
            .await()
    }.map {
        // Uses the same endpoint and params as getHistoryReport, plus dpic set to the url from the
        // upload response. The flow emits this report body as a String.
        RxHttp.postForm("/yz-houtai/business/ningmeng/getHistoryReport")
            .add("vin", vin)
            .add("rellId", receiptId)
            .add("type", kind)
            .add("dpic", it.url)
            .toAwait(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
            .await()
    }

    //获取事故报告
    fun getAccidentNumberReport(vin: String?, flag: String?, rellId: String?,type:String) =
        RxHttp.postForm("/yz-houtai/bc/query/getConciseData")
            .add("vin", vin)
            .add("flag", flag)
            .add("rellId", rellId)
            .add("type", type)
            .toFlow(BaseRxHttp.wrapResponseParse<AccidentNumberReportResponse>(typeOf<AccidentNumberReportResponse>().javaType))
}
