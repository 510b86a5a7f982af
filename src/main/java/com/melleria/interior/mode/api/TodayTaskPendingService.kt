/*
 * Exposes the today-task HTTP endpoints as Kotlin Flows. Each public method builds one RxHttp
 * POST, through postInteriorParam or as a plain form, adds its arguments as parameters, and parses
 * the body with a parser from BaseRxHttp.wrapResponseParse for the reified target type. No state
 * is shared between calls, so the methods can be used in any order. getPendingList and
 * saveFeedback do extra work: the first stamps each row with the requested kind and turns it into
 * a list item, the second compresses pictures before deciding whether to upload them.
 */
package com.melleria.interior.mode.api

import androidx.collection.ArrayMap

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mvvm.todayTask.mode.request.PendingTaskFeedbackRequest
import com.melleria.interior.mvvm.todayTask.mode.response.PendingAuctionTaskResponse
import com.melleria.interior.mvvm.todayTask.mode.response.PendingHomeResponse
import com.melleria.interior.mvvm.todayTask.mode.response.PendingMemberTaskResponse
import com.melleria.interior.mvvm.todayTask.mode.response.PendingRejectTaskResponse
import com.melleria.interior.mvvm.todayTask.mode.response.PendingTaskFeedbackResponse
import com.melleria.interior.mvvm.todayTask.mode.response.PendingTaskListResponse
import com.melleria.interior.util.DocumentUtil

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

import rxhttp.asFlow
import rxhttp.map
import rxhttp.toAwait
import rxhttp.toFlow
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.parse.Parser

/**
 * Holds no fields, so every call builds and sends a fresh request.
 */
object TodayTaskPendingService {

    /**
     * 包装响应解析器
     */
    @OptIn(ExperimentalStdlibApi::class)
    private inline fun <reified T> responseParser(): Parser<T> =
        BaseRxHttp.wrapResponseParse(typeOf<T>().javaType)

    /**
     * 获取待办列表
     */
    fun getPendingList(arrayMap: ArrayMap<String, Any>): Flow<List<DisplayableItem>> {
        val request = RxHttp.postInteriorParam("/yzManageApp/todayTask/v1/getList")
            .addAll(arrayMap)
        // The parsed response becomes a plain list here, so collectors receive display items
        // instead of the response wrapper.
        return request.toAwait(responseParser<PendingTaskListResponse>()).map {
            val rows = arrayListOf<DisplayableItem>()
            // Null rows give an empty list. Each bean gets kind before getDelegateBean runs; a map
            // without a kind key puts the text "null" there.
            it.rows?.forEach { bean ->
                bean.kind = "${arrayMap["kind"]}"
                rows.add(bean.getDelegateBean())
            }
            return@map rows
        }.asFlow()
    }

    /**
     * 获取反馈内容
     */
    fun getFeedback(id: String, kind: String): Flow<PendingTaskFeedbackResponse> {
        // The id argument goes to the server as preId, together with kind.
        val request = RxHttp.postForm("/yzManageApp/todayTask/v1/getFeedback")
            .add("preId", id)
            .add("kind", kind)

        return request.toFlow(responseParser<PendingTaskFeedbackResponse>())
    }

    /**
     * 反馈处理结果
     */
    fun saveFeedback(request: PendingTaskFeedbackRequest): Flow<String> {
        // Compression runs inside the flow, so it happens only when the flow is collected and on
        // the collector's context.
        return flow {
            emit(DocumentUtil.compressPictures(request.files))
        }.map { files ->
            val param = RxHttp.postForm("/yzManageApp/todayTask/v1/feedback")
                .add("id", request.id)
                .add("preId", request.preId)
                .add("estimatedTime", request.estimatedTime)
                .add("feedback", request.feedback)
                .add("kind", request.kind)
                .add("feedbackReason", request.feedbackReason)
                .add("feedbackReasonMsg", request.feedbackReasonMsg)
                .add("procedures", request.procedures)
                .add("violation", request.violation)

            // If compression returns no files, the form goes out with no files part. Otherwise
            // every compressed file is added under the files key.
            if (files.isEmpty()) {
                // await suspends until the reply is parsed as a String, and that String is what
                // the flow emits.
                param.toAwait(responseParser<String>()).await()
            } else {
                param.addFiles("files", files).toAwait(responseParser<String>()).await()
            }
        }
    }
    
    /**
     * 统计竞拍车辆任务
     */
    fun getAuctionTask(
        deptId: String,
        isPersonal: String,
    ): Flow<PendingAuctionTaskResponse> {
        // Sends the same deptId and isPersonal pair as getMemberTask, but to the car-task count
        // endpoint.
        val request = RxHttp.postInteriorParam("/yzManageApp/todayTask/v1/countCarTask")
            .add("deptId", deptId)
            .add("isPersonal", isPersonal)
        return request.toFlow(responseParser<PendingAuctionTaskResponse>())
    }

    /**
     * 统计会员任务
     */
    fun getMemberTask(
        deptId: String,
        isPersonal: String,
    ): Flow<PendingMemberTaskResponse> {
        // Takes the same parameters as getAuctionTask and differs only in path and response type.
        val request = RxHttp.postInteriorParam("/yzManageApp/todayTask/v1/countMemebrTask")
            .add("deptId", deptId)
            .add("isPersonal", isPersonal)
        return request.toFlow(responseParser<PendingMemberTaskResponse>())
    }

    /**
     * 统计单据任务
     */
    fun getRejectTask(): Flow<PendingRejectTaskResponse> {
        // Sends no parameters, so the result depends on what the server uses to identify the
        // caller.
        val request = RxHttp.postForm("/yzManageApp/todayTask/v1/countBillTask")
        return request.toFlow(responseParser<PendingRejectTaskResponse>())
    }

    /**
     * 服务首页
     */
    fun getPendingIndex(): Flow<PendingHomeResponse> {
        // Sends no parameters and returns the parsed home summary.
        val request = RxHttp.postForm("/yzManageApp/todayTask/v1/index")
        return request.toFlow(responseParser<PendingHomeResponse>())
    }

    /**
     * 设置车辆是否付款
     */
    fun setPhaseSaleForTheItem(
        ycarId: String,
        isNoPayMoney: String,
        carType: String?,
        operRemark: String,
    ): Flow<String> {
        // kind is derived from isNoPayMoney. For example "1" sends kind 1, and any other value,
        // such as "0" or "", sends kind 2.
        val request = RxHttp.postForm("/yzManageApp/todayTask/v1/setPayMoney")
            .add("ycarId", ycarId)
            .add("isNoPayMoney", isNoPayMoney)
            .add("carType", carType)
            .add("operRemark", operRemark)
            .add("kind", if (isNoPayMoney == "1") 1 else 2)

        return request.toFlow(responseParser<String>())
    }

}
