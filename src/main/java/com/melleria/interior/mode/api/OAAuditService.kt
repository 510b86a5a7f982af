/*
 * Sends POST requests for the office-automation audit endpoints and exposes each result as a cold
 * Flow, so nothing is sent until a collector subscribes. Each call posts form fields and unwraps
 * the response envelope into the type named by typeOf.
 */
package com.melleria.interior.mode.api

import androidx.collection.ArrayMap
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mvvm.common.bean.DesignReviewProcessBean
import com.melleria.interior.mvvm.oam.mode.recycle.OAAuditBean
import com.melleria.interior.mvvm.oam.mode.response.OAAuditListResponse
import kotlinx.coroutines.flow.Flow
import rxhttp.asFlow
import rxhttp.map
import rxhttp.toAwait
import rxhttp.toFlow
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp
import kotlin.reflect.jvm.javaType
import kotlin.reflect.typeOf

object OAAuditService {
    fun audit(id: String, kind: String, status: Int, remark: String): Flow<String> {
        // Emits the audit response's data as a String.
        return RxHttp.postInteriorParam(OfficeAutomationAuditApi.CHECK)
            .add("id", id)
            .add("kind", kind)
            .add("status", status)
            .add("remark", remark)
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
    }

    /**
     * The fetched process records are converted by recordService into displayable items before
     * emission.
     */
    fun getRecode(id: String, kind: String): Flow<List<DisplayableItem>> {
        return RxHttp.postInteriorParam(OfficeAutomationAuditApi.RECORD)
            .add("id", id)
            .add("kind", kind)
            .toAwait(
                BaseRxHttp.wrapResponseParse<List<DesignReviewProcessBean>>(
                    typeOf<List<DesignReviewProcessBean>>().javaType
                )
            )
            .map { recordService(it) }
            .asFlow()
    }

    /**
     * Caller-supplied filters are posted as-is; setFilterNull(true) keeps null-valued entries out
     * of the request.
     */
    fun getList(arrayMap: ArrayMap<String, Any>): Flow<List<OAAuditBean>> {
        return RxHttp.postInteriorParam(OfficeAutomationAuditApi.LIST)
            .setFilterNull(true)
            .addAll(arrayMap)
            .toAwait(BaseRxHttp.wrapResponseParse<OAAuditListResponse>(typeOf<OAAuditListResponse>().javaType))
            .map {
                // Each row is initialised before emission, and a missing rows field yields an
                // empty list rather than null.
                it.rows?.forEach { item -> item.initData() }
                it.rows ?: arrayListOf()
            }
            .asFlow()
    }
}
