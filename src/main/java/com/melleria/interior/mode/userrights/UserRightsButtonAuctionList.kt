package com.melleria.interior.mode.userrights

/**
* 功能描述：竟卖车列表页-权限
*/
object UserRightsButtonAuctionList {
    /**  上降车 */
    const val UP_DOWN_CAR = "100021001"
    /**  车源排序 */
    const val CAR_SORT = "100021002"
}
