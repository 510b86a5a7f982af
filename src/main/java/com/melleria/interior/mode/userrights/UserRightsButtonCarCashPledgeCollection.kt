package com.melleria.interior.mode.userrights

/**
 * 功能描述：一车一押收款-权限
 */
object UserRightsButtonCarCashPledgeCollection {

    /** 一车一押-撤销 */
    const val CAR_REFUND: String = "100001008"

    /** 一车一押-转入保证金 */
    const val CAR_TRANSFER_AUCTION: String = "100001009"

    /** 一车一押-审核 */
    const val CAR_CHECK: String = "200010003001"

    /** 一车一押-审核详情 */
    const val CAR_AUDIT_DETAIL: String = "200010003002"

    /** 一车一押-保证金转金额提款 */
    const val CAR_DEPOSIT_TO_DEPOSIT_WITHDRAWAL: String = "200010003003"

}
