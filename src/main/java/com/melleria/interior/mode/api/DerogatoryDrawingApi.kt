/*
 * Holds relative request paths for the depreciation commission applicant endpoints: init, save,
 * list, detail and void.
 */
package com.melleria.interior.mode.api

/**
 * 贬值提成
 */
object DerogatoryDrawingApi {
    //初始化数据
    const val INIT_DATA = "/yzManageApp/decreaseApplicant/add"
    //保存数据
    const val SAVE = "/yzManageApp/decreaseApplicant/save"

    //获取列表
    const val LIST = "/yzManageApp/decreaseApplicant/getList"


    const val DETAIL = "/yzManageApp/decreaseApplicant/get"


    const val CANCEL = "/yzManageApp/decreaseApplicant/toVoid"
}
