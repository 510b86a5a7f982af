/*
 * Wraps the task-information server calls in cold Kotlin Flows, so no request is sent until a
 * collector subscribes. Each method builds an RxHttp POST and parses the wrapped response into a
 * typed result. Some methods then post-process that result: they call initData on rows, or flatten
 * nested data into DisplayableItem lists for a list adapter. save and read first process the
 * picture paths inside a flow and then upload them as files. The object holds no state, so its
 * calls may be made in any order.
 */
package com.melleria.interior.mode.api

import androidx.collection.ArrayMap

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.bean.recycle.PerformanceContentBean
import com.melleria.interior.mode.bean.recycle.PerformanceDeptBean
import com.melleria.interior.mode.bean.recycle.PerformanceTitleBean
import com.melleria.interior.mvvm.todayTask.mode.recycle.TaskInformationAuditRecordBean
import com.melleria.interior.mvvm.todayTask.mode.recycle.TaskInformationAuditRecordContentBean
import com.melleria.interior.mvvm.todayTask.mode.recycle.TaskInformationAuditRecordImageBean
import com.melleria.interior.mvvm.todayTask.mode.recycle.TodayTaskInformationAuditBean
import com.melleria.interior.mvvm.todayTask.mode.recycle.TodayTaskInformationBean
import com.melleria.interior.mvvm.todayTask.mode.request.TodayTaskInformationRequest
import com.melleria.interior.mvvm.todayTask.mode.response.TodayTaskInformationAuditDetailResponse
import com.melleria.interior.mvvm.todayTask.mode.response.TodayTaskInformationListResponse
import com.melleria.interior.mvvm.todayTask.mode.response.TodayTaskInformationResponse
import com.melleria.interior.util.DocumentUtil

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import rxhttp.asFlow
import rxhttp.map
import rxhttp.toAwait
import rxhttp.toFlow
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp

object TodayTaskInformationService {
    /**
     * 获取列表
     * @param arrayMap ArrayMap<String, Any>
     * @return Flow<TodayTaskInformationListResponse>
     */
    fun getList(arrayMap: ArrayMap<String, Any>): Flow<TodayTaskInformationListResponse> {
        // The filter map is sent through postInteriorParam, and the parsed list response is
        // emitted only after each of its rows has been initialised.
        return RxHttp.postInteriorParam("/yzManageApp/task/sendList")
            .addAll(arrayMap)
            .toAwait(
                BaseRxHttp.wrapResponseParse<TodayTaskInformationListResponse>(
                    typeOf<TodayTaskInformationListResponse>().javaType
                )
            )
            .map { resp ->
                resp.rows?.forEach {
                    // Rows are prepared before emission, so collectors receive them already
                    // initialised; a null rows list is skipped and the response is passed on
                    // unchanged.
                    it.initData()
                }
                resp
            }
            .asFlow()
    }

    /**
     * 作废
     * @param id String
     * @return Flow<String>
     */
    fun cancel(id: String): Flow<String> {
        // toFlow turns the parsed String result straight into a Flow, with no extra mapping step.
        return RxHttp.postForm("/yzManageApp/task/toVoid")
            .add("id", id)
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
    }

    /**
     * 获取详情
     * @param id String
     * @return Flow<TodayTaskInformationResponse>
     */
    fun getDetail(id: String): Flow<TodayTaskInformationResponse> {
        // The detail is emitted exactly as parsed, with no row initialisation, unlike the list
        // calls.
        return RxHttp.postForm("/yzManageApp/task/get")
            .add("id", id)
            .toFlow(
                BaseRxHttp.wrapResponseParse<TodayTaskInformationResponse>(
                    typeOf<TodayTaskInformationResponse>().javaType
                )
            )
    }

    /**
     * 保存 新增/编辑
     * @param request TodayTaskInformationRequest
     * @return Flow<String>
     */
    fun save(request: TodayTaskInformationRequest): Flow<String> {
        // Picture handling runs inside the flow builder, so DocumentUtil.compressPictures runs
        // only when the flow is collected, in the collector's coroutine context.
        return flow {
            // Exactly one value is emitted, so the map below sends exactly one save request.
            emit(DocumentUtil.compressPictures(request.imgs))
        }.map {
            // await suspends inside map until the server answers; an error thrown by await reaches
            // the collector as a flow failure.
            RxHttp.postForm("/yzManageApp/task/save")
                .add("id", request.id)
                .add("context", request.context)
                .add("expiryTime", request.expiryTime)
                .add("orgiceId", request.orgiceId)
                .add("picth", request.picth)
                .add("receiverId", request.receiverId)         //接收人id
                .add("receiverType", request.receiverType)   //接收人类别
                .add("startTime", request.startTime)
                .add("title", request.title)
                .add("type", request.type)
                .addFiles("imgs", it)
                .toAwait(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
                .await()
        }
    }

    /**
     * 获取回执信息
     * @param receiptsId String
     * @param type Int
     * @return Flow<MutableList<DisplayableItem>>
     */
    fun getPerformance(receiptsId: String, type: Int): Flow<MutableList<DisplayableItem>> {
        // The department/user tree is flattened into a single adapter list in which each
        // department title is followed by its users.
        return RxHttp.postForm("/yzManageApp/task/getRead")
            .add("id", receiptsId)
            .add("type", type)
            .toAwait(
                BaseRxHttp.wrapResponseParse<List<PerformanceDeptBean>>(
                    typeOf<List<PerformanceDeptBean>>().javaType
                )
            )
            .map { data ->
                val result = mutableListOf<DisplayableItem>()
                // Example: department A with two users and department B with none give [Title A,
                // Content, Content, Title B].
                data.forEach { dept ->
                    result.add(PerformanceTitleBean(dept.deptName))
                    // A null userList still adds the department title, with no content rows under
                    // it.
                    dept.userList?.forEach { user ->
                        result.add(PerformanceContentBean(user.userName, user.userId))
                    }
                }
                // The labelled return hands the list back from the map lambda rather than
                // returning from getPerformance.
                return@map result
            }
            .asFlow()
    }

    //提交回执信息
    fun read(
        receiptsId: String,
        context: String,
        imgs: List<String>
    ): Flow<String> {
        // Same compress-then-upload pattern as save: images are processed on collection, then sent
        // as the imgs file part.
        return flow {
            emit(DocumentUtil.compressPictures(imgs))
        }.map {
            // The server's String reply is awaited inside map, and that reply is the value the
            // flow emits.
            RxHttp.postForm("/yzManageApp/task/feedback")
                .add("id", receiptsId)
                .add("context", context) //回执内容
                .addFiles("imgs", it)
                .toAwait(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
                .await()
        }
    }

    /**
     * 获取待审核列表
     * @param arrayMap ArrayMap<String, Any>
     * @return Flow<List<TodayTaskInformationBean>>
     */
    fun getPendingList(arrayMap: ArrayMap<String, Any>): Flow<List<TodayTaskInformationBean>> {
        // arrayMap must hold a String under "kind"; a missing or non-String value makes the cast
        // below throw, and the collector sees that as a flow error.
        return RxHttp.postInteriorParam("/yzManageApp/task/getList")
            .addAll(arrayMap)
            .toAwait(
                BaseRxHttp.wrapResponseParse<TodayTaskInformationListResponse>(
                    typeOf<TodayTaskInformationListResponse>().javaType
                )
            )
            .map { resp ->
                val kind: String = arrayMap["kind"] as String
                // A null rows list skips the loop.
                resp.rows?.forEach {
                    // kind is assigned before initData is called, so each row already carries it
                    // when initData runs.
                    it.kind = kind
                    it.initData()
                }
                resp.rows
            }
            .asFlow()
    }

    /**
     * 获取审核列表
     * @param id String
     * @return Flow<List<TodayTaskInformationAuditBean>>
     */
    fun getAuditList(id: String): Flow<List<TodayTaskInformationAuditBean>> {
        // Every parsed audit entry is initialised before the list is emitted.
        return RxHttp.postForm("/yzManageApp/task/checkList")
            .add("id", id)
            .toAwait(
                BaseRxHttp.wrapResponseParse<List<TodayTaskInformationAuditBean>>(
                    typeOf<List<TodayTaskInformationAuditBean>>().javaType
                )
            )
            .map { list ->
                list.onEach {
                    // onEach returns the same list it iterates, so the emitted list is the parsed
                    // one, now initialised.
                    it.initData()
                }
            }.asFlow()
    }

    /**
     * 获取待审核详情
     * @param id String
     * @return Flow<TodayTaskInformationAuditDetailResponse>
     */
    fun getAuditDetail(id: String): Flow<TodayTaskInformationAuditDetailResponse> {
        // Parsed detail is emitted unchanged.
        return RxHttp.postForm("/yzManageApp/task/getCheckMsg")
            .add("id", id)
            .toFlow(
                BaseRxHttp.wrapResponseParse<TodayTaskInformationAuditDetailResponse>(
                    typeOf<TodayTaskInformationAuditDetailResponse>().javaType
                )
            )
    }

    /**
     * 审核
     * @param id String
     * @param checkRemark String
     * @param score Int
     * @param status Int
     * @return Flow<String>
     */
    fun audit(id: String, checkRemark: String, score: Int, status: Int): Flow<String> {
        // A score outside 0..100 is sent as an empty string; for example, -1 sends "" and 85 sends
        // 85.
        return RxHttp.postForm("/yzManageApp/task/check")
            .add("id", id)
            .add("checkRemark", checkRemark)
            .add("score", if (score < 0 || score > 100) "" else score)
            .add("status", status)
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
    }

    /**
     * 获取审核记录
     * @param kind Int
     * @param id String
     * @param userId String
     * @param rowSize Int
     */
    fun getAuditRecord(
        kind: Int,
        id: String,
        userId: String,
        rowSize: Int
    ): Flow<MutableList<DisplayableItem>> {
        // Audit records are flattened into one adapter list: a content row per record, followed by
        // that record's images, padded so they fill whole rows of rowSize cells.
        return RxHttp.postForm("/yzManageApp/task/checkRecode")
            .add("kind", kind)
            .add("id", id).add("userId", userId)
            .toAwait(
                BaseRxHttp.wrapResponseParse<List<TaskInformationAuditRecordBean>>(
                    typeOf<List<TaskInformationAuditRecordBean>>().javaType
                )
            )
            .map { data ->
                val result = mutableListOf<DisplayableItem>()
                // Each record's content row always comes before its image rows.
                data.forEach { detail ->
                    result.add(
                        TaskInformationAuditRecordContentBean(
                            detail.time, detail.status, detail.remark, detail.score
                        )
                    )
                    // A null or empty imgs string adds no image rows and no padding.
                    detail.imgs?.let { imgs ->
                        if (imgs.isNotEmpty()) {
                            // imgs is a comma-separated list; "a,b" yields two image items.
                            // rowSize must not be zero, because the remainder below would throw on
                            // division by zero.
                            val imgList = imgs.split(",")
                            imgList.forEach { img ->
                                result.add(TaskInformationAuditRecordImageBean(img))
                            }
                            // 补齐最后一行的空位
                            val mod = imgList.size % rowSize
                            // Example: 5 images with rowSize 3 give mod 2, so one empty cell is
                            // added, making 6. A mod of 0 (an exact multiple, or any rowSize of 1)
                            // adds no padding.
                            if (mod in 1 until rowSize) {
                                // This loop adds rowSize minus mod placeholder cells, which
                                // completes the last row.
                                for (i in mod until rowSize) {
                                    result.add(TaskInformationAuditRecordImageBean(isEmpty = true))
                                }
                            }
                        }
                    }
                }
                // The record list is emitted as one flattened list, with content rows, image cells
                // and padding mixed in order.
                return@map result
            }.asFlow()
    }

}
