/*
 * Wraps the system data modification application endpoints as Kotlin Flows for listing, voiding,
 * detail lookup and saving. Each function builds a POST through postInteriorParam and returns a
 * cold Flow, so no request goes out until the flow is collected. Saving is the one two-step path:
 * it compresses the attached images, then uploads them with the form fields in one request.
 */
package com.melleria.interior.mode.api

import androidx.collection.ArrayMap
import com.melleria.interior.mvvm.oam.mode.recycle.SystemDataModificationApplicantBean
import com.melleria.interior.mvvm.oam.mode.request.SystemDataModificationApplicantRequest
import com.melleria.interior.mvvm.oam.mode.response.SystemDataModificationApplicantListResponse
import com.melleria.interior.mvvm.oam.mode.response.SystemDataModificationApplicantResponse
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
 * Stateless singleton: the functions share no fields, so they can be called in any order and from
 * any caller.
 */
object SystemDataModificationService {
    /**
     * 获取系统更改申请列表数据
     * @param arrayMap ArrayMap<String,Any> 请求参数
     * @return Flow<List<SystemDataModificationApplicantBean>> 列表数据
     */
    fun getList(arrayMap: ArrayMap<String, Any>): Flow<List<SystemDataModificationApplicantBean>> {
        // setFilterNull(true) is set before addAll(arrayMap), so the caller's map is added under
        // that setting. The list wrapper is then reduced to its rows field, so collectors receive
        // only the bean list and never the response object.
        return RxHttp.postInteriorParam("/yzManageApp/dataUpdate/getList")
            .setFilterNull(true)
            .addAll(arrayMap)
            .toAwait<SystemDataModificationApplicantListResponse>()
            .map { finishTodoResponse -> finishTodoResponse.rows }
            .asFlow()
    }

    /**
     * 作废系统更改申请列表
     * @param id String 列表数据ID
     * @return Flow<String> 返回值
     */
    fun cancel(id: String): Flow<String> {
        // The String result type is inferred by toFlow from the declared return type, and the
        // server's reply is emitted unchanged.
        return RxHttp.postInteriorParam("/yzManageApp/dataUpdate/toVoid")
            .add("id", id)
            .toFlow()
    }

    /**
     * 查询系统更改申请详情数据
     * @param id String 列表数据ID
     * @return Flow<SystemDataModificationApplicantResponse>
     */
    fun getDetail(id: String): Flow<SystemDataModificationApplicantResponse> {
        return RxHttp.postInteriorParam("/yzManageApp/dataUpdate/get")
            .add("id", id)
            .toFlow()
    }

    /**
     * 保存系统更改申请数据函数
     * @param request SystemDataModificationApplicantRequest
     * @return Flow<String>
     */
    fun save(request: SystemDataModificationApplicantRequest): Flow<String> =
        flow {
            // Compression runs inside the flow builder, so it happens only on collection and
            // finishes before the POST is built. map then awaits the upload, so the flow emits
            // exactly one server string. The compressed images go under the part name "files",
            // while picPath is sent as a plain field.
            emit(DocumentUtil.compressImages(request.files))
        }.map { files ->
            RxHttp.postInteriorParam("/yzManageApp/dataUpdate/save")
                .add("id", request.id)
                .add("applicantTime", request.applicantTime)
                .add("billType", request.billType)
                .add("deptId", request.deptId)
                .add("deptName", request.deptName)
                .add("reason", request.reason)
                .add("content", request.content)
                .add("picPath", request.picPath)
                .addFiles("files", files)
                .toAwait<String>()
                .await()
        }
}
