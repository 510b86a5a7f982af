/*
 * Exposes the back-end calls for vehicle hand-over paperwork as cold Kotlin Flows, grouped by
 * document: mandate, procedure hand-over, transaction confirmation, settlement sheet, pick-up note
 * and pick-up contract. The plain calls chain form or JSON parameters onto an RxHttp post, and
 * toFlow parses the wrapped response into the type built with typeOf, so nothing is sent until the
 * Flow is collected. The calls that carry pictures first compress them inside a flow builder that
 * emits once. They then map that single emission to a request awaited through toAwait, so
 * compression always finishes before the upload starts, within one collection. The object holds no
 * state between calls.
 */
package com.melleria.interior.mode.api

import androidx.collection.ArrayMap
import com.melleria.interior.mode.bean.requst.CarProcedureConnectRequest
import com.melleria.interior.mode.bean.requst.PickUpNoteRequest
import com.melleria.interior.mode.bean.response.CarProcedureConnectResponse
import com.melleria.interior.mode.bean.response.MandateResponse
import com.melleria.interior.mode.bean.response.PickUpNoteResponse
import com.melleria.interior.mvvm.member.mode.request.PickUpContractRequest
import com.melleria.interior.mvvm.member.mode.response.PickUpContractResponse
import com.melleria.interior.mvvm.member.mode.response.PickUpContractUrlResponse
import com.melleria.interior.mvvm.member.mode.response.TransactionConfirmationResponse
import com.melleria.interior.mvvm.member.mode.response.TransactionConfirmationUrlResponse
import com.melleria.interior.mvvm.member.mode.response.VehicleDeliveryContractResponse
import com.melleria.interior.util.DocumentUtil
import com.melleria.interior.util.toJson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import rxhttp.toAwait
import rxhttp.toFlow
import rxhttp.wrapper.entity.UpFile
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * @Description:车辆对接相关接口
 */
@OptIn(ExperimentalStdlibApi::class)
object CarConnectService {

    // 委托信息  ‾#‾-‾#‾-‾#‾-‾#‾-‾#‾-‾#‾-‾#‾-‾#‾-‾#‾-‾#‾-‾#‾-‾#‾-‾
    /**
     * 根据车辆Id获取 委托信息
     */
    fun getMandateDetail(carId: String): Flow<MandateResponse> = RxHttp.postForm("/yzManageApp/wtInfo/getByCarId")
        .add("carId", carId)
        .toFlow(BaseRxHttp.wrapResponseParse<MandateResponse>(typeOf<MandateResponse>().javaType))


    /**
     * 审核 委托信息
     */
    fun auditMandate(carId: String, id: String, status: Int, checkRemark: String): Flow<String> = RxHttp.postForm("/yzManageApp/wtInfo/check")
        .add("carId", carId)
        .add("id", id)
        .add("status", status)
        .add("checkRemark", checkRemark)
        .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))


    /**
     * 删除/作废 委托信息
     */
    fun deleteMandate(id: String): Flow<String> = RxHttp.postForm("/yzManageApp/wtInfo/toVoid")
        .add("id", id)
        .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))



    // 手续交接  ‾#‾-‾#‾-‾#‾-‾#‾-‾#‾-‾#‾-‾#‾-‾#‾-‾#‾-‾#‾-‾#‾-‾#‾-‾
    /**
     * 根据车辆Id获取 手续交接信息
     */
    fun getProcedureDetail(carId: String): Flow<CarProcedureConnectResponse> = RxHttp.postForm("/yzManageApp/successCar/getByCarId")
        .add("carId", carId)
        .toFlow(BaseRxHttp.wrapResponseParse<CarProcedureConnectResponse>(typeOf<CarProcedureConnectResponse>().javaType))


    /**
     * 新增/编辑 手续交接
     */
    fun saveProcedure(request: CarProcedureConnectRequest): Flow<String> = flow {
        // Collects every multipart file part for the request, each paired with its form field
        // name, so the server tells wxFiles parts from imgFiles parts by key rather than by
        // position in the list.
        val files: ArrayList<UpFile> = ArrayList()
        // Both lists are compressed before any request is built; if compression throws, the
        // exception travels down the Flow to the collector and the post in map is never made.
        val wxFiles = DocumentUtil.compressImages(request.wxFiles)
        val imgFiles = DocumentUtil.compressImages(request.imgFiles)
        // Parts are appended wxFiles first, then imgFiles; for example 2 wx pictures and 3 img
        // pictures give 5 parts, the first 2 under wxFiles and the last 3 under imgFiles.
        wxFiles.forEach { wxFile ->
            files.add(UpFile("wxFiles", wxFile))
        }
        // Every compressed image from imgFiles becomes its own UpFile under the same key, so the
        // server receives a repeated field rather than one indexed entry per picture.
        imgFiles.forEach { imgFile ->
            files.add(UpFile("imgFiles", imgFile))
        }
        // The list is emitted exactly once, so the map below posts once per collection and the
        // Flow yields a single String; collecting the same Flow twice compresses and uploads
        // twice.
        emit(files)
    }.map { files ->
        RxHttp.postInteriorParam("/yzManageApp/successCar/save")
            .add("id", request.id)
            .add("auctionId", request.auctionId)
            .add("carId", request.carId)
            .add("card", request.card)
            .add("carNoNum", request.carNoNum)
            .add("keyNum", request.keyNum)
            .add("isMWX", request.isMWX)
            .add("wxMoney", request.wxMoney)
            .add("tele", request.tele)
            .add("tcName", request.tcName)
            .add("idcardNo", request.idcardNo)
            .add("remark", request.remark)
            .add("bidTime", request.bidTime)
            .add("carNo", request.carNo)
            .add("brandNo", request.brandNo)
            .add("engineNo", request.engineNo)
            .add("vin", request.vin)
            .add("content", request.content)
            .add("memberName", request.memberName)
            .add("memberRemark", request.memberRemark)
            .add("picPath", request.picPath)
            .add("totalMoney", request.totalMoney)
            .add("imgUrl", request.imgUrl)
            .add("imgPath", request.imgPath)
            .addFiles(files)
            .toAwait(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
            .await()
    }


    /**
     * 审核 手续交接
     */
    fun auditProcedure(carId: String, id: String, status: Int, checkRemark: String): Flow<String> = RxHttp.postForm("/yzManageApp/successCar/check")
        .add("carId", carId)
        .add("id", id)
        .add("status", status)
        .add("checkRemark", checkRemark)
        .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))


    /**
     * 作废 手续交接
     */
    fun cancelProcedure(id: String): Flow<String> = RxHttp.postForm("/yzManageApp/successCar/toVoid")
        .add("id", id)
        .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))



    // 成交确认 ‾#‾-‾#‾-‾#‾-‾#‾-‾#‾-‾#‾-‾#‾-‾#‾-‾#‾-‾#‾-‾#‾-‾#‾-‾
    /**
     * 根据车辆id获取成交确认详情
     */
    fun transactionConfirmationDetail(id: String?): Flow<TransactionConfirmationResponse> = RxHttp.postForm("/yzManageApp/memberCarContract/getCarContract")
        .add("carId", id)
        .toFlow(BaseRxHttp.wrapResponseParse<TransactionConfirmationResponse>(typeOf<TransactionConfirmationResponse>().javaType))


    /**
     * 成交确认/成交确认预览后发送
     */
    fun transactionConfirmationSend(arrayMap: ArrayMap<String, out Any?>, files: List<String>): Flow<String> = flow {
        // Unlike the other upload calls, this one uses compressPictures and hands its result
        // straight to addFiles under one key, files, without wrapping each entry in an UpFile.
        emit(DocumentUtil.compressPictures(files))
    }.map {
        // addAll copies every entry of arrayMap into the form as given, so the caller decides
        // which fields are sent and under which names; nothing here checks the key set.
        RxHttp.postForm("/yzManageApp/memberCarContract/send")
            .addAll(arrayMap)
            .apply {
                // The files field is added only when compression returned at least one entry, so a
                // send with no pictures posts the arrayMap fields alone.
                if (it.isNotEmpty())
                    // All compressed pictures share the single form key files, so three pictures
                    // produce three parts named files.
                    addFiles("files", it)
            }
            .toAwait(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
            .await()
    }


    /**
     * 成交确认作废
     */
    fun transactionConfirmationCancel(arrayMap: ArrayMap<String, out Any?>): Flow<String> = RxHttp.postForm("/yzManageApp/memberCarContract/toVoid")
        .addAll(arrayMap)
        .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))


    /**
     * 成交确认预览
     */
    fun transactionConfirmationPreview(id: String?): Flow<TransactionConfirmationUrlResponse> = RxHttp.postForm("/yzManageApp/memberCarContract/getPreviewUrl")
        .add("contractId", id)
        .toFlow(BaseRxHttp.wrapResponseParse<TransactionConfirmationUrlResponse>(typeOf<TransactionConfirmationUrlResponse>().javaType))



    // 车辆交易结算单
    /**
     * 根据车辆id获取车辆交易结算单详情
     */
    fun vehicleDeliveryContractDetail(carId: String?, carType: String?): Flow<VehicleDeliveryContractResponse> = RxHttp.postForm("/yzManageApp/memberCarContract/tcFeedback")
        .add("carId", carId)
        .add("carType", carType)
        .toFlow(BaseRxHttp.wrapResponseParse<VehicleDeliveryContractResponse>(typeOf<VehicleDeliveryContractResponse>().javaType))


    /**
     * 车辆交易结算单发送
     */
    fun vehicleDeliveryContractSend(arrayMap: ArrayMap<String, out Any?>, wxFiles: List<String>, contractFiles: List<String>): Flow<String> = flow {
        // Builds the same two-key layout as saveProcedure, with wxFiles parts first and contract
        // pictures after them under imgFiles; for example 1 wx picture and 2 contract pictures
        // give 3 parts in that order.
        val files: ArrayList<UpFile> = ArrayList()
        // Both lists finish compressing before the request exists, so a failure in either one
        // stops the whole send and nothing is posted.
        val compressedWxFiles = DocumentUtil.compressImages(wxFiles)
        val compressedContractFiles = DocumentUtil.compressImages(contractFiles)
        // Each compressed wx picture is wrapped as its own UpFile keyed wxFiles, kept ahead of the
        // contract pictures in the list.
        compressedWxFiles.forEach { wxFile ->
            files.add(UpFile("wxFiles", wxFile))
        }
        // 合同图片以 imgFiles 上传
        compressedContractFiles.forEach { imgFile ->
            files.add(UpFile("imgFiles", imgFile))
        }
        // A single emission, so the map below runs and posts once per collection and the Flow ends
        // after one String.
        emit(files)
    }.map { files ->
        RxHttp.postForm("/yzManageApp/memberCarContract/saveTcMsg")
            .addAll(arrayMap)
            .apply {
                // When both input lists are empty, no file parts are added and only the arrayMap
                // fields are posted.
                if (files.isNotEmpty())
                    addFiles(files)
            }
            .toAwait(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
            .await()
    }


    /**
     * 车辆交易结算单作废
     */
    fun vehicleDeliveryContractCancel(id: String): Flow<String> = RxHttp.postForm("/yzManageApp/memberCarContract/toVoidSuccessCar")
        .add("id", id)
        .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))



    // 接车单  ‾#‾-‾#‾-‾#‾-‾#‾-‾#‾-‾#‾-‾#‾-‾#‾-‾#‾-‾#‾-‾#‾-‾#‾-‾
    /**
     * 根据车辆Id获取 接车单信息
     */
    fun getPickUpNoteDetail(carId: String, carType: String): Flow<PickUpNoteResponse> = RxHttp.postForm("/yzManageApp/carFeedback/tcFeedback")
        .add("carId", carId)
        .add("carType", carType)
        .toFlow(BaseRxHttp.wrapResponseParse<PickUpNoteResponse>(typeOf<PickUpNoteResponse>().javaType))


    /**
     * 新增/编辑 接车单
     */
    fun savePickupNote(request: PickUpNoteRequest): Flow<String> = flow {
        // Assembles the same wxFiles-then-imgFiles part list as saveProcedure, taken from the
        // pick-up note's own two picture lists.
        val files: ArrayList<UpFile> = ArrayList()
        // Compression of both lists runs to completion inside the flow builder before the request
        // fields are read in map.
        val wxFiles = DocumentUtil.compressImages(request.wxFiles)
        val imgFiles = DocumentUtil.compressImages(request.imgFiles)
        // With request.wxFiles holding 2 paths and request.imgFiles holding 1, the list ends with
        // 3 parts: wxFiles, wxFiles, imgFiles.
        wxFiles.forEach { wxFile ->
            files.add(UpFile("wxFiles", wxFile))
        }
        // Each compressed img picture becomes its own UpFile under the imgFiles key, after all the
        // wxFiles parts.
        imgFiles.forEach { imgFile ->
            files.add(UpFile("imgFiles", imgFile))
        }
        // The list is emitted once. The map then adds every listed request field together with
        // these parts and awaits the parsed String, so the Flow completes after that one result or
        // fails with the request's error.
        emit(files)
    }.map { files ->
        RxHttp.postInteriorParam("/yzManageApp/carFeedback/saveTcMsg")
            .add("auctionId", request.auctionId)
            .add("carId", request.carId)
            .add("carType", request.carType)
            .add("carNo", request.carNo)
            .add("brandNo", request.brandNo)
            .add("successCarId", request.successCarId)
            .add("card", request.card)
            .add("carNoNum", request.carNoNum)
            .add("keyNum", request.keyNum)
            .add("remark", request.remark)
            .add("tele", request.tele)
            .add("tcName", request.tcName)
            .add("idcardNo", request.idcardNo)
            .add("isPay", request.isPay)
            .add("isMWX", request.isMWX)
            .add("money", request.money)
            .add("wxMoney", request.wxMoney)
            .add("totalMoney", request.totalMoney)
            .add("memberId", request.memberId)
            .add("memberName", request.memberName)
            .add("bidTime", request.bidTime)
            .add("memberTele", request.memberTele)
            .add("memberclientName", request.memberclientName)
            .add("isMyself", request.isMyself)
            .add("consigneeTele", request.consigneeTele)
            .add("consigneeAddress", request.consigneeAddress)
            .add("isOnline", request.isOnline)
            .addFiles(files)
            .toAwait(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
            .await()
    }


    /**
     * 作废 接车单
     */
    fun cancelPickUpNote(id: String): Flow<String> = RxHttp.postForm("/yzManageApp/carFeedback/toVoid")
        .add("successCarId", id)
        .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))



    // 车辆交接单
    /**
     * 根据车辆Id获取 车辆交接单信息
     */
    fun getPickUpContractDetail(carId: String?, carType: String?): Flow<PickUpContractResponse> = RxHttp.postForm("/yzManageApp/carHandover/initContact")
        .add("carId", carId)
        .add("carType", carType)
        .toFlow(BaseRxHttp.wrapResponseParse<PickUpContractResponse>(typeOf<PickUpContractResponse>().javaType))


    /**
     * 作废 车辆交接单
     */
    fun cancelPickUpContract(id: String?): Flow<String> = RxHttp.postForm("/yzManageApp/carHandover/toVoid")
        .add("id", id)
        .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))


    /**
     * 发送 车辆交接单
     */
    fun sendPickUpContract(request: PickUpContractRequest): Flow<String> = RxHttp.postJson("/yzManageApp/carHandover/sendContact")
        .addAll(request.toJson())
        .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))


    /**
     * 查看车辆交接单
     */
    fun checkPickUpContract(id: String?): Flow<PickUpContractUrlResponse> = RxHttp.postForm("/yzManageApp/carHandover/see")
        .add("id", id)
        .toFlow(BaseRxHttp.wrapResponseParse<PickUpContractUrlResponse>(typeOf<PickUpContractUrlResponse>().javaType))

}
