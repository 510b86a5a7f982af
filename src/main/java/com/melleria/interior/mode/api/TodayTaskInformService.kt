/*
 * Wraps the notice endpoints of the backend as Kotlin Flows built with RxHttp. Each function posts
 * its arguments and parses the wrapped response body into the declared type, using a Java type
 * taken from typeOf. The list and read-status calls reshape the parsed result before it is
 * emitted, and save compresses pictures before uploading.
 */
package com.melleria.interior.mode.api

import androidx.collection.ArrayMap
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.bean.recycle.PerformanceContentBean
import com.melleria.interior.mode.bean.recycle.PerformanceDeptBean
import com.melleria.interior.mode.bean.recycle.PerformanceTitleBean
import com.melleria.interior.mvvm.todayTask.mode.request.TodayTaskInformRequest
import com.melleria.interior.mvvm.todayTask.mode.response.TodayTaskInformListResponse
import com.melleria.interior.mvvm.todayTask.mode.response.TodayTaskInformResponse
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

/**
 * Opt-in is required because typeOf(...).javaType is an experimental standard-library API.
 */
@OptIn(ExperimentalStdlibApi::class)
object TodayTaskInformService {

    /**
     * Posts the caller's map unchanged as request parameters.
     */
    fun getPendingList(arrayMap: ArrayMap<String, Any>): Flow<TodayTaskInformListResponse> {
        return RxHttp
            .postInteriorParam("/yzManageApp/notice/getList")
            .addAll(arrayMap)
            .toAwait(BaseRxHttp.wrapResponseParse<TodayTaskInformListResponse>(typeOf<TodayTaskInformListResponse>().javaType))
            .map {
                // A null rows list is passed through untouched. Otherwise initData is called on
                // every bean in place, and the same response object is emitted.
                it.rows?.forEach { bean ->
                    bean.initData()
                }
                it
            }
            .asFlow()
    }

    /**
     * Differs from getPendingList only in the endpoint path.
     */
    fun getList(arrayMap: ArrayMap<String, Any>): Flow<TodayTaskInformListResponse> {
        return RxHttp
            .postInteriorParam("/yzManageApp/notice/sendList")
            .addAll(arrayMap)
            .toAwait(BaseRxHttp.wrapResponseParse<TodayTaskInformListResponse>(typeOf<TodayTaskInformListResponse>().javaType))
            .map {
                it.rows?.forEach { bean ->
                    bean.initData()
                }
                it
            }
            .asFlow()
    }

    fun cancelInform(id: String): Flow<String> {
        // Emits the parsed String body of the void request.
        return RxHttp.postForm("/yzManageApp/notice/toVoid")
            .add("id", id)
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
    }

    fun read(id: String): Flow<String> {
        // The notice id is sent under the key "nId", not "id" as in the other calls.
        return RxHttp.postForm("/yzManageApp/notice/feedback")
            .add("nId", id)
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
    }

    fun save(request: TodayTaskInformRequest): Flow<String> {
        // Compression happens inside the flow builder, so it runs only when the Flow is collected,
        // in the collector's context.
        return flow {
            emit(DocumentUtil.compressPictures(request.imgs))
        }.map {
            // The compressed pictures go under "imgs" and request.files are sent uncompressed
            // under "files". The call then suspends on await until the parsed response arrives.
            RxHttp.postForm("/yzManageApp/notice/save")
                .add("id", request.id)
                .add("context", request.context)
                .add("filepath", request.filepath)
                .add("orgiceId", request.orgiceId)
                .add("orgiceType", request.orgiceType)
                .add("expiryTime", request.expiryTime)
                .add("picth", request.picth)
                .add("receiverId", request.receiverId)
                .add("receiverType", request.receiverType)
                .add("title", request.title)
                .addFiles("imgs", it)
                .addFiles("files", request.files)
                .toAwait(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
                .await()
        }
    }

    // 今日任务（通知）
    fun getDetail(id: String): Flow<TodayTaskInformResponse> {
        // Fetches a single notice by id.
        return RxHttp.postForm("/yzManageApp/notice/get")
            .add("id", id)
            .toFlow(BaseRxHttp.wrapResponseParse<TodayTaskInformResponse>(typeOf<TodayTaskInformResponse>().javaType))
    }

    /**
     * 根据消息的ID和消息类型获取 "阅读情况"
     * @param receipts String 消息ID
     */
    fun getTodayTaskPerformance(receipts: String, type: Int): Flow<List<DisplayableItem>> {
        return RxHttp.postForm("/yzManageApp/notice/getRead")
            .add("type", type)
            .add("id", receipts)
            .toAwait(BaseRxHttp.wrapResponseParse<List<PerformanceDeptBean>>(typeOf<List<PerformanceDeptBean>>().javaType))
            .map {
                // Flattens departments into one list for display. For example, department A with
                // users u1 and u2, then department B, gives [Title A, Content u1, Content u2,
                // Title B].
                val l = ArrayList<DisplayableItem>()
                it.forEach { bean ->
                    l.add(PerformanceTitleBean(bean.deptName))
                    // A department with a null userList still contributes its title row.
                    bean.userList?.forEach { bean1 ->
                        l.add(PerformanceContentBean(bean1.userName))
                    }
                }
                l
            }
            .asFlow()

    }

}
