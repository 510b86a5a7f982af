/*
 * Holds the special-car-record endpoint paths as compile-time constants, so request code can refer
 * to them by name.
 */
package com.melleria.interior.mode.api

object OneKeyReplayApi {
    const val GET_LIST = "/yzManageApp/specialCarRecord/getList"
    const val GET_DETAIL = "/yzManageApp/specialCarRecord/get"
    const val SURE_REPLAY = "/yzManageApp/specialCarRecord/addSave"
    const val CANCEL_REPLAY = "/yzManageApp/specialCarRecord/cancel"
    const val VOID_REPLAY = "/yzManageApp/specialCarRecord/toVoid"
}
