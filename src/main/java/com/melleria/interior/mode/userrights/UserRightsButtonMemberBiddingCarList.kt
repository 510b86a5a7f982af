/*
 * Declares seven compile-time button-number strings of differing lengths and prefixes. There is no
 * membership helper here, so each button has to be checked against its own constant.
 */
package com.melleria.interior.mode.userrights

object UserRightsButtonMemberBiddingCarList {
    const val CAR_LIST_ACTION_CAR_COST_COLLECTION = "100001012"//车成本收款
    const val CAR_LIST_COMPLAIN = "100001025"//投诉
    const val CAR_LIST_EVALUATION = "100001028"//评价
    const val CAR_LIST_APPLY_TRANSFER = "100001029"//申请转拍
    const val CAR_LIST_AUCTION_CAR_COST_COLLECTION_OTHER = "100027001"//其它收款
    const val CAR_LIST_DELAY_COLLECTION = "300000004001"//延期付款
    const val CAR_LIST_TENDER = "300000004002"//投标详情

}
