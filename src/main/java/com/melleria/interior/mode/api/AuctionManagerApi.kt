/*
 * Holds request paths for auction management as compile-time constants, so callers can build
 * RxHttp requests from them.
 */
package com.melleria.interior.mode.api

object AuctionManagerApi {

    /**
     * 车辆调序
     */
    const val CAR_SORT: String = "/yzManageApp/auction/setSort"

    /**
     * 拍品上下架
     */
    const val UP_DOWN_CAR: String = "/yzManageApp/auction/addCar"

    /**
     * Lists the auctions.
     */
    const val GET_AUCTION_LIST: String = "/yzManageApp/auction/getList"

    /**
     * 获取车辆列表
     */
    const val GET_CARS_BY_AUCTION: String = "/yzManageApp/auction/getCarIdsByAuctionId"

    /**
     * Fetches a single car.
     */
    const val GET_CAR_BY_CAR_ID_CAR_NO: String = "/yzManageApp/auction/getCar"
}
