/*
 * Holds the relative endpoint paths for listing, reading, saving and voiding system data update
 * records.
 */
package com.melleria.interior.mode.api

/**
 * @des 管家app系统数据修改
 */
object SystemDataModificationApi {

    const val LIST = "/yzManageApp/dataUpdate/getList"

    const val DETAIL = "/yzManageApp/dataUpdate/get"

    const val SAVE = "/yzManageApp/dataUpdate/save"

    const val CANCEL = "/yzManageApp/dataUpdate/toVoid"

}
