/*
 * Holds endpoint paths for listing, saving, fetching and voiding social insurance records.
 */
package com.melleria.interior.mode.api

object SocialSecurityApi {
    const val LIST = "/yzManageApp/socialInsurance/getList"
    const val SAVE = "/yzManageApp/socialInsurance/save"
    const val DETAIL = "/yzManageApp/socialInsurance/get"
    const val CANCEL = "/yzManageApp/socialInsurance/toVoid"
}
