/*
 * Sends form posts for a car's transfer application: fetching details by car id, submitting
 * paperwork with images, cancelling, listing reviews from a parameter map, and agreeing to service
 * photos. Most calls return the typed response as a Flow; the listing call unwraps the response to
 * its rows first. Submission is the only two-step chain, compressing images before the upload.
 */
package com.melleria.interior.mode.api

import androidx.collection.ArrayMap
import com.melleria.interior.mvvm.member.mode.request.ApplyTransferRequest
import com.melleria.interior.mvvm.member.mode.response.ApplyTransferListResponse
import com.melleria.interior.mvvm.member.mode.response.ApplyTransferResponse
import com.melleria.interior.util.DocumentUtil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import rxhttp.asFlow
import rxhttp.map
import rxhttp.toAwait
import rxhttp.toFlow
import rxhttp.wrapper.param.RxHttp

/**
 * 过户相关
 */
object ApplyTransferService {
    /**
     * 详情
     * @param carId 车辆id
     */
    fun getDetail(carId: String) =
        RxHttp.postForm("/yzManageApp/applyTransfer/getByCarId")
            .add("carId", carId)
            .toFlow<ApplyTransferResponse>()

    /**
     * 提交资料
     *
     */
    fun add(request: ApplyTransferRequest) = flow {
        // Compression runs only when the returned flow is collected, and its single result is
        // passed to the upload step below.
        emit(DocumentUtil.compressImages(request.files))
    }.map {
        // Uploads the request fields plus the compressed images under "files". The String reply
        // becomes the flow's one value, and any thrown error reaches the collector.
        RxHttp.postForm("/yzManageApp/applyTransfer/save")
            .add("id", request.id)
            .add("express", request.express)
            .add("expressNumber", request.expressNumber)
            .add("expressRemark", request.expressRemark)
            .add("expressPic", request.expressPic)
            .add("versionCode", request.versionCode)
            .add("receiverName", request.receiverName)
            .addFiles("files", it)
            .toAwait<String>().await()
    }

    /**
     * 申请撤销
     *
     * @param id id
     */
    fun cancel(id: String) =
        RxHttp.postForm("/yzManageApp/applyTransfer/toVoid")
            .add("id", id).toFlow<String>()

    /**
     * 审核中列表
     *
     */
    fun auditList(arrayMap: ArrayMap<String, Any>) =
        RxHttp.postInteriorParam("/yzManageApp/applyTransfer/getList")
            .addAll(arrayMap).toAwait<ApplyTransferListResponse>()
            .map { it.rows }
            .asFlow()

    /**
     * 同意提供服务拍照
     */
    fun agreeServicePicture(preId: String?) =
        RxHttp.postInteriorParam("/yzManageApp/applyTransfer/setPicKind")
            .add("preId", preId).toFlow<String>()

}
