/*
 * Holds relative endpoint paths for goods-applicant list, detail, save and toVoid requests.
 */
package com.melleria.interior.mode.api

object ItemsRecipientsApi {
    const val LIST = "/yzManageApp/goodApplicant/getList"
    const val DETAIL = "/yzManageApp/goodApplicant/get"
    const val SAVE = "/yzManageApp/goodApplicant/save"
    const val CANCEL = "/yzManageApp/goodApplicant/toVoid"
}
