/*
 * Relative endpoint paths for car contracts, mini-program handover messages, auction assistant
 * records and mini-program user authorization.
 */
package com.melleria.interior.mode.api

object AppletAssistantApi {
    const val GET_CONTRACT_URL = "/yzManageApp/carContract/addOrSee"
    const val AUDIT_CONTRACT_LIST = "/yzManageApp/carContract/getCheckList"
    const val AUDIT_CONTRACT_URL = "/yzManageApp/carContract/toCheck"
    const val CANCEL_CONTRACT = "/yzManageApp/carContract/toVoid"

    /**
     * Handover paths: one checks a card number together with a user phone, and two save handover
     * messages.
     */
    const val CHECK_CARD_NO_PHONE = "/yzManageApp/miniApp/checkCardNoAndUserTele"
    const val HOLD_HANDOVER_MSG = "/yzManageApp/miniApp/save"
    const val SAVE_HANDOVER_MSG = "/yzManageApp/miniApp/saveHandoverMsg"


    /**
     * Two detail lookups, one by id and one through getByPreId, plus paths for the list and the
     * check.
     */
    const val AUCTION_ASSISTANT_DETAIL = "/yzManageApp/oriownerCar/get"
    const val AUDIT_AUCTION_ASSISTANT_LIST = "/yzManageApp/oriownerCar/getList"
    const val GET_AUCTION_ASSISTANT_DETAIL = "/yzManageApp/oriownerCar/getByPreId"
    const val AUDIT_AUCTION_ASSISTANT = "/yzManageApp/oriownerCar/check"

    /**
     * 拍卖助手授权
     */
    const val ACCREDIT_CHECK_PHONE = "/yzManageApp/miniUserController/checkUserTele"
    /**
     * These authorization paths add a mini-program user and read one back.
     */
    const val ADD_ACCREDIT = "/yzManageApp/miniUserController/addMiniUser"
    const val GET_ACCREDIT = "/yzManageApp/miniUserController/getMiniUserDTO"
}
