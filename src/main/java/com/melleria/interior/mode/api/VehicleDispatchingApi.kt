/*
 * Holds the endpoint paths that VehicleDispatchingService posts to for vehicle dispatch orders:
 * listing, detail, creation and saving, changing the destination, viewing those changes, and
 * cancelling.
 */
package com.melleria.interior.mode.api

object VehicleDispatchingApi {
    //车辆调取列表
    const val GET_LIST = "/yzManageApp/sendCar/getList"
    //车辆调取-调取详情
    const val GET_DETAIL = "/yzManageApp/sendCar/get"
    //车辆调取列表-新增-调取单数据初始化
    const val CAR_LIST_INIT = "/yzManageApp/sendCar/add"
    //车辆调取-保存
    const val SAVE = "/yzManageApp/sendCar/save"
    //车辆调取-更改目的地
    const val REASSIGNMENT_INIT = "/yzManageApp/sendCar/getChange"
    //车辆调取-保存更改目的地
    const val REASSIGNMENT_SAVE = "/yzManageApp/sendCar/change"
    //车辆调取-查看更改目的地列表
    const val REASSIGNMENT_LIST = "/yzManageApp/sendcRecord/getListBySendCarId"
    //车辆调取-取消
    const val CANCEL = "/yzManageApp/sendCar/toVoid"
}
