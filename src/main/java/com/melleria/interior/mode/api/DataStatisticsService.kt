/*
 * Wraps each statistics endpoint as a form POST whose fields come from a map the caller supplies,
 * and returns a Flow that parses the response into a list of beans. Every method takes the same
 * steps: it builds the form request from a DataStatisticsApi path, adds every map entry as a form
 * field, then converts the request with toFlow. The request runs when the returned Flow is
 * collected. The object keeps no state between calls.
 */
package com.melleria.interior.mode.api

import androidx.collection.ArrayMap
import com.melleria.interior.mvvm.dataStatistics.mode.InsuranceCompaniesBean
import com.melleria.interior.mvvm.dataStatistics.mode.MembershipBusinessSituationBean
import com.melleria.interior.mvvm.dataStatistics.mode.MonthlyComplaintBean
import com.melleria.interior.mvvm.dataStatistics.mode.MonthlyRatingAnalysisBean
import com.melleria.interior.mvvm.dataStatistics.mode.OperationSituationWithProfitBean
import com.melleria.interior.mvvm.dataStatistics.mode.OperationalMetricsRowBean
import kotlinx.coroutines.flow.Flow
import rxhttp.toFlow
import rxhttp.wrapper.param.RxHttp

object DataStatisticsService {



    /**
     * 车辆运营情况
     */
    fun getOperationSituation(arrayMap: ArrayMap<String, Any>):Flow<List<OperationSituationWithProfitBean>?> {
        // Only this method declares a nullable list in its return type, so collectors must handle
        // a null result. The other methods infer non-null lists from their toFlow type argument.
        return RxHttp.postForm(DataStatisticsApi.VEHICLE_OPERATION_SITUATION)
                .addAll(arrayMap)
                .toFlow<List<OperationSituationWithProfitBean>?>()
    }

    /**
     * 保险公司竞标率
     */
    fun getInsuranceCompanies(arrayMap: ArrayMap<String, Any>)= RxHttp.postForm(DataStatisticsApi.INSURANCE_COMPANIES_BID_RATE)
            .addAll(arrayMap)
            .toFlow<List<InsuranceCompaniesBean>>()

    /**
     * 会员业务情况
     */
    fun getMembershipBusinessSituation(arrayMap: ArrayMap<String, Any>)=RxHttp.postForm(DataStatisticsApi.MEMBERSHIP_BUSINESS_SITUATION)
        .addAll(arrayMap)
        .toFlow<List<MembershipBusinessSituationBean>>()

    /**
     * 月度评级分析
     */
    fun getMonthlyRatingAnalysis(arrayMap: ArrayMap<String, Any>)=RxHttp.postForm(DataStatisticsApi.MONTHLY_RATING_ANALYSIS)
        .addAll(arrayMap)
        .toFlow<List<MonthlyRatingAnalysisBean>>()


    /**
     * 月度投诉
     */
    fun getMonthlyComplaint(arrayMap: ArrayMap<String, Any>)=RxHttp.postForm(DataStatisticsApi.MONTHLY_COMPLAINT)
        .addAll(arrayMap)
        .toFlow<List<MonthlyComplaintBean>>()


    /**
     * 运营指标
     */
    fun getOperationalMetrics(arrayMap: ArrayMap<String, Any>)=RxHttp.postForm(DataStatisticsApi.OPERATIONAL_METRICS)
        .addAll(arrayMap)
        .toFlow<List<OperationalMetricsRowBean>>()




}
