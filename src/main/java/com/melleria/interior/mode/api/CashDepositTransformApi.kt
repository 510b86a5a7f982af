/*
 * Holds the moneyConvert endpoint paths that CashDepositTransformService posts to; INIT is the add
 * path, used to load a new record's starting data.
 */
package com.melleria.interior.mode.api

object CashDepositTransformApi {

    const val LIST_GET = "/yzManageApp/moneyConvert/getList"
    const val INIT = "/yzManageApp/moneyConvert/add"
    const val DETAIL_GET = "/yzManageApp/moneyConvert/get"
    const val SAVE = "/yzManageApp/moneyConvert/save"
    const val CANCEL = "/yzManageApp/moneyConvert/toVoid"
}
