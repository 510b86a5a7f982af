package com.melleria.interior.mode.userrights

/**
* 功能描述：竟买车列表-权限
*/
object UserRightsButtonBiddingCarList {
    /**  业务反馈-查看 */
    const val FEEDBACK_RECORD = "100009001"
    /**  业务反馈-点位 */
    const val FEEDBACK_ADD = "100009002"
    /**  业务反馈-推委托 */
    const val FEEDBACK_PUSH_DELEGATION = "100009003"
    /**  业务反馈-渠道服务费变更 */
    const val FEEDBACK_CHANGE_SERVICE = "100009004"
}
