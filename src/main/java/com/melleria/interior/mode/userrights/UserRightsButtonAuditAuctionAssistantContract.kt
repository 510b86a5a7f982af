package com.melleria.interior.mode.userrights

/**
 * 功能描述：竟买助手合同审核
 */
object UserRightsButtonAuditAuctionAssistantContract {

    /**
     * 审核-按钮
     */
    const val AUDIT: String = "20000801022001"
}
