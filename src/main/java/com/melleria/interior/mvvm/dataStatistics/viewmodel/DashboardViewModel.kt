/*
 * Dashboard chart requests are turned into flows here. Each method hands the caller's ArrayMap
 * unchanged to the matching DataStatisticsService call. It then passes that flow and a bean class
 * to a BaseFlowViewModel helper. Four methods take a flag and use setFlowCollectList; the
 * insurance request alone goes through a keyed helper.
 */
package com.melleria.interior.mvvm.dataStatistics.viewmodel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.DataStatisticsService
import com.melleria.interior.mvvm.dataStatistics.mode.InsuranceCompaniesBean
import com.melleria.interior.mvvm.dataStatistics.mode.MembershipBusinessSituationBean
import com.melleria.interior.mvvm.dataStatistics.mode.MonthlyComplaintBean
import com.melleria.interior.mvvm.dataStatistics.mode.MonthlyRatingAnalysisBean
import com.melleria.interior.mvvm.dataStatistics.mode.OperationSituationWithProfitBean

class DashboardViewModel : BaseFlowViewModel() {
    /**
     * The flag is forwarded untouched to setFlowCollectList. This method neither reads nor checks
     * it.
     */
    fun getOperationSituation(arrayMap: ArrayMap<String, Any>, flag: Int) {
        setFlowCollectList(DataStatisticsService.getOperationSituation(arrayMap), OperationSituationWithProfitBean::class.java, flag)
    }

    fun getInsuranceCompanies(arrayMap: ArrayMap<String, Any>) {
        // This method takes no flag and calls setFlowCollectCancelWhenRunList with the fixed key
        // "dashboard-insurance-companies". That key differs from the one
        // OperationalMetricsViewModel uses.
        setFlowCollectCancelWhenRunList("dashboard-insurance-companies",
            DataStatisticsService.getInsuranceCompanies(arrayMap), InsuranceCompaniesBean::class.java)
    }

    //会员业务情况
    fun getMembershipBusinessSituation(arrayMap: ArrayMap<String, Any>, flag: Int) {
        setFlowCollectList(DataStatisticsService.getMembershipBusinessSituation(arrayMap), MembershipBusinessSituationBean::class.java, flag)
    }

    //各月评分分析
    fun getMonthlyRatingAnalysis(arrayMap: ArrayMap<String, Any>, flag: Int) {
        setFlowCollectList(DataStatisticsService.getMonthlyRatingAnalysis(arrayMap), MonthlyRatingAnalysisBean::class.java, flag)
    }

    //每月投诉情况
    fun getMonthlyComplaint(arrayMap: ArrayMap<String, Any>, flag: Int) {
        setFlowCollectList(DataStatisticsService.getMonthlyComplaint(arrayMap), MonthlyComplaintBean::class.java, flag)
    }
}
