package com.melleria.interior.mode.api

/**
 * 基础功能接口
 *
 */
object BasisFunctionApi {
    /**
     * 欠款品车信息
     */
    const val UNPAID_CAR = "/yzManageApp/selectDiscardBidCar"

    /**
     * 车辆1688
     */
    const val CAR_COST_QUERY = "/yzManageApp/carReceiptsCount/getByCarNo"

    /**
     * 拍卖车辆
     */
    const val MAXIMUM_PRICE_QUERY = "/yzManageApp/auctionCarResult/getMaxPriceByCarNo"

    /**
     * 违章查询
     */
    const val CAR_VIOLATION = "/yzManageApp/getCarViolation"

    /**
     * 报价查询
     */
    const val QUOTE_QUERY_LIST = "/yzManageApp/getPaCarByEnquiryNo"

    /**
     * 报价详情查询
     */
    const val QUOTE_QUERY_INFO = "/yzManageApp/getCarBJMsgWTO"

}
