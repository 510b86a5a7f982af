/*
 * Holds the endpoint paths for the statistics requests, which BusinessStatisticsService reads as
 * constants.
 */
package com.melleria.interior.mode.api

object BusinessStatisticsApi {
    /**平安承保统计*/
    const val GET_PINGAN_STATISTICS = "/yzManageApp/businessCount/getPaCarMsg"

    /**错投平安统计*/
    const val GET_MISTAKE_PING_STATISTICS = "/yzManageApp/businessCount/getBcCarMsg"

    /**会员承保统计*/
    const val GET_MEMBER_STATISTICS = "/yzManageApp/businessCount/countMember"

    /**获取保险公司*/
    const val GET_INSURANCE_LIST = "/yzManageApp/businessCount/getBranchCom"

}
