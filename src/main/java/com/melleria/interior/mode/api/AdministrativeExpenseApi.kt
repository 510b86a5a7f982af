/*
 * Holds the endpoint paths for administrative expense applications (list, detail, expense type
 * codes, save and void) as compile-time constants for request calls to reference.
 */
package com.melleria.interior.mode.api

object AdministrativeExpenseApi {
    /**
     * 列表
     */
    const val LIST = "/yzManageApp/applicantMoney/getList"


    /**
     * 详情
     */
    const val DETAIL = "/yzManageApp/applicantMoney/get"

    /**
     * 费用类型
     */
    const val GET_TYPES = "/yzManageApp/applicantMoney/getCodeList"

    /**
     * 保存
     */
    const val SAVE = "/yzManageApp/applicantMoney/save"

    /**
     * 作废
     */
    const val CANCEL = "/yzManageApp/applicantMoney/toVoid"

}
