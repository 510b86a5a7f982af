/*
 * Holds the endpoint paths for the closed-deal car customer list and detail requests.
 */
package com.melleria.interior.mode.api

object ClinchDealCarApi {

    /** 获取购车成交客户列表 */
    const val CLINCH_DEAL_CAR_LIST = "/yzManageApp/carDeal/getList"

    /** 获取购车成交客户详情 */
    const val CLINCH_DEAL_CAR_DETAIL = "/yzManageApp/carDeal/get"

}
