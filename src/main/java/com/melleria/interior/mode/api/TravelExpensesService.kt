/*
 * Wraps the travel-expense HTTP endpoints as Kotlin Flows built on RxHttp, covering listing,
 * voiding, detail lookup and create/edit. The object keeps no state, so each call builds a fresh
 * request from its arguments. Listing, voiding and saving go through postInteriorParam, while the
 * detail call uses a form post. Saving runs in two stages: a cold flow compresses the picked
 * images into upload parts, then a map stage sends one multipart request.
 */
package com.melleria.interior.mode.api

import androidx.collection.ArrayMap
import com.melleria.interior.mvvm.oam.mode.recycle.TravelExpensesBean
import com.melleria.interior.mvvm.oam.mode.request.TravelExpensesRequest
import com.melleria.interior.mvvm.oam.mode.response.TravelExpensesListResponse
import com.melleria.interior.mvvm.oam.mode.response.TravelExpensesResponse
import com.melleria.interior.util.DocumentUtil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import rxhttp.asFlow
import rxhttp.map
import rxhttp.toAwait
import rxhttp.toFlow
import rxhttp.wrapper.entity.UpFile
import rxhttp.wrapper.param.RxHttp

object TravelExpensesService {

    /**
     * 业务列表
     */
    fun getList(arrayMap: ArrayMap<String, Any>): Flow<List<TravelExpensesBean>> {
        // The response is parsed as TravelExpensesListResponse, and only its rows reach the
        // caller, so any other fields in the response are dropped.
        return RxHttp.postInteriorParam("/yzManageApp/travelExpense/getList")
            .setFilterNull(true)
            .addAll(arrayMap)
            .toAwait<TravelExpensesListResponse>()
            .map { it.rows }
            .asFlow()
    }

    /**
     * 作废
     */
    fun cancel(id: String): Flow<String> {
        // The server's reply body is passed through as a plain String, with no parsing.
        return RxHttp.postInteriorParam("/yzManageApp/travelExpense/toVoid")
            .add("id",id)
            .toFlow<String>()
    }

    /**
     * 详情
     */
    fun getDetail(id: String): Flow<TravelExpensesResponse> {
        // This is the only call here built with postForm instead of postInteriorParam.
        return RxHttp.postForm("/yzManageApp/travelExpense/get")
            .add("id", id)
            .toFlow<TravelExpensesResponse>()
    }

    /**
     * 新增/编辑
     */
    fun save(request: TravelExpensesRequest): Flow<String> {
        // flow {} is cold, so image compression starts only when a collector subscribes, and it
        // starts again for each new collector.
        return flow {
            val files = ArrayList<UpFile>()
            // Photos go up under the part name "files" and invoice images under "invoiceFiles", so
            // the server tells them apart by part name only.
            DocumentUtil.compressImages(request.picFiles).forEach {file ->
                files.add(UpFile("files", file))

            }
            DocumentUtil.compressImages(request.invoiceFiles).forEach { file ->
                files.add(UpFile("invoiceFiles", file))
            }
            // There is exactly one emission, so the map below runs once and sends a single save
            // request. If compression throws, no request is sent.
            emit(files)
        }.map { files ->
            RxHttp.postInteriorParam("/yzManageApp/travelExpense/save")
                .add("id", request.id)
                .add("applyReason", request.applyReason)
                .add("beginTime", request.beginTime)
                .add("endTime", request.endTime)
                .add("deptId", request.deptId)
                .add("deptName", request.deptName)
                .add("picture", request.picture)
                .add("invoiceUrl", request.invoiceUrl)
                .add("payer", request.payer)
                .add("bankName", request.bankName)
                .add("bankNo", request.bankNo)
                .add("applicantTime", request.applicantTime)
                .add("mealAllowance", request.mealAllowance)
                .add("roomMoney", request.roomMoney)
                .add("totalMoney", request.totalMoney)
                .add("trafficMoney", request.trafficMoney)
                .add("trafficMoneyCity", request.trafficMoneyCity)
                .add("remark", request.remark)
                .add("pdfUrl", request.pdfUrl)
                .apply {
                    // Files are attached only when there are some, so a save with no images adds
                    // no file parts.
                    if (files.isNotEmpty()) {
                        addFiles(files)
                    }
                    // PDFs skip compression and are sent as they are, under "pdfFiles".
                    if (request.pdfFiles.isNotEmpty()) {
                        addFiles("pdfFiles", request.pdfFiles)
                    }
                }
                .toAwait<String>()
                .await()
        }
    }
}
