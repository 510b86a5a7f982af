/*
 * Wraps the revised-rate HTTP endpoints as cold Flows that send a form POST and parse the wrapped
 * response into a bean or a plain String. Nothing runs until a Flow is collected, and each
 * collection sends a new request. The list call prepares each row before emitting it. The update
 * and add calls first compress the picked images, then send them in the same form as the text
 * fields.
 */
package com.melleria.interior.mode.api

import androidx.collection.ArrayMap
import com.melleria.interior.mode.bean.recycle.RevisedRateBean
import com.melleria.interior.mode.bean.response.RevisedRateListedResponse
import com.melleria.interior.mode.bean.response.RevisedRateResponse
import com.melleria.interior.util.DocumentUtil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import rxhttp.asFlow
import rxhttp.map
import rxhttp.toAwait
import rxhttp.toFlow
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * The opt-in covers typeOf().javaType, which every parser below uses to get the full Java type of
 * its response.
 */
@OptIn(ExperimentalStdlibApi::class)
object RevisedRateService {
    /**
     * limit and offset page the results; for example, limit 20 with offset 40 asks for the third
     * page of 20.
     */
    fun receiptsRevisedRateListed(carNo:String,checkStatus:String,limit:Int,offset:Int):Flow<List<RevisedRateBean>?> = RxHttp.postForm("/yzManageApp/xzPrice/getCarList")
        .addAll(ArrayMap<String,Any>().apply {
            this["carNo"] = carNo
            // "-100" stands for all statuses and is sent as an empty filter
            this["checkStatus"] = if(checkStatus=="-100") "" else checkStatus
            this["limit"] = limit
            this["offset"] = offset
        })
        .toAwait(BaseRxHttp.wrapResponseParse<RevisedRateListedResponse>(typeOf<RevisedRateListedResponse>().javaType))
        .map { response ->
            response.rows?.forEach { it.initData() }
            // If the response has no rows, the Flow emits null rather than an empty list.
            response.rows
        }
        .asFlow()

    /**
     * Fetches one record by its id.
     */
    fun receiptsRevisedRateGet(receiptsId:String):Flow<RevisedRateResponse> = RxHttp.postForm("/yzManageApp/xzPrice/get")
        .add("id",receiptsId)
        .toFlow(BaseRxHttp.wrapResponseParse<RevisedRateResponse>(typeOf<RevisedRateResponse>().javaType))

    /**
     * The compressed list flows into map, where the request is awaited, so the emitted String is
     * the parsed server reply.
     */
    fun receiptsRevisedRateUpdate(id:String?,preId:String,xzPrice:String,payObj:String,xzRemark:String,version:String?,pich:String,files:List<String>):Flow<String> = flow {
        // compress the picked images before uploading them
        emit(DocumentUtil.compressImages(files))
    }.map { list ->
        RxHttp.postForm("/yzManageApp/xzPrice/update").apply {
            add("id",id)
            add("preId",preId)
            add("xzPrice",xzPrice)
            add("payObj",payObj)
            add("xzRemark",xzRemark)
            add("version",version)
            add("picth",pich)
            // With no images, no files part is sent, and only the text fields go.
            if (list.isNotEmpty()) addFiles("files",list)
        }
            .toAwait(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
            .await()
    }

    /**
     * Sends id together with version.
     */
    fun receiptsRevisedRateCancel(id:String?,version:String?):Flow<String> = RxHttp.postForm("/yzManageApp/xzPrice/toVoid")
        .add("id",id)
        .add("version",version)
        .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))

    /**
     * Posts preId to the add endpoint to get a RevisedRateResponse; it does not save anything,
     * which revisedRateAdd does.
     */
    fun revisedRateInit(preId:String?):Flow<RevisedRateResponse> = RxHttp.postForm("/yzManageApp/xzPrice/add")
        .add("preId",preId)
        .toFlow(BaseRxHttp.wrapResponseParse<RevisedRateResponse>(typeOf<RevisedRateResponse>().javaType))

    /**
     * Same flow as receiptsRevisedRateUpdate but posts to save without id or version.
     */
    fun revisedRateAdd(preId:String?,xzPrice:String,payObj:String,xzRemark:String,pich:String,files:List<String>):Flow<String> = flow {
        // compress the picked images before uploading them
        emit(DocumentUtil.compressImages(files))
    }.map { list ->
        RxHttp.postForm("/yzManageApp/xzPrice/save").apply {
            add("preId",preId)
            add("xzPrice",xzPrice)
            add("payObj",payObj)
            add("xzRemark",xzRemark)
            add("picth",pich)
            if (list.isNotEmpty()) addFiles("files",list)
        }
            .toAwait(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
            .await()
    }
}
