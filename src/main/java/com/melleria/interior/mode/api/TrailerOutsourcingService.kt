/*
 * Wraps the trailer outsourcing endpoints as Flows. Each of list, detail, save and cancel posts to
 * a path from TrailerOutSourcingApi through RxHttp.postInteriorParam. Save compresses the images
 * first, then sends one upload that carries the form fields and the compressed files.
 */
package com.melleria.interior.mode.api

import androidx.collection.ArrayMap
import com.melleria.interior.mvvm.oam.mode.recycle.TrailerOutsourcingApplicantBean
import com.melleria.interior.mvvm.oam.mode.request.TrailerOutsourcingApplicantRequest
import com.melleria.interior.mvvm.oam.mode.response.TrailerOutsourcingApplicantListResponse
import com.melleria.interior.mvvm.oam.mode.response.TrailerOutsourcingApplicantResponse
import com.melleria.interior.util.DocumentUtil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import rxhttp.asFlow
import rxhttp.map
import rxhttp.toAwait
import rxhttp.toFlow
import rxhttp.wrapper.param.RxHttp

object TrailerOutsourcingService {
    fun getList(arrayMap: ArrayMap<String, Any?>): Flow<List<TrailerOutsourcingApplicantBean>> {
        // Null values in arrayMap are left out of the request, so callers can pass unset filters
        // as null.
        return RxHttp.postInteriorParam(TrailerOutSourcingApi.LIST)
            .setFilterNull(true)
            .addAll(arrayMap)
            .toAwait<TrailerOutsourcingApplicantListResponse>()
            .map {
                // Collectors receive only the rows of the list response, and the other response
                // fields are dropped.
                it.rows
            }
            .asFlow()
    }

    //详情
    fun getDetail(id: String): Flow<TrailerOutsourcingApplicantResponse> {
        return RxHttp.postInteriorParam(TrailerOutSourcingApi.DETAIL)
            .add("id", id)
            .toFlow()
    }

    fun save(request: TrailerOutsourcingApplicantRequest): Flow<String> = flow {
        // Compression runs inside the flow, so it runs again each time the flow is collected,
        // before the upload.
        emit(DocumentUtil.compressImages(request.files))
    }.map {
        RxHttp.postInteriorParam(TrailerOutSourcingApi.SAVE)
            .add("id", request.id)
            .add("preId", request.preId)
            .add("carNo", request.carNo)
            .add("brandNo", request.brandNo)
            .add("money", request.money)
            .add("remark", request.remark)
            .add("deptId", request.deptId)
            .add("deptName", request.deptName)
            .add("picture", request.picture)
            .addFiles("files", it)
            .toAwait<String>()
            .await()
    }

    fun cancel(id: String): Flow<String> {
        return RxHttp.postInteriorParam(TrailerOutSourcingApi.CANCEL)
            .add("id", id)
            .toFlow()
    }
}
