/*
 * Wraps the problem-vehicle endpoints as cold Flows built with RxHttp: a filtered list query,
 * voiding, detail fetch and saving. Each call turns its response through
 * BaseRxHttp.wrapResponseParse into the given type. The calls share no state, so they can run in
 * any order.
 */
package com.melleria.interior.mode.api

import androidx.collection.ArrayMap
import com.melleria.interior.mvvm.oam.mode.recycle.ProblemVehicleApprovalBean
import com.melleria.interior.mvvm.oam.mode.request.ProblemVehicleApprovalRequest
import com.melleria.interior.mvvm.oam.mode.response.ProblemVehicleApprovalListResponse
import com.melleria.interior.mvvm.oam.mode.response.ProblemVehicleApprovalResponse
import com.melleria.interior.util.toJson
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.Flow
import rxhttp.asFlow
import rxhttp.map
import rxhttp.toAwait
import rxhttp.toFlow
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp

object ProblemVehicleService {
    //获取问题车列表
    fun getList(
        arrayMap: ArrayMap<String, Any>
    ): Flow<List<ProblemVehicleApprovalBean>> {
        // Entries of arrayMap whose value is null are dropped before posting; the response is
        // awaited as a list wrapper and only then turned into a Flow.
        return RxHttp.postInteriorParam("/yzManageApp/questionCar/getList")
            .setFilterNull(true)
            .addAll(arrayMap)
            .toAwait(BaseRxHttp.wrapResponseParse<ProblemVehicleApprovalListResponse>(typeOf<ProblemVehicleApprovalListResponse>().javaType))
            .map {
                // initData runs on every row before the list is emitted, so each collector gets
                // rows that are already set up.
                it.rows?.forEach { item ->
                    item.initData()
                }
                // The emitted value is the bare rows list, not the wrapper, so paging fields on
                // the response go unused here.
                it.rows
            }
            .asFlow()
    }

    //作废问题车
    fun cancel(id: String): Flow<String> {
        // Voids one problem vehicle by id; the Flow emits the parsed String reply.
        return RxHttp.postInteriorParam("/yzManageApp/questionCar/toVoid")
            .add("id", id)
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
    }

    //获取详情
    fun getDetail(id: String): Flow<ProblemVehicleApprovalResponse> {
        // Sends only the id and emits the parsed detail object.
        return RxHttp.postInteriorParam("/yzManageApp/questionCar/get")
            .add("id", id)
            .toFlow(BaseRxHttp.wrapResponseParse<ProblemVehicleApprovalResponse>(typeOf<ProblemVehicleApprovalResponse>().javaType))
    }

    //保存
    fun save(request: ProblemVehicleApprovalRequest): Flow<String> {
        // Unlike the other calls this posts a JSON body, built by serializing the request and
        // adding its fields.
        return RxHttp.postJson("/yzManageApp/questionCar/save")
            .addAll(request.toJson())
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
    }
}
