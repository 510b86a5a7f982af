package com.melleria.interior.mode.userrights

/**
 * 功能描述：提车反馈
 */
object UserRightsButtonEntrustPickingUp {


    /** 提车反馈 */
    const val PICKING_UP_FEEDBACK = "100012004001"

}
