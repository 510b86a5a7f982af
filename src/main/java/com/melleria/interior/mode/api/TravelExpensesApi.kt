/*
 * Paths for the vehicle travel expense list, detail, save and void requests, all under one
 * travelExpense prefix.
 */
package com.melleria.interior.mode.api

object TravelExpensesApi {
    //获取车辆行驶费
    const val LIST = "/yzManageApp/travelExpense/getList"

    //获取车辆行驶费详细
    const val DETAIL = "/yzManageApp/travelExpense/get"

    //保存
    const val SAVE = "/yzManageApp/travelExpense/save"

    //作废
    const val CANCEL = "/yzManageApp/travelExpense/toVoid"

}
