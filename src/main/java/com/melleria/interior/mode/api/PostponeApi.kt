/*
 * Holds the transferDelay endpoint paths as compile-time constants, covering list, init, save,
 * detail, void, audit list, audit and checkRecode.
 */
package com.melleria.interior.mode.api

/**
 *desc   : 展厅推迟提车申请
 */
object PostponeApi {

    const val LIST = "/yzManageApp/transferDelay/getList"

    const val INIT = "/yzManageApp/transferDelay/init"

    const val SAVE = "/yzManageApp/transferDelay/save"

    const val DETAIL = "/yzManageApp/transferDelay/get"

    const val CANCEL = "/yzManageApp/transferDelay/toVoid"

    const val AUDIT_LIST = "/yzManageApp/transferDelay/checkList"

    const val AUDIT = "/yzManageApp/transferDelay/check"

    const val AUDIT_RECODE = "/yzManageApp/transferDelay/checkRecode"

}
