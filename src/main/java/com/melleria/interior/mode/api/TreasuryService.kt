/*
 * Wraps the vehicle storage-in and storage-out HTTP endpoints as Kotlin Flows, in two parallel
 * groups: paths under inoutCar, and paths under inoutCarTemp below the divider comment. Read calls
 * either hand the parsed response straight to toFlow, or await it, post-process it in map, and
 * expose the result with asFlow. Save calls first compress the request's images inside a cold flow
 * builder. The map step then posts the scalar fields plus the compressed files as a form and emits
 * the server's reply as a String. No state is shared between calls, and image compression only
 * starts when a save flow is collected.
 */
package com.melleria.interior.mode.api

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import androidx.collection.ArrayMap

import com.melleria.interior.R
import com.melleria.interior.mode.bean.recycle.InventoryBean
import com.melleria.interior.mode.bean.recycle.TreasuryRecordBean
import com.melleria.interior.mode.bean.requst.TreasuryIntoRequest
import com.melleria.interior.mode.bean.requst.TreasuryOutRequest
import com.melleria.interior.mode.bean.response.InventoryResponse
import com.melleria.interior.mode.bean.response.TreasuryIntoResponse
import com.melleria.interior.mode.bean.response.TreasuryOutResponse
import com.melleria.interior.mode.bean.response.TreasuryQRCodeUrlResponse
import com.melleria.interior.mode.bean.response.TreasuryTabResponse
import com.melleria.interior.mode.bean.response.VehicleDispatchingResponse
import com.melleria.interior.util.DocumentUtil
import com.zx.zxutils.ZXApp

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

import rxhttp.asFlow
import rxhttp.map
import rxhttp.toAwait
import rxhttp.toFlow
import rxhttp.wrapper.param.RxHttp

/**
 * Each method builds a fresh RxHttp request from its arguments, so the object holds no fields and
 * calls can run independently.
 */
object TreasuryService {

    /** 获取车辆分页 */
    fun getInventoryList(arrayMap: ArrayMap<String, Any>): Flow<List<InventoryBean>?> =
        RxHttp.postInteriorParam("/yzManageApp/inoutCar/getList").setFilterNull(true)
            .addAll(arrayMap)
            .toAwait<InventoryResponse>().map {
                // rows is nullable; when it is null the safe call skips preparation entirely, so
                // only a non-null list has initData run on every bean before callers see it.
                it.rows?.forEach { bean ->
                    bean.initData()
                }
                // The emitted value is the rows list itself rather than the InventoryResponse
                // wrapper, so paging fields on the response are dropped here; a null list is
                // passed through as null, which the nullable return type allows.
                it.rows
            }.asFlow()

    /** 根据车牌号查询派车信息 */
    fun getByCanNo(carNo: String): Flow<VehicleDispatchingResponse> =
        RxHttp.postForm("/yzManageApp/sendCar/getByCarNo")
            .add("carNo", carNo)
            .toFlow()

    /** 获取车辆入库信息 */
    fun getTreasuryIntoDetail(id: String): Flow<TreasuryIntoResponse> =
        RxHttp.postForm("/yzManageApp/inoutCar/getSendCarMsg")
            .add("id", id)
            .toFlow()

    /** 入库保存 */
    fun saveTreasuryInto(request: TreasuryIntoRequest): Flow<String> =
        flow { emit(DocumentUtil.compressImages(request.files)) }.map { file ->
            RxHttp.postForm("/yzManageApp/inoutCar/save")
                .add("id", request.id)
                .add("preId", request.preId)
                .add("sendCarId", request.sendCarId)
                .add("carNo", request.carNo)
                .add("brandNo", request.brandNo)
                .add("vin", request.vin)
                .add("keyNum", request.keyNum)
                .add("comId", request.comId)
                .add("inType", request.inType)
                .add("inoutTime", request.inoutTime)
                .add("orgId", request.orgId)
                .add("orgCode", request.orgCode)
                .add("trailerCarNo", request.trailerCarNo)
                .add("picth", request.picth)
                .addFiles("files", file)
                .toAwait<String>().await()
        }

    /** 查询车辆出库信息 */
    fun getTreasuryOutDetail(id: String): Flow<TreasuryOutResponse> =
        RxHttp.postForm("/yzManageApp/inoutCar/getOutMsg")
            .add("id", id)
            .toFlow()

    /** 保存出库信息 */
    fun saveTreasuryOut(request: TreasuryOutRequest): Flow<String> =
        flow { emit(DocumentUtil.compressImages(request.outPicths)) }.map { file ->
            RxHttp.postForm("/yzManageApp/inoutCar/saveOutMsg")
                .add("id", request.id)
                .add("inOutType", request.inOutType)
                .add("outTime", request.outTime)
                .add("outRemark", request.outRemark)
                .add("outPicth", request.outPicth)
                .addFiles("outPicths", file)
                .toAwait<String>().await()
        }

    /** 根据车辆ID，查询出入库记录 */
    fun inOutRecord(id: String, isTemp: Int): Flow<List<TreasuryRecordBean>> =
        RxHttp.postForm("/yzManageApp/inoutCarRecord/list")
            .add("rellId", id)
            .add("isTemp", isTemp)
            .toFlow()

    /** 获取二维码 */
    fun getQRCode(id: String): Flow<Bitmap> =
        RxHttp.postForm("/yzManageApp/inoutCar/qrCode")
            .add("id", id)
            .toAwait<TreasuryQRCodeUrlResponse>().map {
                // A missing url is replaced with an empty string, so createQrCode always receives
                // a non-null String; this runs only after the QR code response has been awaited.
                val url = DocumentUtil.createQrCode(it.url ?: "")
                // The logo bitmap is decoded from app resources through the global ZXApp context,
                // so callers do not need to supply a Context; it is decoded again on every call.
                val logo =
                    BitmapFactory.decodeResource(ZXApp.getContext().resources, R.mipmap.icon_logo_auction)
                // The bitmap returned by addLogo, combining the generated code with the logo, is
                // the single value the returned flow emits.
                DocumentUtil.addLogo(url, logo)
            }.asFlow()

    /** 获取入库tab切换Count */
    fun getTabCount(arrayMap: ArrayMap<String, Any>): Flow<TreasuryTabResponse> =
        RxHttp.postInteriorParam("/yzManageApp/inoutCarRecord/getCount")
            .addAll(arrayMap)
            .toFlow()

    // >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> 以下为泡水车 >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>

    /** 获取车辆分页 */
    fun getFloodedList(arrayMap: ArrayMap<String, Any>): Flow<List<InventoryBean>?> =
        RxHttp.postInteriorParam("/yzManageApp/inoutCarTemp/getList").setFilterNull(true)
            .addAll(arrayMap)
            .toAwait<InventoryResponse>().map {
                // This mirrors getInventoryList but calls initFloodedData instead of initData, so
                // beans from the inoutCarTemp list are prepared by their own routine even though
                // they share the InventoryBean type.
                it.rows?.forEach { bean ->
                    bean.initFloodedData()
                }
                // As in the regular list, a null rows value skips preparation and is emitted
                // unchanged as null.
                it.rows
            }.asFlow()

    /** 获取入库车辆信息 */
    fun getFloodedIntoDetail(id: String): Flow<TreasuryIntoResponse> =
        RxHttp.postForm("/yzManageApp/inoutCarTemp/getSendCarMsg")
            .add("id", id)
            .toFlow()

    /** 入库保存 */
    fun saveFloodedInto(request: TreasuryIntoRequest): Flow<String> =
        flow { emit(DocumentUtil.compressImages(request.files)) }.map { file ->
            RxHttp.postForm("/yzManageApp/inoutCarTemp/save")
                .add("id", request.id)
                .add("carNo", request.carNo)
                .add("brandNo", request.brandNo)
                .add("vin", request.vin)
                .add("keyNum", request.keyNum)
                .add("comId", request.comId)
                .add("inType", request.inType)
                .add("inoutTime", request.inoutTime)
                .add("orgId", request.orgId)
                .add("orgCode", request.orgCode)
                .add("trailerCarNo", request.trailerCarNo)
                .add("picth", request.picth)
                .addFiles("files", file)
                .toAwait<String>().await()
        }

    /** 查询车辆出库信息 */
    fun getFloodedOutDetail(id: String): Flow<TreasuryOutResponse> =
        RxHttp.postForm("/yzManageApp/inoutCarTemp/getOutMsg")
            .add("id", id)
            .toFlow()

    /** 保存出库信息 */
    fun saveFloodedOut(request: TreasuryOutRequest): Flow<String> =
        flow { emit(DocumentUtil.compressImages(request.outPicths)) }.map { file ->
            RxHttp.postForm("/yzManageApp/inoutCarTemp/saveOutMsg")
                .add("id", request.id)
                .add("inOutType", request.inOutType)
                .add("outTime", request.outTime)
                .add("outRemark", request.outRemark)
                .add("outPicth", request.outPicth)
                .addFiles("outPicths", file)
                .toAwait<String>().await()
        }

}
