/*
 * Wraps the server calls for decrease applications, each returned as a Flow built on
 * RxHttp.postInteriorParam with a path under one common prefix. It covers listing, voiding,
 * loading detail, saving with images and initialising a new form. The save call alone does local
 * work first: it compresses the chosen images and then sends them with the form fields.
 */
package com.melleria.interior.mode.api

import androidx.collection.ArrayMap
import com.melleria.interior.mvvm.oam.mode.recycle.DerogatoryDrawingBean
import com.melleria.interior.mvvm.oam.mode.request.DerogatoryDrawingRequest
import com.melleria.interior.mvvm.oam.mode.response.DerogatoryDrawingListResponse
import com.melleria.interior.mvvm.oam.mode.response.DerogatoryDrawingResponse
import com.melleria.interior.util.DocumentUtil
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import rxhttp.asFlow
import rxhttp.map
import rxhttp.toAwait
import rxhttp.toFlow
import rxhttp.wrapper.param.RxHttp

object DerogatoryDrawingService {

    /**
     * setFilterNull(true) drops entries whose value is null before they are sent. The map step
     * unwraps the list response, so collectors receive only its rows.
     */
    fun getList(arrayMap: ArrayMap<String, Any>): Flow<List<DerogatoryDrawingBean>> {
        return RxHttp
            .postInteriorParam("/yzManageApp/decreaseApplicant/getList")
            .setFilterNull(true)
            .addAll(arrayMap)
            .toAwait<DerogatoryDrawingListResponse>()
            .map { it.rows }
            .asFlow()
    }

    /**
     * Voids the record with this id and emits the raw response body as a String.
     */
    fun cancel(id: String): Flow<String> {
        return RxHttp.postInteriorParam("/yzManageApp/decreaseApplicant/toVoid")
            .add("id", id)
            .toFlow()
    }

    /**
     * The id is nullable and is passed through unchanged.
     */
    fun getDetail(id: String?): Flow<DerogatoryDrawingResponse> {
        return RxHttp.postInteriorParam("/yzManageApp/decreaseApplicant/get")
            .add("id", id)
            .toFlow()
    }

    /**
     * If compression throws, the Flow fails and no upload is sent. The map step awaits the whole
     * multipart post, so one String is emitted per collection.
     */
    fun save(request: DerogatoryDrawingRequest): Flow<String> {
        // Compress the selected images first, then upload them with the form
        return flow<List<File>> {
            val compressedFiles = DocumentUtil.compressImages(request.files)
            emit(compressedFiles)
        }.map { compressedFiles ->
            RxHttp.postInteriorParam("/yzManageApp/decreaseApplicant/save")
                .add("id", request.id)
                .add("preId", request.preId)
                .add("applicantTime", request.applicantTime)
                .add("bsType", request.bsType)
                .add("fromType", request.fromType)
                .add("deptId", request.deptId)
                .add("deptName", request.deptName)
                .add("decreaseMoney", request.decreaseMoney)
                .add("reward", request.reward)
                .add("remark", request.remark)
                .add("picth", request.picth)
                .addFiles("files", compressedFiles)
                .toAwait<String>()
                .await()
        }
    }

    /**
     * Loads starting data for a new application tied to preId, returned as the same response type
     * that getDetail uses.
     */
    fun initData(preId: String?): Flow<DerogatoryDrawingResponse> {
        return RxHttp.postInteriorParam("/yzManageApp/decreaseApplicant/add")
            .add("preId", preId)
            .toFlow()
    }
}
