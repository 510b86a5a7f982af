/*
 * Sends POST requests to the under-car endpoints to list, start, fetch, save, audit and void
 * records, and returns each parsed result as a Flow. Every call unwraps the server's response
 * envelope into a typed body through BaseRxHttp.wrapResponseParse. The two list calls take a
 * caller-built parameter map and run initData on each returned row before emitting. save builds a
 * form from an OfflineCarRequest and attaches files only when there are some. The object holds no
 * state between calls, so the methods can be called in any order.
 */
package com.melleria.interior.mode.api

import androidx.collection.ArrayMap
import com.melleria.interior.mvvm.basics.mode.recycle.AuditOfflineCarBean
import com.melleria.interior.mvvm.basics.mode.recycle.OfflineCarBean
import com.melleria.interior.mvvm.basics.mode.request.OfflineCarRequest
import com.melleria.interior.mvvm.basics.mode.response.AuditOfflineCarListResponse
import com.melleria.interior.mvvm.basics.mode.response.OfflineCarListResponse
import com.melleria.interior.mvvm.basics.mode.response.OfflineCarResponse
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

object OfflineCarManagerService {

    fun getList(
        arrayMap: ArrayMap<String, Any>
    ): Flow<List<OfflineCarBean>?> {
        // Every entry of arrayMap goes into the request body. If the response has no rows, the
        // Flow emits null and no initData call is made.
        return RxHttp.postInteriorParam("/yzManageApp/underCar/getList")
            .addAll(arrayMap)
            .toAwait(BaseRxHttp.wrapResponseParse<OfflineCarListResponse>(typeOf<OfflineCarListResponse>().javaType))
            .map { response ->
                // initialize each row before handing the list on
                response.rows?.forEach { it.initData() }
                response.rows
            }
            .asFlow()
    }

    /**
     * Posts preId to the add endpoint and emits the parsed OfflineCarResponse as the starting data
     * for a new record.
     */
    fun initDetail(preId: String?): Flow<OfflineCarResponse> {
        return RxHttp.postForm("/yzManageApp/underCar/add")
            .add("preId", preId)
            .toFlow(BaseRxHttp.wrapResponseParse<OfflineCarResponse>(typeOf<OfflineCarResponse>().javaType))
    }

    /**
     * Loads one existing record by its id through the get endpoint.
     */
    fun getDetail(id: String?): Flow<OfflineCarResponse> {
        return RxHttp.postForm("/yzManageApp/underCar/get")
            .add("id", id)
            .toFlow(BaseRxHttp.wrapResponseParse<OfflineCarResponse>(typeOf<OfflineCarResponse>().javaType))
    }

    /**
     * The form is built inside a flow block, so the upload starts only when the Flow is collected.
     * await then suspends in the collector's coroutine until the server's String payload comes
     * back.
     */
    fun save(request: OfflineCarRequest): Flow<String> {
        return flow { emit(request.files) }
            .map {
                RxHttp.postForm("/yzManageApp/underCar/save")
                    .add("id", request.id)
                    .add("comId", request.comId)
                    .add("comName", request.comName)
                    .add("place", request.place)
                    .add("carNo", request.carNo)
                    .add("brandNo", request.brandNo)
                    .add("vin", request.vin)
                    .add("assistfee", request.assistfee)
                    .add("originalPrice", request.originalPrice)
                    .add("userName", request.userName)
                    .add("countPM", request.countPM)
                    .add("deptName", request.deptName)
                    .add("carMoney", request.carMoney)
                    .add("payMoney", request.payMoney)
                    .add("clDeptName", request.clDeptName)
                    .add("clname", request.clname)
                    .add("mcname", request.mcname)
                    .add("mctele", request.mctele)
                    .add("kind", request.kind)
                    .add("transferMon", request.transferMon)
                    .add("memberId", request.memberId)
                    .add("preId", request.preId)
                    .add("carId", request.carId)
                    .add("remark", request.remark)
                    .add("picth", request.picth)
                    .apply {
                        // With an empty file list no files part is added, so a record without
                        // attachments still saves.
                        if (it.isNotEmpty()) {
                            addFiles("files", it)
                        }
                    }
                    .toAwait(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
                    .await()
            }
    }


    /**
     * Follows the same pattern as getList but calls the check-list endpoint and returns
     * AuditOfflineCarBean rows.
     */
    fun auditList(
        arrayMap: ArrayMap<String, Any>
    ): Flow<List<AuditOfflineCarBean>?> {
        return RxHttp.postInteriorParam("/yzManageApp/underCar/getCheckList")
            .addAll(arrayMap)
            .toAwait(BaseRxHttp.wrapResponseParse<AuditOfflineCarListResponse>(typeOf<AuditOfflineCarListResponse>().javaType))
            .map { response ->
                // initialize each row before handing the list on
                response.rows?.forEach { it.initData() }
                response.rows
            }
            .asFlow()
    }

    /**
     * Sends status unchanged as an integer. Its meaning is set by the server, and this method does
     * not check it.
     */
    fun audit(receiptId: String?, status: Int, checkRemark: String?): Flow<String> {
        return RxHttp.postForm("/yzManageApp/underCar/check")
            .add("id", receiptId)
            .add("status", status)
            .add("checkRemark", checkRemark)
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
    }

    /**
     * Voids the record with the given id through the toVoid endpoint and emits the server's String
     * reply.
     */
    fun cancel(receiptId: String?): Flow<String> {
        return RxHttp.postForm("/yzManageApp/underCar/toVoid")
            .add("id", receiptId)
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
    }

}
