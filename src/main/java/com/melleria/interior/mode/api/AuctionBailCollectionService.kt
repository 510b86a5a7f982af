/*
 * Wraps the deposit receipt endpoints as RxHttp requests that return Kotlin Flows: create, fetch,
 * save, list and cancel. Every call unwraps the server's response envelope into the type it names.
 * Saving first compresses the images inside a flow, then posts the form with those files attached
 * and waits for a String reply. Listing posts the caller's parameter map and prepares each row
 * before emitting the rows. No call shares state with another, and each one builds its own
 * request.
 */
package com.melleria.interior.mode.api

import androidx.collection.ArrayMap
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.bean.requst.AuctionBailCollectionRequest
import com.melleria.interior.mode.bean.response.AuctionBailCollectionDetailResponse
import com.melleria.interior.mode.bean.response.AuctionBailCollectionListResponse
import com.melleria.interior.util.DocumentUtil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import rxhttp.asFlow
import rxhttp.map
import rxhttp.wrapper.entity.UpFile
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp
import rxhttp.toFlow
import rxhttp.toAwait
import kotlin.reflect.typeOf
import kotlin.reflect.javaType

object AuctionBailCollectionService {
    /**
     * 初始化
     */
    fun initAuctionBail(memberId: String) = RxHttp.postForm("/yzManageApp/deposit/addReceipts")
        .add("memberId", memberId)
        .toFlow(BaseRxHttp.wrapResponseParse<AuctionBailCollectionDetailResponse>(typeOf<AuctionBailCollectionDetailResponse>().javaType))

    /**
     * 详情保证金缴款
     */
    fun getAuctionBailDetail(id: String) = RxHttp.postForm("/yzManageApp/deposit/getReceipts")
        .add("id", id)
        .toFlow(BaseRxHttp.wrapResponseParse<AuctionBailCollectionDetailResponse>(typeOf<AuctionBailCollectionDetailResponse>().javaType))

    /**
     * 保存
     */
    fun saveAuctionBail(collectionRequest: AuctionBailCollectionRequest) = flow {

        // Every compressed image goes under the same form key "pitchArr", one UpFile for each
        // image.
        val files: ArrayList<UpFile> = arrayListOf()
        // Compression runs inside the flow block, so it happens only when the returned flow is
        // collected, not when saveAuctionBail is called.
        DocumentUtil.compressImages(collectionRequest.pitchArr).forEach {
            files.add(UpFile("pitchArr", it))
        }
        // The list is emitted once and reaches the map step below as `it`.
        emit(files)

    }.map {

        // The map step suspends on await, so the flow emits a single String once the server
        // replies, and an error from the request reaches the collector.
        RxHttp.postForm("/yzManageApp/deposit/saveReceipts")
            .add("sourceMoney", collectionRequest.sourceMoney)
            .add("payDate", collectionRequest.payDate)
            .add("bankName", collectionRequest.bankName)
            .add("payMoney", collectionRequest.payMoney)
            .add("poundage", collectionRequest.poundage)
            .add("memberId", collectionRequest.memberId)
            .add("memberName", collectionRequest.memberName)
            .add("submitMethod", collectionRequest.submitMethod)
            .add("id", collectionRequest.id)
            .add("payType", collectionRequest.payType)
            //保证金缴款
            .add("depositType", collectionRequest.depositType)
            .add("data3", collectionRequest.data3)
            .add("isMy", collectionRequest.isMy)
            .add("ramark", collectionRequest.ramark)
            .add("versionCode", collectionRequest.versionCode)
            .add("picPath", collectionRequest.picPath).apply {
                // Files are attached only when compression produced at least one; otherwise only
                // the text fields are posted.
                if (it.isNotEmpty()) {
                    addFiles(it)
                }
            }.toAwait(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType)).await()

    }

    /**
     *  获取列表
     */
    fun getAuctionBailList(arrayMap: ArrayMap<String, Any>): Flow<List<DisplayableItem>> =
        RxHttp.postInteriorParam("/yzManageApp/deposit/getList")
            .addAll(arrayMap)
            .toAwait(BaseRxHttp.wrapResponseParse<AuctionBailCollectionListResponse>(typeOf<AuctionBailCollectionListResponse>().javaType))
            .map { response ->
                response.rows?.forEach {
                    // initData is run on each row before emission, so collectors receive rows that
                    // are already prepared.
                    it.initData()
                }
                // Only the rows are emitted; the other fields of the response are dropped here.
                response.rows
            }
            .asFlow()

    /**
     * 取消竞价保证金
     */
    fun cancelAuctionBail(id: String) = RxHttp.postForm("/yzManageApp/deposit/cancelReceipts")
        .add("id", id)
        .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))

}
