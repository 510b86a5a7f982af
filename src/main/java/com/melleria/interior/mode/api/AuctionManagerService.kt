/*
 * Exposes the auction management endpoints as Kotlin Flows. Each method builds one POST request,
 * attaches its parameters and parses the response into the declared type. The request is sent only
 * when the returned Flow is collected, and again on each later collection. Session lists are
 * fetched page by page from a caller-supplied parameter map, while car lookup, adding or removing
 * cars, and sorting take explicit arguments.
 */
package com.melleria.interior.mode.api

import androidx.collection.ArrayMap
import com.melleria.interior.mode.bean.response.AuctionListResponse
import com.melleria.interior.mvvm.common.bean.CommonAuctionBean
import com.melleria.interior.mvvm.common.bean.CommonAuctionCarBean
import com.melleria.interior.util.toJson
import kotlinx.coroutines.flow.Flow
import rxhttp.asFlow
import rxhttp.map
import rxhttp.toAwait
import rxhttp.toFlow
import rxhttp.wrapper.param.RxHttp

object AuctionManagerService {

    fun getAuctionList(
        arrayMap: ArrayMap<String, Any>
    ): Flow<List<CommonAuctionBean>> {
        // Null values in arrayMap are dropped before sending, so callers can leave optional
        // filters unset.
        return RxHttp.postInteriorParam("/yzManageApp/auction/getList")
            .setFilterNull(true)
            .addAll(arrayMap)
            .toAwait<AuctionListResponse>()
            .map {
                // Each row runs initData before it is emitted, so collectors receive rows that are
                // already prepared.
                it.rows?.forEach { it.initData() }
                it.rows
            }
            .asFlow()
    }

    fun getCarByIdOrNo(
        carId:String,
        carNo:String
    ): Flow<List<CommonAuctionCarBean>> {
        // Both carId and carNo are always sent.
        return RxHttp.postInteriorParam("/yzManageApp/auction/getCar")
            .setFilterNull(true)
            .add("carId", carId)
            .add("carNo", carNo)
            .toFlow()

    }


    fun upDownCar(
        auctionId:String,
        carId:String,
        type:Int
    ): Flow<String> {
        // The same endpoint handles adding and removing a car; the type value chooses which.
        return RxHttp.postForm("/yzManageApp/auction/addCar")
            .add("auctionId", auctionId)
            .add("carId", carId)
            .add("type", type)
            .toFlow()

    }

    /**
     * @description: 当前场次拍车列表
     */
    fun getAuctionCarList(auctionId: String): Flow<List<CommonAuctionCarBean>> {
        return RxHttp.postForm("/yzManageApp/auction/getCarIdsByAuctionId")
            .add("auctionId", auctionId)
            .toFlow()
    }

    /**
     * @description: 场次拍车排序
     */
    fun sortAuctionCar(auctionId: String,request: List<CommonAuctionCarBean>): Flow<String> {
        // comma-separated JSON objects, trailing comma removed
        val stringBuffer = StringBuffer()
        // With two cars this sends "{...},{...}" with no enclosing brackets; an empty list sends
        // an empty string, since the deletion below is skipped.
        request.forEach {
            stringBuffer.append(it.toJson())
            stringBuffer.append(",")
        }
        if (stringBuffer.isNotEmpty()) {
            stringBuffer.deleteCharAt(stringBuffer.length - 1)
        }
        return RxHttp.postForm("/yzManageApp/auction/setSort")
            .add("list", stringBuffer.toString())
            .add("auctionId", auctionId)
            .toFlow()
    }

}
