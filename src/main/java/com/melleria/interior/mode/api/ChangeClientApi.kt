/*
 * Holds the server paths for the changeClient requests as compile-time constants, all sharing one
 * prefix.
 */
package com.melleria.interior.mode.api

object ChangeClientApi {
    const val AUDIT = "/yzManageApp/changeClient/check"
    const val AUDIT_LIST = "/yzManageApp/changeClient/getCheckList"
    const val GET_DETAIL = "/yzManageApp/changeClient/get"
    const val LIST = "/yzManageApp/changeClient/getList"
    const val RECORD = "/yzManageApp/changeClient/checkRecode"
}
