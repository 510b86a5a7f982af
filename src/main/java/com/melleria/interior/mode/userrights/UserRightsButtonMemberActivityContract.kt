/*
 * Declares three compile-time button-number strings, matched against incoming button numbers by
 * exact value.
 */
package com.melleria.interior.mode.userrights

object UserRightsButtonMemberActivityContract {
    const val RECEIPTS_CHECK = "300000034001"//分享商品
    const val RECEIPTS_CHECK_CONTRACT = "300000034002"//查看合同
    const val RECEIPTS_CANCELLATION = "300000034003"//作废

}
