/*
 * Holds the relative endpoint paths for the dimission-applicant list, void, detail and save
 * requests that LeaveOfficeService sends.
 */
package com.melleria.interior.mode.api

object LeaveOfficeApi {

    /**
     * 离职管理-列表查询
     */
    const val LIST = "/yzManageApp/dimissionApplicant/getList"

    /**
     * 离职管理-作废
     */
    const val CANCEL = "/yzManageApp/dimissionApplicant/toVoid"

    /**
     * 离职管理-详情
     */
    const val DETAIL = "/yzManageApp/dimissionApplicant/get"

    /**
     * 离职管理-保存和修改
     */
    const val SAVE = "/yzManageApp/dimissionApplicant/save"

}
