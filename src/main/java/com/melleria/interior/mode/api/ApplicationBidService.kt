/*
 * Wraps the scrap-display endpoints as RxHttp requests that each return a Flow for the caller to
 * collect. The two list calls await the response, run initData on every row, then emit only the
 * rows list through asFlow. Detail, save and audit emit the parsed response directly. No state is
 * shared, so the calls may be made in any order.
 */
package com.melleria.interior.mode.api

import androidx.collection.ArrayMap
import com.melleria.interior.mvvm.member.mode.recycle.ApplicationBidListBean
import com.melleria.interior.mvvm.member.mode.request.ApplicationBidRequest
import com.melleria.interior.mvvm.member.mode.response.ApplicationBidListResponse
import com.melleria.interior.mvvm.member.mode.response.ApplicationBidResponse
import com.melleria.interior.util.toJson
import rxhttp.asFlow
import rxhttp.map
import rxhttp.toAwaitResponse
import rxhttp.toFlowResponse
import rxhttp.wrapper.param.RxHttp

object ApplicationBidService {

    /**
     * 数据查询
     */
    fun getList(arrayMap: ArrayMap<String, Any>) =
        RxHttp.postInteriorParam("/yzManageApp/scrapDisplay/getList")
            .addAll(arrayMap)
            .toAwaitResponse<ApplicationBidListResponse>()
            .map {
                // The safe call skips the loop when rows is null, so the mapped value is then null
                // and no row is prepared.
                it.rows?.forEach { item ->
                    item.initData()
                }
                it.rows
            }
            .asFlow()

    /**
     * 详情
     */
    fun getDetail(receiptsId: String) =
        RxHttp.postForm("/yzManageApp/scrapDisplay/get")
            .add("id", receiptsId)
            .toFlowResponse<ApplicationBidResponse>()

    /**
     * 新增
     */
    fun save(request: ApplicationBidRequest) =
        RxHttp.postJson("/yzManageApp/scrapDisplay/save")
            .addAll(request.toJson())
            .toFlowResponse<String>()

    /**
     * 审核
     */
    fun audit(receiptsId: String?, status: Int, checkRemark: String) =
        RxHttp.postForm("/yzManageApp/scrapDisplay/check")
            .add("id", receiptsId)
            .add("status", status)
            .add("checkRemark", checkRemark)
            .toFlowResponse<String>()

    /**
     * 审核清单
     */
    fun getAuditList(arrayMap: ArrayMap<String, Any>) =
        RxHttp.postForm("/yzManageApp/scrapDisplay/getCheckList")
            .addAll(arrayMap)
            .toAwaitResponse<ApplicationBidListResponse>()
            .map {
                // As in getList, each row gets initData before the list leaves the map, so
                // collectors only see prepared rows.
                it.rows?.forEach { item ->
                    item.initData()
                }
                it.rows
            }
            .asFlow()
}
