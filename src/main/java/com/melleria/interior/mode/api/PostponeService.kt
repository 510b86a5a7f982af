/*
 * Wraps the transferDelay endpoints as RxHttp requests returned as Kotlin Flows. Each function
 * builds a request and parses the body with wrapResponseParse, using the Java type of the expected
 * class. Calls that return the body unchanged use toFlow. Calls that need post-processing use
 * toAwait, then map, then asFlow. The object holds no state between calls.
 */
package com.melleria.interior.mode.api

import androidx.collection.ArrayMap

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mvvm.common.bean.DesignReviewProcessBean
import com.melleria.interior.mvvm.member.mode.response.PostponeListResponse
import com.melleria.interior.mvvm.member.mode.response.PostponeResponse
import com.melleria.interior.util.DocumentUtil

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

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
 * typeOf(...).javaType is experimental stdlib API, so every parser type in this object needs this
 * opt-in.
 */
@OptIn(ExperimentalStdlibApi::class)
object PostponeService {
    // 获取延期列表
    fun getList(arrayMap: ArrayMap<String, Any>) = RxHttp.postInteriorParam("/yzManageApp/transferDelay/getList")
        .addAll(arrayMap)
        .toAwait(BaseRxHttp.wrapResponseParse<PostponeListResponse>(typeOf<PostponeListResponse>().javaType))
        .map {
            // Each row gets initData before the list leaves this call; when rows is null, the
            // forEach is skipped.
            it.rows?.forEach { it1 -> it1.initData() }
            // Only the rows are emitted, which may be null; the other fields of
            // PostponeListResponse are dropped.
            it.rows
        }
        .asFlow()

    // 获取延期详情
    fun getDetail(id: String) =
        RxHttp.postForm("/yzManageApp/transferDelay/get").add("id", id)
            .toFlow(BaseRxHttp.wrapResponseParse<PostponeResponse>(typeOf<PostponeResponse>().javaType))

    // 取消申请
    fun cancel(id: String) =
        RxHttp.postForm("/yzManageApp/transferDelay/toVoid").add("id", id)
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))

    // 申请延期初始化
    fun addInit(preId: String) =
        RxHttp.postForm("/yzManageApp/transferDelay/init").add("preId", preId)
            .toFlow(BaseRxHttp.wrapResponseParse<PostponeResponse>(typeOf<PostponeResponse>().javaType))

    // 保存：先压缩图片，再与表单一起上传
    fun save(
        arrayMap: ArrayMap<String, Any>,
        files: List<String>
    ): Flow<String> = flow {
        // Compression runs inside the flow builder, so it happens only when the flow is collected,
        // on the collector's context.
        files.let {
            // The builder emits once, so the map below sends exactly one save request.
            emit(DocumentUtil.compressImages(it))
        }
    }.map {
        // await suspends inside map, so the upload starts only after compression has finished. The
        // flow then emits the parsed server string.
        RxHttp.postForm("/yzManageApp/transferDelay/save")
            .addAll(arrayMap)
            .addFiles("files", it)
            .toAwait(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType)).await()
    }

    // 延期审核列表
    fun getAuditList(arrayMap: ArrayMap<String, Any>) =
        RxHttp.postInteriorParam("/yzManageApp/transferDelay/checkList")
            .addAll(arrayMap)
            .toAwait(BaseRxHttp.wrapResponseParse<PostponeListResponse>(typeOf<PostponeListResponse>().javaType))
            .map {
                // Same handling as getList: initData on every row, null rows passed through.
                it.rows?.forEach { it1 -> it1.initData() }
                it.rows
            }
            .asFlow()

    //延期审批
    fun audit(id: String, finalRejection: String, status: Int, versionCode: String?) =
        RxHttp.postJson("/yzManageApp/transferDelay/check")
            .add("id", id)
            .add("finalRejection", finalRejection)
            .add("status", status)
            .add("versionCode", versionCode)
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))

    // 获取审核记录
    fun getRecord(id: String): Flow<List<DisplayableItem>> =
        RxHttp.postForm("/yzManageApp/transferDelay/checkRecode")
            .add("id", id)
            .toAwait(BaseRxHttp.wrapResponseParse<List<DesignReviewProcessBean>>(typeOf<List<DesignReviewProcessBean>>().javaType))
            .map {
                // recordService must return a List of DisplayableItem to match this function's
                // declared Flow type.
                recordService(it)
            }
            .asFlow()

}
