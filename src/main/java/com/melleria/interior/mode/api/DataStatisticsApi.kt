/*
 * Holds relative request paths for the data statistics endpoints, which DataStatisticsService
 * passes to RxHttp.postForm.
 */
package com.melleria.interior.mode.api

object DataStatisticsApi {

    //运营情况
    const val MEMBERSHIP_BUSINESS_SITUATION = "api/erp/YxtjData/getMemberTj"

    const val VEHICLE_OPERATION_SITUATION =  "api/erp/YxtjData/getProfit"

    const val MONTHLY_RATING_ANALYSIS = "api/erp/YxtjData/getRankTj"

    const val MONTHLY_COMPLAINT = "api/erp/YxtjData/getComplaintTj"

    const val INSURANCE_COMPANIES_BID_RATE = "api/erp/YxtjData/getBiddingRatio"

    /**
     * Unlike the other paths here, this one begins with a slash and uses a different prefix.
     */
    const val OPERATIONAL_METRICS = "/yzManageApp/cockpit/getData"
}
