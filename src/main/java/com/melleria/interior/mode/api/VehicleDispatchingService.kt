/*
 * Sends vehicle dispatch requests to the paths in VehicleDispatchingApi and exposes each reply as
 * a cold Flow. Creation pairs dataInit with save. A destination change pairs reassignmentInit with
 * reassignmentSave, and reassignmentList shows past changes; all three are keyed by sendCarId.
 * Only getList reshapes its result, initialising each row before emitting the full response.
 */
package com.melleria.interior.mode.api

import androidx.collection.ArrayMap

import com.melleria.interior.mode.bean.recycle.ReassignmentBean
import com.melleria.interior.mode.bean.requst.ReassignmentRequest
import com.melleria.interior.mode.bean.requst.VehicleDispatchingRequest
import com.melleria.interior.mode.bean.response.ReassignmentResponse
import com.melleria.interior.mode.bean.response.VehicleDispatchingListResponse
import com.melleria.interior.mode.bean.response.VehicleDispatchingResponse
import com.melleria.interior.util.toJson

import kotlinx.coroutines.flow.Flow

import rxhttp.asFlow
import rxhttp.map
import rxhttp.toAwait
import rxhttp.toFlow
import rxhttp.wrapper.param.RxHttp

/**
 * Describe 车辆调取
 */
object VehicleDispatchingService {
    /**
     * 列表
     */
    fun getList(arrayMap: ArrayMap<String,Any>): Flow<VehicleDispatchingListResponse>{
        // Unlike the other calls, this one is built with postInteriorParam, and
        // setFilterNull(true) drops null values from the caller's map so that absent filters are
        // not sent.
        return RxHttp.postInteriorParam(VehicleDispatchingApi.GET_LIST)
            .setFilterNull(true)
            .addAll(arrayMap)
            .toAwait<VehicleDispatchingListResponse>()
            .map {
                // Each row's initData runs before the response is emitted; a null rows list is
                // left as is.
                it.rows?.forEach { item ->
                    item.initData()
                }
                // The whole response is emitted, not just its rows, so callers also see its other
                // fields.
                it
            }
            .asFlow()
    }
    /**
     * 数据初始化
     */
    fun dataInit(preId: String): Flow<VehicleDispatchingResponse> {
        return RxHttp.postForm(VehicleDispatchingApi.CAR_LIST_INIT)
            .add("preId", preId)
            .toFlow<VehicleDispatchingResponse>()
    }
    /**
     * 查看详情
     */
    fun getDetail(id: String): Flow<VehicleDispatchingResponse> {
        return RxHttp.postForm(VehicleDispatchingApi.GET_DETAIL)
            .add("id", id)
            .toFlow<VehicleDispatchingResponse>()
    }
    /**
     * 保存
     */
    fun save(request: VehicleDispatchingRequest): Flow<String> {
        // The request's JSON text is added to the JSON body, and the server's reply comes back as
        // a plain string.
        return RxHttp.postJson(VehicleDispatchingApi.SAVE)
            .addAll(request.toJson())
            .toFlow<String>()
    }
    /**
     * 重指定初始化
     */
    fun reassignmentInit(sendCarId: String): Flow<ReassignmentResponse> {
        return RxHttp.postForm(VehicleDispatchingApi.REASSIGNMENT_INIT)
            .add("sendCarId", sendCarId)
            .toFlow<ReassignmentResponse>()
    }
    /**
     * 更改目的地
     */
    fun reassignmentSave(request: ReassignmentRequest): Flow<String> {
        return RxHttp.postJson(VehicleDispatchingApi.REASSIGNMENT_SAVE)
            .addAll(request.toJson())
            .toFlow<String>()
    }
    /**
     * 查看更改目的地记录
     */
    fun reassignmentList(sendCarId: String): Flow<List<ReassignmentBean>> {
        return RxHttp.postForm(VehicleDispatchingApi.REASSIGNMENT_LIST)
            .add("sendCarId", sendCarId)
            .toFlow<List<ReassignmentBean>>()
    }
    /**
     * 取消
     */
    fun cancel(id: String) : Flow<String>{
        return RxHttp.postForm(VehicleDispatchingApi.CANCEL)
            .add("id", id)
            .toFlow<String>()
    }
}
