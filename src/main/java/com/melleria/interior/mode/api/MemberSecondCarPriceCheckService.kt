/*
 * Fetches second-car price check lists and details through RxHttp and exposes each result as a
 * Flow of typed models.
 */
package com.melleria.interior.mode.api

import androidx.collection.ArrayMap
import com.melleria.interior.mvvm.member.mode.recycle.SecondCarPriceCheckListBean
import com.melleria.interior.mvvm.member.mode.response.SecondCarPriceCheckDetailResponse
import com.melleria.interior.mvvm.member.mode.response.SecondCarPriceCheckListResponse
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
object MemberSecondCarPriceCheckService {

    fun getList(arrayMap: ArrayMap<String, Any>): Flow<List<SecondCarPriceCheckListBean>> {
        // The list request is built with postInteriorParam rather than postForm, and addAll copies
        // every map entry into it.
        return RxHttp.postInteriorParam(MemberSecondCarPriceCheckApi.GET_LIST).addAll(arrayMap)
            .toAwait(BaseRxHttp.wrapResponseParse<SecondCarPriceCheckListResponse>(typeOf<SecondCarPriceCheckListResponse>().javaType))
            .map {
                // Each row is prepared with initData before the list leaves the map step; a null
                // rows skips this and passes through.
                it.rows?.forEach { item ->
                    item.initData()
                }
                it.rows
            }.asFlow()
    }

    fun getDetail(receiptsId: String): Flow<SecondCarPriceCheckDetailResponse> {
        // receiptsId is sent under the key id.
        return RxHttp.postForm(MemberSecondCarPriceCheckApi.GET_DETAIL).add("id", receiptsId)
            .toFlow(BaseRxHttp.wrapResponseParse<SecondCarPriceCheckDetailResponse>(typeOf<SecondCarPriceCheckDetailResponse>().javaType))
    }
}
