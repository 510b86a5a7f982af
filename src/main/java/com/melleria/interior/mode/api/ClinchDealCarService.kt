/*
 * Fetches closed-deal car customers as Flows. The list call posts caller-supplied form fields to
 * the list path from ClinchDealCarApi and parses a wrapped ClinchDealCarResponse. It then runs
 * init on each row before emitting. The detail call posts a carId and emits the parsed detail
 * unchanged.
 */
package com.melleria.interior.mode.api

import androidx.collection.ArrayMap
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mvvm.basics.mode.response.ClinchDealCarDetailResponse
import com.melleria.interior.mvvm.basics.mode.response.ClinchDealCarResponse
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.Flow
import rxhttp.asFlow
import rxhttp.map
import rxhttp.toAwait
import rxhttp.toFlow
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.RxHttpFormParam
import rxhttp.wrapper.parse.Parser

/**
 * 购车成交客户 接口服务
 */
@OptIn(ExperimentalStdlibApi::class)
object ClinchDealCarService {

    /**
     * 获取 购车成交客户列表
     */
    fun getClinchDealCarList(arrayMap: ArrayMap<String, Any>): Flow<List<DisplayableItem>> {
            // Every entry in arrayMap is added as a form field as given, with no defaults filled
            // in here.
            val param: RxHttpFormParam = RxHttp.postForm(ClinchDealCarApi.CLINCH_DEAL_CAR_LIST)
                    .addAll(arrayMap)
            val parser: Parser<ClinchDealCarResponse> =
                    BaseRxHttp.wrapResponseParse(typeOf<ClinchDealCarResponse>().javaType)
            return param.toAwait(parser)
                    .map {
                        // init runs in place on each parsed bean, so the emitted list is the same
                        // list object, now initialised. A null rows value skips the loop and is
                        // emitted as it is.
                        it.rows?.forEach { bean ->
                            bean.init()
                        }
                        it.rows
                    }.asFlow()
    }

    /**
     * 获取 购车成交客户详情
     */
    fun getClinchDealCarDetail(
            carId:String
    ): Flow<ClinchDealCarDetailResponse> {
            // The detail request is keyed by a field named carId, not id.
            val param: RxHttpFormParam = RxHttp.postForm(ClinchDealCarApi.CLINCH_DEAL_CAR_DETAIL)
                    .add("carId",carId)
            val parser: Parser<ClinchDealCarDetailResponse> =
                    BaseRxHttp.wrapResponseParse(typeOf<ClinchDealCarDetailResponse>().javaType)
            return param.toFlow(parser)
    }

}
