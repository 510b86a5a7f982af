/*
 * Wraps the endpoints for refunding auction deposits and member deposits as Kotlin Flows. Each
 * method sends one POST request when its Flow is collected and parses the reply. Both refund kinds
 * use an init, save and query sequence: init returns prefilled detail data, which the caller turns
 * into a request for save, and query loads a stored bill by id. Both save methods post to the same
 * endpoint, and both query methods read from the same endpoint.
 */
package com.melleria.interior.mode.api

import androidx.collection.ArrayMap
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.bean.requst.AuctionBailRefundRequest
import com.melleria.interior.mode.bean.requst.MemberDepositRefundRequest
import com.melleria.interior.mode.bean.response.AuctionBailRefundDetailResponse
import com.melleria.interior.mode.bean.response.AuctionBailRefundListResponse
import com.melleria.interior.mode.bean.response.MemberDepositResponse
import com.melleria.interior.util.toJson
import kotlinx.coroutines.flow.Flow
import rxhttp.asFlow
import rxhttp.map
import rxhttp.toAwait
import rxhttp.toFlow
import rxhttp.wrapper.param.RxHttp

object AuctionRefundService {

    /**
     * @description: 退拍卖保证金初始化
     */
    fun initAuctionBailRefund(memberId: String?): Flow<AuctionBailRefundDetailResponse> {
        // memberId may be null and is passed to the form as given.
        return RxHttp.postForm("/yzManageApp/returnCarDeposit/v1/initReturn")
            .add("memberId", memberId)
            .toFlow()
    }

    /**
     * @description: 退拍卖保证金列表
     */
    fun getAuctionBailRefundList(
        arrayMap: ArrayMap<String, Any>
    ): Flow<List<DisplayableItem>> {
        // Entries in arrayMap are added without null filtering, so a null value is sent as it
        // stands.
        return RxHttp.postInteriorParam("/yzManageApp/returnCarDeposit/getList")
            .addAll(arrayMap)
            .toAwait<AuctionBailRefundListResponse>()
            .map {
                // Rows are prepared with initData before emission and are delivered as
                // DisplayableItem, so they can go straight to a delegate adapter.
                it.rows?.forEach { it.initData() }
                it.rows
            }
            .asFlow()

    }

    /**
     * @description: 拍卖保证金退款查询
     */
    fun getAuctionBailRefund(id: String?): Flow<AuctionBailRefundDetailResponse> {
        return RxHttp.postForm("/yzManageApp/returnCarDeposit/v1/getById")
            .add("id", id)
            .toFlow()
    }

    /**
     * @description: 拍卖保证金退款录入
     */
    fun saveAuctionBailRefund(request: AuctionBailRefundRequest): Flow<String> {
        // The request is serialized to a JSON string, and its fields are merged into the JSON
        // body.
        return RxHttp.postJson("/yzManageApp/returnCarDeposit/v1/save")
            .addAll(request.toJson())
            .toFlow()
    }

    /**
     * @description: 拍卖保证金退款作废
     */
    fun cancelAuctionBailRefund(id: String?): Flow<String> {
        // Voids the bill with the given id; the Flow emits the server's string reply.
        return RxHttp.postForm("/yzManageApp/returnCarDeposit/toVoidBill")
            .add("id", id)
            .toFlow()
    }

    /**
     * @description: 会员保证金退款初始化
     */
    fun memberDepositInit(id: String): Flow<MemberDepositResponse> {
        // Initialization uses the add endpoint rather than a v1 path, and its reply is parsed as
        // MemberDepositResponse.
        return RxHttp.postForm("/yzManageApp/returnCarDeposit/add")
            .add("id", id)
            .toFlow()
    }

    /**
     * @description: 会员保证金退款保存
     */
    fun memberDepositSave(request: MemberDepositRefundRequest): Flow<String> {
        // Shares the save endpoint with saveAuctionBailRefund; only the JSON fields of the request
        // differ.
        return RxHttp.postJson("/yzManageApp/returnCarDeposit/v1/save")
            .addAll(request.toJson())
            .toFlow()
    }

    /**
     * @description: 会员保证金退款查询
     */
    fun memberDepositDetail(id: String): Flow<MemberDepositResponse> {
        // Shares the getById endpoint with getAuctionBailRefund, but parses the reply as
        // MemberDepositResponse.
        return RxHttp.postForm("/yzManageApp/returnCarDeposit/v1/getById")
            .add("id", id)
            .toFlow()
    }

}
