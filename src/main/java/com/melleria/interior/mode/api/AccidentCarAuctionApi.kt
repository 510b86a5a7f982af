/*
 * Relative endpoint paths for listing, fetching, saving and voiding accident car auction records.
 */
package com.melleria.interior.mode.api

object AccidentCarAuctionApi {
    const val LIST = "/yzManageApp/carArsis/getList"
    const val DETAIL = "/yzManageApp/carArsis/get"
    const val SAVE = "/yzManageApp/carArsis/save"
    const val CANCEL = "/yzManageApp/carArsis/toVoid"
}
