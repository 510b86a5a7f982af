/*
 * Wraps the unpaid-item endpoints under /yzManageApp/qb as cold Flows built with RxHttp, so
 * nothing is sent until a caller collects. Listing, detail, reasons, auctions, cancelling and the
 * car list by auction are form posts, while save and update send the request's JSON form as a JSON
 * body. Only the list call reshapes its response: it runs initUserRights on each row and emits
 * just the rows.
 */
package com.melleria.interior.mode.api

import com.melleria.interior.mode.bean.recycle.UnpaidItemBean
import com.melleria.interior.mode.bean.recycle.UnpaidReasonBean
import com.melleria.interior.mode.bean.requst.UnpaidItemRequest
import com.melleria.interior.mode.bean.response.UnpaidItemDetailResponse
import com.melleria.interior.mode.bean.response.UnpaidItemListResponse
import com.melleria.interior.mvvm.common.bean.CommonAuctionBean
import com.melleria.interior.mvvm.common.bean.CommonAuctionCarBean
import com.melleria.interior.util.toJson

import kotlinx.coroutines.flow.Flow

import rxhttp.asFlow
import rxhttp.map
import rxhttp.toAwait
import rxhttp.toFlow
import rxhttp.wrapper.param.RxHttp

/**
 * Describe 回收-未付款项Service
 */
object UnpaidItemService {
    /**
     * 获取列表
     */
    fun getUnpaidItemList(
        carId: String,
        carType: String,
        status: String,
        limit: Int,
        offset: Int
    ): Flow<List<UnpaidItemBean>?> {
        // A carType or status of "-100" is sent as null rather than as that string. For example,
        // status "-100" gives a null status field, while "1" is sent unchanged; limit and offset
        // page through the results.
        return RxHttp.postForm("/yzManageApp/qb/getList")
            .add("carId", carId)
            .add("carType", if(carType=="-100")null else carType)
            .add("status", if(status=="-100")null else status)
            .add("limit", limit)
            .add("offset", offset)
            .toAwait<UnpaidItemListResponse>()
            .map {
                // Rows are set up in place before they are emitted, so collectors receive items
                // that have already had initUserRights run; a null rows list skips this step.
                it.rows?.forEach { item ->
                    item.initUserRights()
                }
                // Only the rows leave this call, and a null rows value is emitted as null, which
                // is why the Flow's element type is nullable.
                it.rows
            }
            .asFlow()
    }
    /**
     * 保存
     */
    fun saveUnpaidItem(request: UnpaidItemRequest): Flow<String> {
        return RxHttp.postJson("/yzManageApp/qb/save/v1")
            .addAll(request.toJson())
            .toFlow<String>()
    }
    /**
     * 更新
     */
    fun updateUnpaidItem(request: UnpaidItemRequest): Flow<String> {
        return RxHttp.postJson("/yzManageApp/qb/update/v1")
            .addAll(request.toJson())
            .toFlow<String>()
    }
    /**
     * 获取详情
     */
    fun getUnpaidItemDetail(id: String?): Flow<UnpaidItemDetailResponse> {
        return RxHttp.postForm("/yzManageApp/qb/get")
            .add("id",id)
            .toFlow<UnpaidItemDetailResponse>()
    }
    /**
     * 未付款项原因列表
     */
    fun getUnpaidReason() : Flow<List<UnpaidReasonBean>>{
        return RxHttp.postForm("/yzManageApp/qb/getReasons")
            .toFlow<List<UnpaidReasonBean>>()
    }
    /**
     * 拍卖会列表
     */
    fun getUnpaidItemAuctionList() : Flow<List<CommonAuctionBean>>{
        return RxHttp.postForm("/yzManageApp/qb/getAuctions")
            .toFlow<List<CommonAuctionBean>>()
    }
    /**
     * 车辆列表
     */
    fun getUnpaidItemAuctionCarList(auctionId:String?,carType:String) : Flow<List<CommonAuctionCarBean>>{
        return RxHttp.postForm("/yzManageApp/qb/getCarListByAuctionId")
            .add("auctionId",auctionId)
            .add("carType",carType)
            .toFlow<List<CommonAuctionCarBean>>()
    }
    /**
     * 取消
     */
    fun cancelUnpaidItem(id: String?) : Flow<String>{
        return RxHttp.postForm("/yzManageApp/qb/toVoidBill")
            .add("id", id)
            .toFlow<String>()
    }
}
