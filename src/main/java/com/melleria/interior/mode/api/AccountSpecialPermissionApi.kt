/*
 * Relative endpoint paths used to list, save, void and fetch special permission applicant records.
 */
package com.melleria.interior.mode.api

object AccountSpecialPermissionApi {
    const val LIST = "/yzManageApp/peculiarApplicant/getList"
    const val SAVE = "/yzManageApp/peculiarApplicant/save"
    const val CANCEL = "/yzManageApp/peculiarApplicant/toVoid"
    const val DETAIL = "/yzManageApp/peculiarApplicant/get"
}
