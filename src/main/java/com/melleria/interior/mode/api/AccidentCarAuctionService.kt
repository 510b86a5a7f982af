/*
 * Wraps the accident car auction endpoints as flows over RxHttp posts, so a request is sent only
 * when the returned flow is collected. Each method posts to one AccidentCarAuctionApi path and
 * emits one result. Save compresses the request's files before uploading them with its form
 * fields.
 */
package com.melleria.interior.mode.api

import androidx.collection.ArrayMap
import com.melleria.interior.mvvm.oam.mode.recycle.AccidentCarAuctionApplicantBean
import com.melleria.interior.mvvm.oam.mode.request.AccidentCarAuctionApplicantRequest
import com.melleria.interior.mvvm.oam.mode.response.AccidentCarAuctionApplicantListResponse
import com.melleria.interior.mvvm.oam.mode.response.AccidentCarAuctionApplicantResponse
import com.melleria.interior.util.DocumentUtil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import rxhttp.asFlow
import rxhttp.map
import rxhttp.toAwait
import rxhttp.toFlow
import rxhttp.wrapper.param.RxHttp

object AccidentCarAuctionService {

    //list
    fun getList(arrayMap: ArrayMap<String, Any>): Flow<List<AccidentCarAuctionApplicantBean>> {
        // Null entries of arrayMap are filtered out of the posted parameters, and the awaited
        // response is mapped before asFlow wraps it as a one-value flow.
        return RxHttp.postInteriorParam(AccidentCarAuctionApi.LIST)
            .setFilterNull(true)
            .addAll(arrayMap)
            .toAwait<AccidentCarAuctionApplicantListResponse>()
            .map { response ->
                response.rows?.let { list ->
                    list.forEach {
                        // Each row gets initData before emission, so collectors receive prepared
                        // rows; a null rows list skips this step.
                        it.initData()
                    }
                }
                response.rows
            }.asFlow()
    }

    //撤销
    fun cancel(id: String): Flow<String> {
        return RxHttp.postInteriorParam(AccidentCarAuctionApi.CANCEL)
            .add("id", id)
            .toFlow<String>()
    }

    //detail
    fun getDetail(id: String): Flow<AccidentCarAuctionApplicantResponse> {
        return RxHttp.postInteriorParam(AccidentCarAuctionApi.DETAIL)
            .add("id", id)
            .toFlow<AccidentCarAuctionApplicantResponse>()
    }

    //save
    fun save(request: AccidentCarAuctionApplicantRequest): Flow<String> {
        return flow {
            // Compression runs inside the flow builder, so it happens only on collection, before
            // any network call.
            emit(DocumentUtil.compressImages(request.files))
        }.map {
            // await suspends inside map until the post completes, so the flow emits the server's
            // string reply once per collection.
            RxHttp.postInteriorParam(AccidentCarAuctionApi.SAVE)
                .add("id", request.id)
                .add("deptId", request.deptId)
                .add("remark", request.remark)
                .add("picPath", request.picPath)
                .add("reason", request.reason)
                .add("type", request.type)
                .add("brandNo", request.brandNo)
                .add("carNo", request.carNo)
                .addFiles("files", it)
                .toAwait<String>()
                .await()
        }
    }
}
