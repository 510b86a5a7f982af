/*
 * Holds the endpoint paths for license use applications: listing, saving new or edited ones,
 * details and voiding.
 */
package com.melleria.interior.mode.api

object SealLicenseUseApi {
    //获取证照使用申请列表
    const val LIST = "/yzManageApp/cardApplicant/getList"

    //新增或修改保存申请
    const val SAVE = "/yzManageApp/cardApplicant/save"

    //获取详情
    const val DETAIL = "/yzManageApp/cardApplicant/get"

    //作废
    const val CANCEL = "/yzManageApp/cardApplicant/toVoid"
}
