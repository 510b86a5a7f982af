/*
 * Exposes the special-permission applicant endpoints as cold Kotlin Flows for listing, voiding,
 * fetching detail and saving, so no request is sent until a caller collects the returned Flow.
 * Listing and detail post through postInteriorParam and unwrap typed responses. Save first
 * compresses the request's attached files and then posts a form with the request fields plus those
 * files.
 */
package com.melleria.interior.mode.api

import androidx.collection.ArrayMap
import com.melleria.interior.mvvm.oam.mode.recycle.AccountSpecialPermissionApplicantBean
import com.melleria.interior.mvvm.oam.mode.request.AccountSpecialPermissionApplicantRequest
import com.melleria.interior.mvvm.oam.mode.response.AccountSpecialPermissionApplicantListResponse
import com.melleria.interior.mvvm.oam.mode.response.AccountSpecialPermissionApplicantResponse
import com.melleria.interior.util.DocumentUtil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import rxhttp.asFlow
import rxhttp.map
import rxhttp.toAwaitResponse
import rxhttp.toFlowResponse
import rxhttp.wrapper.param.RxHttp

object AccountSpecialPermissionService {



    /**
     * Sends every entry of arrayMap as a parameter, with setFilterNull(true) asking RxHttp to
     * leave out entries whose value is null; the response's rows list becomes the single emitted
     * value.
     */
    fun getList(arrayMap: ArrayMap<String,Any>):Flow<List<AccountSpecialPermissionApplicantBean>>{
        return RxHttp.postInteriorParam("/yzManageApp/peculiarApplicant/getList").setFilterNull(true).addAll(arrayMap).
        toAwaitResponse<AccountSpecialPermissionApplicantListResponse>().map { it.rows }.asFlow()
    }

    fun cancel(id:String):Flow<String>{
        return RxHttp.postInteriorParam("/yzManageApp/peculiarApplicant/toVoid").add("id",id).toFlowResponse<String>()
    }

    fun getDetail(id:String):Flow<AccountSpecialPermissionApplicantResponse>{
        return RxHttp.postInteriorParam("/yzManageApp/peculiarApplicant/get").add("id",id)
            .toFlowResponse<AccountSpecialPermissionApplicantResponse>()
    }

    fun save(request: AccountSpecialPermissionApplicantRequest):Flow<String>{
        // Compression runs inside the flow builder, so it happens only when the Flow is collected;
        // the map step then awaits the form upload and emits its String result.
        return flow {
            emit(DocumentUtil.compressImages(request.files))
        }.map { files ->
            RxHttp.postForm("/yzManageApp/peculiarApplicant/save")
                .add("id", request.id)
                .add("data1", request.data1)
                .add("applicantTime", request.applicantTime)
                .add("positionName", request.positionName)
                .add("deptId", request.deptId)
                .add("deptName", request.deptName)
                .add("reasons", request.reasons)
                .add("userName", request.userName)
                .add("picth", request.picth)
                .addFiles("files", files)
                .toAwaitResponse<String>().await()
        }
    }



}
