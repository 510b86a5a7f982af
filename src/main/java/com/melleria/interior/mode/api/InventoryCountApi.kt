/*
 * Holds backend path strings for inventory-count requests: list, detail, save and vehicle number
 * recognition upload.
 */
package com.melleria.interior.mode.api

object InventoryCountApi {
    /**
     * 查询列表
     */
    const val GET_LIST = "/yzManageApp/stockTake/getList"

    /**
     * 查询详情
     */
    const val GET_DETAIL = "/yzManageApp/stockTake/get"

    /**
     * 保存
     */
    const val SAVE = "/yzManageApp/stockTake/save"

    /**
     * 盘点车辆识别
     */
    const val CAR_NO_IDENTIFY = "/yzManageApp/stockTake/upload"
}
