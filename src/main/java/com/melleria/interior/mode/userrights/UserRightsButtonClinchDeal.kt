package com.melleria.interior.mode.userrights

/**
 * 功能描述：已成交列表
 */
object UserRightsButtonClinchDeal {
    /** 已成交详情 */
    const val CLINCH_DEAL_DETAIL = "100010004001"
}
