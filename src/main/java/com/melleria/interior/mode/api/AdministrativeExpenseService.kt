/*
 * Wraps the administrative expense endpoints as Kotlin Flows built on RxHttp: listing, detail,
 * save, void and the type dictionary. Each call starts when its flow is collected. save first
 * compresses images inside a flow, then maps that single emission into a file-carrying post. The
 * server's string reply becomes the flow's value.
 */
package com.melleria.interior.mode.api

import androidx.collection.ArrayMap
import com.melleria.interior.mvvm.oam.mode.recycle.AdministrativeExpenseBean
import com.melleria.interior.mvvm.oam.mode.recycle.AdministrativeExpenseTypeBean
import com.melleria.interior.mvvm.oam.mode.request.AdministrativeExpenseRequest
import com.melleria.interior.mvvm.oam.mode.response.AdministrativeExpenseListResponse
import com.melleria.interior.mvvm.oam.mode.response.AdministrativeExpenseResponse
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

/**
 * Stateless holder. Every method builds a fresh request per call, so nothing is shared between
 * calls.
 */
object AdministrativeExpenseService {

    /**
     * 获取行政费用列表
     */
    fun getList(arrayMap: ArrayMap<String, Any>): Flow<List<AdministrativeExpenseBean>> = RxHttp.postInteriorParam("/yzManageApp/applicantMoney/getList")
        .setFilterNull(true)
        .addAll(arrayMap)
        .toAwait<AdministrativeExpenseListResponse>()
        .map { it.rows }
        .asFlow()

    /**
     * 获取行政费用详情
     */
    fun getDetail(id: String) = RxHttp.postInteriorParam("/yzManageApp/applicantMoney/get")
        .add("id", id)
        .toFlow<AdministrativeExpenseResponse>()

    /**
     * 录入/编辑行政费用
     */
    fun save(request: AdministrativeExpenseRequest) = flow {
        // Collects all images into one list, tagged by form field name, so they go into a single
        // request body.
        val upFiles = ArrayList<UpFile>()
        // Ordinary files are added first. For example, two files and one invoice give three UpFile
        // entries: two keyed "files" and one keyed "invoiceFiles".
        DocumentUtil.compressImages(request.files).forEach {
            upFiles.add(UpFile("files", it))
        }
        DocumentUtil.compressImages(request.invoiceFiles).forEach {
            upFiles.add(UpFile("invoiceFiles", it))
        }
        // Emits exactly once, so the map below runs a single time with every compressed image.
        emit(upFiles)
    }.map {
        // The request is built only after compression has finished.
        val paramReport = RxHttp
            .postInteriorParam("/yzManageApp/applicantMoney/save")
            .add("id", request.id)
            .add("payTime", request.payTime)
            .add("money", request.money)
            .add("remark", request.remark)
            .add("deptId", request.deptId)
            .add("deptName", request.deptName)
            .add("picture", request.picture)
            .add("manageName", request.manageName)
            .add("payer", request.payer)
            .add("bankName", request.bankName)
            .add("bankNo", request.bankNo)
            .add("applicantTime", request.applicantTime)
            .add("invoiceUrl", request.invoiceUrl)
            .add("pdfUrl", request.pdfUrl)
        // File parts are attached only when compression produced at least one image.
        if (it.isNotEmpty()) paramReport.addFiles(it)
        // PDFs are attached as given, without compression, under their own "pdfFiles" key.
        if (request.pdfFiles.isNotEmpty()) paramReport.addFiles("pdfFiles", request.pdfFiles)
        // Suspends until the server replies, and the string body becomes the flow's single value.
        paramReport.toAwait<String>().await()
    }

    /**
     * 作废行政费用
     */
    fun cancel(id: String) = RxHttp.postInteriorParam("/yzManageApp/applicantMoney/toVoid")
        .add("id", id)
        .toFlow<String>()

    /**
     * 获取行政费用字典
     */
    fun getTypes() = RxHttp.postForm("/yzManageApp/applicantMoney/getCodeList")
        .toFlow<List<AdministrativeExpenseTypeBean>>()
}
