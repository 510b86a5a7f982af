/*
 * Turns the business-statistics endpoints into Flows of list items. Each method posts its
 * parameters, waits for a typed response, takes one list field out of it and emits that list once.
 * The three statistics methods send the caller's whole map through postInteriorParam. The
 * insurance lookup instead sends a plain form with one kind field.
 */
package com.melleria.interior.mode.api

import androidx.collection.ArrayMap
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mvvm.businessStatistics.mode.recycle.StatisticsInsuranceBean
import com.melleria.interior.mvvm.businessStatistics.mode.response.MemberStatisticsResponse
import com.melleria.interior.mvvm.businessStatistics.mode.response.MistakePingAnStatisticsResponse
import com.melleria.interior.mvvm.businessStatistics.mode.response.PingAnStatisticsResponse
import com.melleria.interior.mvvm.businessStatistics.mode.response.StatisticsInsuranceResponse
import kotlinx.coroutines.flow.Flow
import rxhttp.asFlow
import rxhttp.map
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

object BusinessStatisticsService {

    /**
     * The caller's map is passed on as request parameters, and only the parsed items list reaches
     * collectors.
     */
    fun getPingAnStatistics(arrayMap: ArrayMap<String, Any>): Flow<List<DisplayableItem>> =
        RxHttp.postInteriorParam(BusinessStatisticsApi.GET_PINGAN_STATISTICS).addAll(arrayMap)
            .toAwait<PingAnStatisticsResponse>()
            .map {
                // The rest of the response is dropped here.
                it.items
            }.asFlow()

    /**
     * Follows the same request, await and extract steps as getPingAnStatistics, against the
     * mistaken-placement endpoint.
     */
    fun getMistakePingAnStatistics(arrayMap: ArrayMap<String, Any>): Flow<List<DisplayableItem>> =
        RxHttp.postInteriorParam(BusinessStatisticsApi.GET_MISTAKE_PING_STATISTICS).addAll(arrayMap)
            .toAwait<MistakePingAnStatisticsResponse>()
            .map {
                it.items
            }.asFlow()

    fun getMemberStatistics(arrayMap: ArrayMap<String, Any>): Flow<List<DisplayableItem>> =
        RxHttp.postInteriorParam(BusinessStatisticsApi.GET_MEMBER_STATISTICS).addAll(arrayMap)
            .toAwait<MemberStatisticsResponse>()
            .map {
                it.items
            }.asFlow()

    /**
     * Sends kind as the only form field and emits the arr list taken from the response.
     */
    fun getInsuranceList(kind: Int): Flow<List<StatisticsInsuranceBean>> =
        RxHttp.postForm(BusinessStatisticsApi.GET_INSURANCE_LIST).add("kind", kind)
            .toAwait<StatisticsInsuranceResponse>()
            .map {
                it.arr
            }.asFlow()

}
