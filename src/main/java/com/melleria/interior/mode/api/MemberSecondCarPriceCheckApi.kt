/*
 * Two relative paths, list and single-item lookup, for MemberSecondCarPriceCheckService.
 */
package com.melleria.interior.mode.api

object MemberSecondCarPriceCheckApi {
    const val GET_LIST = "/yzManageApp/appCarPrice/getList"

    const val GET_DETAIL = "/yzManageApp/appCarPrice/get"

}
