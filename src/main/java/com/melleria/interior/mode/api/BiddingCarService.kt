/*
 * Wraps the bidding-car record endpoints as Kotlin Flows. Each call sends one RxHttp request and
 * emits the parsed result downstream. The list call is the only one that reshapes its response: it
 * prepares each row and emits just the rows. The feedback call serializes a whole response object
 * as a JSON body, and the other calls send form fields.
 */
package com.melleria.interior.mode.api

import androidx.collection.ArrayMap
import androidx.collection.arrayMapOf
import com.google.gson.Gson
import com.melleria.interior.mode.bean.response.ReceiptsFollowUpFeedbackResponse
import com.melleria.interior.mode.bean.response.ReceiptsFollowUpRecordResponse
import com.melleria.interior.mvvm.basics.mode.recycle.BiddingCarBean
import com.melleria.interior.mvvm.basics.mode.response.BiddingCarListResponse
import kotlinx.coroutines.flow.Flow
import rxhttp.asFlow
import rxhttp.map
import rxhttp.toAwait
import rxhttp.toFlow
import rxhttp.wrapper.param.RxHttp

object BiddingCarService {
    fun getBiddingCarList(arrayMap: ArrayMap<String, Any>): Flow<List<BiddingCarBean>> =
        RxHttp.postInteriorParam("/yzManageApp/pacarRecode/getList").addAll(arrayMap)
            .toAwait<BiddingCarListResponse>().map {
                // Each row runs initData before the list is emitted, so collectors get rows that
                // are already prepared; when rows is null, this step is skipped.
                it.rows?.forEach { it.initData() }//逐条初始化列表数据
                it.rows
            }.asFlow()

    /**
     * Gson turns the whole feedback object into JSON, and that JSON is posted as the request body.
     */
    fun addBiddingFeedback(response: ReceiptsFollowUpFeedbackResponse): Flow<String> =
        RxHttp.postJson("/yzManageApp/pacarRecode/add").addAll(Gson().toJson(response)).toFlow()

    /**
     * The car id is sent under the form key carId, together with kind.
     */
    fun getBiddingFeedbackRecord(id: String, kind: String): Flow<ReceiptsFollowUpRecordResponse> =
        RxHttp.postForm("/yzManageApp/pacarRecode/getRecodeList").addAll(arrayMapOf("carId" to id, "kind" to kind))
            .toFlow()

    /**
     * The caller's map is posted as form fields without changes.
     */
    fun changeFollowPersonal(arrayMap: ArrayMap<String, String>): Flow<String> =
        RxHttp.postForm("/yzManageApp/pacarRecode/change").addAll(arrayMap).toFlow()
}
