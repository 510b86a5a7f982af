/*
 * Exposes the stock-take endpoints as cold Kotlin Flows built on RxHttp, so no request is sent
 * until a flow is collected. Each reply is parsed by BaseRxHttp.wrapResponseParse, using the
 * response type captured at runtime through typeOf. List and detail send form fields, and save
 * sends the request serialized to JSON. Plate recognition compresses the image first and then
 * uploads it.
 */
package com.melleria.interior.mode.api

import com.melleria.interior.mvvm.basics.mode.request.InventoryCountRequest
import com.melleria.interior.mvvm.basics.mode.response.InventoryCountCarNoIdentifyResponse
import com.melleria.interior.mvvm.basics.mode.response.InventoryCountListResponse
import com.melleria.interior.mvvm.basics.mode.response.InventoryCountResponse
import com.melleria.interior.util.DocumentUtil
import com.melleria.interior.util.toJson
import kotlin.reflect.jvm.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import rxhttp.toAwait
import rxhttp.toFlow
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp

object InventoryCountService {

    /**
     * 盘点列表
     */
    fun getList(): Flow<InventoryCountListResponse> = RxHttp.postForm("/yzManageApp/stockTake/getList")
        .toFlow(BaseRxHttp.wrapResponseParse<InventoryCountListResponse>(typeOf<InventoryCountListResponse>().javaType))

    /**
     * 盘点详细
     */
    fun getDetail(id: String): Flow<InventoryCountResponse> = RxHttp.postForm("/yzManageApp/stockTake/get")
        .add("id", id)
        .toFlow(BaseRxHttp.wrapResponseParse<InventoryCountResponse>(typeOf<InventoryCountResponse>().javaType))

    /**
     * 保存盘点
     */
    fun save(request: InventoryCountRequest): Flow<String> = RxHttp.postJson("/yzManageApp/stockTake/save")
        .addAll(request.toJson())
        .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))

    /**
     * 车牌号识别
     */
    fun carNoIdentify(orgId: String, imagePath: String): Flow<InventoryCountCarNoIdentifyResponse> = flow {
        // Compression runs inside the flow builder, so it happens on collection rather than when
        // carNoIdentify is called.
        val compressed = DocumentUtil.compressImages(imagePath)
        emit(compressed)
    }.map {
        // The upload suspends in await until the parsed response arrives, so the flow emits
        // exactly one result per compressed image.
        RxHttp.postForm("/yzManageApp/stockTake/upload")
            .add("orgId", orgId)
            .addFile("file", it)
            .toAwait(BaseRxHttp.wrapResponseParse<InventoryCountCarNoIdentifyResponse>(typeOf<InventoryCountCarNoIdentifyResponse>().javaType))
            .await()
    }
}
