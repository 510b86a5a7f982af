package com.melleria.interior.mode.userrights

/**
 * 功能描述：初次上拍审核
 */
object UserRightsButtonAuditAuctionAssistant {

    /**
     * 审核-按钮
     */
    const val AUDIT: String = "20000801021001"
}
