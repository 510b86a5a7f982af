/*
 * Wraps the change-client endpoints as Kotlin flows. Each call builds a form POST with RxHttp,
 * parses the body through a wrapped response parser for a reified type, and returns a Flow. The
 * two list calls run initData on every row before emitting. The record call passes its parsed
 * entries through recordService, and the detail and audit calls emit the parsed result directly.
 * The object holds no state, so its calls can be made in any order.
 */
package com.melleria.interior.mode.api

import androidx.collection.ArrayMap
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mvvm.common.bean.DesignReviewProcessBean
import com.melleria.interior.mvvm.member.mode.recycle.ChangeClientBean
import com.melleria.interior.mvvm.member.mode.response.ChangeClientListResponse
import com.melleria.interior.mvvm.member.mode.response.ChangeClientResponse
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.Flow
import rxhttp.asFlow
import rxhttp.map
import rxhttp.toAwait
import rxhttp.toFlow
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.RxHttpFormParam
import rxhttp.wrapper.parse.Parser

/**
 * The opt-in is required because typeOf(...).javaType is an experimental standard library API.
 */
@OptIn(ExperimentalStdlibApi::class)
object ChangeClientService {

    /**
     * 获取换客信息
     */
    fun getList(arrayMap: ArrayMap<String, Any>): Flow<List<ChangeClientBean>> {
        // Every entry in arrayMap is sent unchanged as a form field, so the caller decides the
        // paging and filter keys.
        val param: RxHttpFormParam = RxHttp.postInteriorParam("/yzManageApp/changeClient/getList")
            .addAll(arrayMap)
        val parser: Parser<ChangeClientListResponse> =
            BaseRxHttp.wrapResponseParse(typeOf<ChangeClientListResponse>().javaType)
        // toAwait defers the request, map works on the parsed response, and asFlow turns the
        // single result into a Flow.
        return param.toAwait(parser)
            .map {
                // When rows is null the initialisation loop is skipped and rows is returned as it
                // is.
                it.rows?.run {
                    forEach { bean -> bean.initData() }
                }
                it.rows
            }
            .asFlow()
    }

    /**
     * 获取换客审核列表
     */
    fun getAuditList(arrayMap: ArrayMap<String, Any>): Flow<List<ChangeClientBean>> {
        // This follows the same steps as getList but against the check-list endpoint, so audit
        // rows get the same initData treatment.
        val param: RxHttpFormParam = RxHttp.postInteriorParam("/yzManageApp/changeClient/getCheckList")
            .addAll(arrayMap)
        val parser: Parser<ChangeClientListResponse> =
            BaseRxHttp.wrapResponseParse(typeOf<ChangeClientListResponse>().javaType)
        return param.toAwait(parser)
            .map {
                it.rows?.run {
                    forEach { bean -> bean.initData() }
                }
                it.rows
            }
            .asFlow()
    }

    /**
     * 获取换客查看记录
     */
    fun getRecord(id: String): Flow<List<DisplayableItem>> {
        // Unlike the list calls, this uses postForm rather than postInteriorParam, and the id is
        // its only field.
        val param: RxHttpFormParam = RxHttp.postForm("/yzManageApp/changeClient/checkRecode")
            .add("id", id)
        val parser: Parser<List<DesignReviewProcessBean>> =
            BaseRxHttp.wrapResponseParse(typeOf<List<DesignReviewProcessBean>>().javaType)
        return param.toAwait(parser)
            .map {
                // The parsed entries go to recordService, and the displayable items it returns are
                // what the flow emits.
                recordService(it)
            }
            .asFlow()
    }

    /**
     * 获取换客详情
     */
    fun getDetail(id: String): Flow<ChangeClientResponse> {
        val param: RxHttpFormParam = RxHttp.postForm("/yzManageApp/changeClient/get")
            .add("id", id)
        val parser: Parser<ChangeClientResponse> =
            BaseRxHttp.wrapResponseParse(typeOf<ChangeClientResponse>().javaType)
        // toFlow emits the parsed detail with no post-processing.
        return param.toFlow(parser)
    }

    /**
     * 审核
     */
    fun audit(
        id: String,
        status: Int,
        checkRemark: String
    ): Flow<String> {
        // status is sent as an Int field beside the remark, and the reply body is parsed as a
        // plain String.
        val param: RxHttpFormParam = RxHttp.postForm("/yzManageApp/changeClient/check")
            .add("id", id)
            .add("status", status)
            .add("checkRemark", checkRemark)
        val parser: Parser<String> =
            BaseRxHttp.wrapResponseParse(typeOf<String>().javaType)
        return param.toFlow(parser)
    }

}
