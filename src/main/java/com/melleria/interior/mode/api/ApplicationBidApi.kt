/*
 * Groups the scrapDisplay endpoint paths as compile-time constants, so request code shares one
 * definition of each path.
 */
package com.melleria.interior.mode.api

object ApplicationBidApi {

    const val BID_LIST = "/yzManageApp/scrapDisplay/getList"
    const val GET_DETAIL = "/yzManageApp/scrapDisplay/get"
    const val SAVE = "/yzManageApp/scrapDisplay/save"
    const val AUDIT = "/yzManageApp/scrapDisplay/check"
    const val AUDIT_LIST = "/yzManageApp/scrapDisplay/getCheckList"

}
