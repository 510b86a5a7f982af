/*
 * Two POST requests against the transfer deposit endpoints, each exposing its parsed, wrapped
 * reply as a Flow: one emits the rows of a list reply, the other a single record looked up by bill
 * number and id.
 */
package com.melleria.interior.mode.api

import androidx.collection.ArrayMap
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.bean.response.TransferCashPledgeCollectionResponse
import com.melleria.interior.mode.bean.response.TransferCashPledgeCollectionListResponse
import kotlinx.coroutines.flow.Flow
import rxhttp.asFlow
import rxhttp.map
import rxhttp.toAwait
import rxhttp.toFlow
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
object TransferCashPledgeCollectionService {
    /**
     * Every entry of arrayMap is sent as a request parameter, so paging and filter keys come from
     * the caller; the list reply is reduced to its rows before being emitted.
     */
    fun getTransferCashPledgeCollectionList(arrayMap: ArrayMap<String, Any>): Flow<List<DisplayableItem>> {
        return RxHttp.postInteriorParam("/yzManageApp/transferDeposit/getList")
            .addAll(arrayMap)
            .toAwait(BaseRxHttp.wrapResponseParse<TransferCashPledgeCollectionListResponse>(typeOf<TransferCashPledgeCollectionListResponse>().javaType))
            .map { it.rows }
            .asFlow()
    }

    /**
     * Both keys go as form fields, and the whole parsed response is emitted rather than a part of
     * it.
     */
    fun getTransferCashPledgeCollectionDetail(billNo: String, id: String) : Flow<TransferCashPledgeCollectionResponse> {
        return RxHttp.postForm("/yzManageApp/transferDeposit/getOneById")
            .add("billNo", billNo)
            .add("id", id)
            .toFlow(BaseRxHttp.wrapResponseParse<TransferCashPledgeCollectionResponse>(typeOf<TransferCashPledgeCollectionResponse>().javaType))
    }
}
