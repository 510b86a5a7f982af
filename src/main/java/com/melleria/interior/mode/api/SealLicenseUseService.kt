/*
 * Wraps the applicant endpoints for listing, voiding, fetching and saving seal license use
 * applications as Kotlin Flows built on RxHttp. Each method builds a POST with postInteriorParam
 * and parses the wrapped response through BaseRxHttp.wrapResponseParse, using a reflected Java
 * Type. No request is sent until its Flow is collected. save first builds its upload parts in a
 * flow step and only then sends the multipart request.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.melleria.interior.mode.api

import androidx.collection.ArrayMap
import com.melleria.interior.mvvm.oam.mode.recycle.SealLicenseUseApplicantBean
import com.melleria.interior.mvvm.oam.mode.request.SealLicenseUseApplicantRequest
import com.melleria.interior.mvvm.oam.mode.response.SealLicenseUseApplicantListResponse
import com.melleria.interior.mvvm.oam.mode.response.SealLicenseUseApplicantResponse
import com.melleria.interior.util.DocumentUtil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import rxhttp.asFlow
import rxhttp.map
import rxhttp.toAwait
import rxhttp.toFlow
import rxhttp.wrapper.entity.UpFile
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

object SealLicenseUseService {
    /**
     * 获取列表
     */
    fun getList(arrayMap: ArrayMap<String, Any>): Flow<List<SealLicenseUseApplicantBean>> {
        // setFilterNull drops null values in the map. The parsed response is reduced to its rows
        // and emitted once as a single list.
        return RxHttp.postInteriorParam("/yzManageApp/cardApplicant/getList")
            .setFilterNull(true)
            .addAll(arrayMap)
            .toAwait(
                BaseRxHttp.wrapResponseParse<SealLicenseUseApplicantListResponse>(
                    typeOf<SealLicenseUseApplicantListResponse>().javaType
                )
            )
            .map { it.rows }
            .asFlow()
    }

    /**
     * 取消申请
     */
    fun cancel(id: String): Flow<String> {
        // Sends only the id, and the emitted String is the parsed response data.
        return RxHttp.postInteriorParam("/yzManageApp/cardApplicant/toVoid")
            .add("id", id)
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
    }

    /**
     * 获取详情
     */
    fun getDetail(id: String): Flow<SealLicenseUseApplicantResponse> {
        // Emits the parsed detail of one application, looked up by id.
        return RxHttp.postInteriorParam("/yzManageApp/cardApplicant/get")
            .add("id", id)
            .toFlow(
                BaseRxHttp.wrapResponseParse<SealLicenseUseApplicantResponse>(
                    typeOf<SealLicenseUseApplicantResponse>().javaType
                )
            )
    }

    /**
     * 保存申请
     */
    fun save(request: SealLicenseUseApplicantRequest): Flow<String> {
        // This step runs only when the Flow is collected. Images go through
        // DocumentUtil.compressImages, and each result becomes a part named files. Each doc
        // becomes a part named docFiles. For example, 2 images and 1 doc give 3 parts.
        return flow<ArrayList<UpFile>> {
            val files = ArrayList<UpFile>()
            for (file in DocumentUtil.compressImages(request.files)) {
                files.add(UpFile("files", file))
            }
            for (docFile in request.docFiles) {
                files.add(UpFile("docFiles", docFile))
            }
            emit(files)
        }.map { files ->
            RxHttp.postInteriorParam("/yzManageApp/cardApplicant/save")
                .add("id", request.id)
                .add("applicantTime", request.applicantTime)
                .add("cardKind", request.cardKind)
                .add("deptId", request.deptId)
                .add("deptName", request.deptName)
                .add("cardName", request.cardName)
                .add("applyReason", request.applyReason)
                .add("remark", request.remark)
                .add("useTime", request.useTime)
                .add("picture", request.picture)
                .add("docUrl", request.docUrl)
                .run {
                    // With no files the builder is kept as it is, so no file parts are attached.
                    if (files.isEmpty()) {
                        this
                    } else {
                        addFiles(files)
                    }
                }
                .toAwait(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
                .await()
        }
    }
}
