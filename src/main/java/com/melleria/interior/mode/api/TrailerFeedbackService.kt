/*
 * Wraps the trailer-feedback, audit and dispatch-confirmation HTTP endpoints as Kotlin Flows built
 * with RxHttp. Each function makes a POST request, adds its parameters, and parses the body with
 * BaseRxHttp.wrapResponseParse. That parser is given a Java Type taken from typeOf<T>().javaType,
 * which is why the file opts in to ExperimentalStdlibApi. Plain lookups return the parsed object
 * directly. save and confirm first compress their images inside a flow builder, then upload them
 * in a suspending map step. The list calls parse a wrapper response and emit only its rows.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.melleria.interior.mode.api

import androidx.collection.ArrayMap

import com.melleria.interior.mode.bean.recycle.TrailerFeedbackAuditBean
import com.melleria.interior.mode.bean.recycle.TrailerFeedbackBean
import com.melleria.interior.mode.bean.requst.TrailerFeedbackRequest
import com.melleria.interior.mode.bean.requst.TreasuryConfirmRequest
import com.melleria.interior.mode.bean.response.TrailerFeedbackAuditListResponse
import com.melleria.interior.mode.bean.response.TrailerFeedbackListResponse
import com.melleria.interior.mode.bean.response.TrailerFeedbackResponse
import com.melleria.interior.util.DocumentUtil

import kotlin.reflect.typeOf
import kotlin.reflect.javaType

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

import rxhttp.asFlow
import rxhttp.map
import rxhttp.toAwait
import rxhttp.toFlow
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp

/**
 *  desc   : 挂车反馈的 Api
 */
object TrailerFeedbackService {
    /**
     * 初始化数据
     */
    fun initData(id: String): Flow<TrailerFeedbackResponse> = RxHttp
        .postForm("/yzManageApp/sendCar/getBySendCarId")
        .add("id", id)
        .toFlow(BaseRxHttp.wrapResponseParse<TrailerFeedbackResponse>(typeOf<TrailerFeedbackResponse>().javaType))

    /**
     * 获得详情的数据
     */
    fun getDetail(id: String): Flow<TrailerFeedbackResponse> = RxHttp
        .postForm("/yzManageApp/trailerRecord/get")
        .add("id", id)
        .toFlow(BaseRxHttp.wrapResponseParse<TrailerFeedbackResponse>(typeOf<TrailerFeedbackResponse>().javaType))

    /**
     * 保存反馈数据
     */
    fun save(request: TrailerFeedbackRequest): Flow<String> = flow {
        // Compression runs inside the flow builder, so it happens only when the flow is collected,
        // in the collector's context. Its result reaches the next step as `it` and is attached
        // under "files".
        emit(DocumentUtil.compressImages(request.files))
    }.map {
        // The map lambda can suspend, so await() holds the flow until the server answers. A failed
        // request or parse is thrown to the collector, and the parsed String is emitted as the
        // only value.
        RxHttp.postForm("/yzManageApp/trailerRecord/save")
            .add("id", request.id)
            .add("bankName", request.bankName)
            .add("bankNo", request.bankNo)
            .add("bankUserName", request.bankUserName)
            .add("checkTime", request.checkTime)
            .add("kilometre", request.kilometre)
            .add("outMoney", request.outMoney)
            .add("sendCarId", request.sendCarId)
            .add("sendCarStatus", request.sendCarStatus)
            .add("triAddress", request.triAddress)
            .add("triAddressDetail", request.triAddressDetail)
            .add("triComId", request.triComId)
            .add("triComName", request.triComName)
            .add("triMoney", request.triMoney)
            .add("remark", request.remark)
            .add("picth", request.picth)
            .add("originLatitude", request.originLatitude)
            .add("originLongitude", request.originLongitude)
            .add("endAddress", request.endAddress)
            .add("endLatitude", request.endLatitude)
            .add("endLongitude", request.endLongitude)
            .add("versionCode", request.versionCode)
            .addFiles("files", it)
            .toAwait(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
            .await()
    }

    /**
     * 获得列表
     */
    fun getList(arrayMap: ArrayMap<String, Any>): Flow<List<TrailerFeedbackBean>> = RxHttp
        .postInteriorParam("/yzManageApp/trailerRecord/getList")
        .addAll(arrayMap)
        .toAwait(BaseRxHttp.wrapResponseParse<TrailerFeedbackListResponse>(typeOf<TrailerFeedbackListResponse>().javaType))
        .map {
            // Each row gets initData() before the list is emitted, so collectors receive beans
            // that are already initialised. If rows is null, the safe call skips the loop.
            it.rows?.forEach { bean -> bean.initData() }
            // The emitted value is the same list instance whose rows were just initialised.
            it.rows
        }
        .asFlow()

    /**
     * 取消
     */
    fun cancel(id: String): Flow<String> = RxHttp
        .postForm("/yzManageApp/trailerRecord/toVoid")
        .add("id", id)
        .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))

    /**
     * 获得审核列表
     */
    fun getAuditList(arrayMap: ArrayMap<String, Any>): Flow<List<TrailerFeedbackAuditBean>> = RxHttp
        .postInteriorParam("/yzManageApp/trailerCheck/getList")
        .setFilterNull(true)
        .addAll(arrayMap)
        .toAwait(BaseRxHttp.wrapResponseParse<TrailerFeedbackAuditListResponse>(typeOf<TrailerFeedbackAuditListResponse>().javaType))
        .map {
            // Unlike getList, these rows are emitted without any per-bean initialisation. Also
            // unlike getList, the request set setFilterNull(true), so RxHttp skips null-valued
            // entries of arrayMap when sending.
            it.rows
        }
        .asFlow()

    /**
     * 审核详情
     */
    fun getAuditDetail(id: String): Flow<TrailerFeedbackResponse> = RxHttp
        .postForm("/yzManageApp/trailerCheck/get")
        .add("id", id)
        .toFlow(BaseRxHttp.wrapResponseParse<TrailerFeedbackResponse>(typeOf<TrailerFeedbackResponse>().javaType))

    /**
     * 审核
     */
    fun audit(id: String, checkRemark: String, status: Int, versionCode: String?): Flow<String> =
        RxHttp.postForm("/yzManageApp/trailerCheck/check")
            .add("id", id)
            .add("checkRemark", checkRemark)
            .add("status", status)
            .add("versionCode", versionCode)
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))

    /**
     * 确认出库
     */
    fun confirm(request: TreasuryConfirmRequest): Flow<String> = flow {
        // Uses compressPictures rather than the compressImages call in save, and also runs only on
        // collection. The compressed result is uploaded under the "imgs" key.
        emit(DocumentUtil.compressPictures(request.imgs))
    }.map {
        // The request's receiptsId is sent under the key "id". Location and address go alongside
        // the images in one form post, and the String result is emitted once await() returns.
        RxHttp.postForm("/yzManageApp/sendCar/update")
            .add("id", request.receiptsId)
            .add("latitude", request.latitude)
            .add("longitude", request.longitude)
            .add("address", request.address)
            .addFiles("imgs", it)
            .toAwait(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
            .await()
    }
}
