/*
 * Holds the transferApplicant paths that PersonnelMobilizeService uses for its list, detail, save
 * and void requests.
 */
package com.melleria.interior.mode.api

object PersonnelMobilizeApi {
    //列表
    const val LIST = "/yzManageApp/transferApplicant/getList"

    //详情
    const val DETAIL = "/yzManageApp/transferApplicant/get"

    //保存
    const val SAVE = "/yzManageApp/transferApplicant/save"

    //作废
    const val CANCEL = "/yzManageApp/transferApplicant/toVoid"
}
