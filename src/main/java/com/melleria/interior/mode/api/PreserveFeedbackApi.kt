/*
 * Holds the relative server paths for preservation feedback: reading details, amending, and
 * saving; PreserveFeedbackService in this package sends its requests to them.
 */
package com.melleria.interior.mode.api

object PreserveFeedbackApi {

    /**
     * 保全反馈详情
     * /yzManageApp/feedback/getBQMsg
     */
    const val PRESERVE_FEEDBACK_DETAIL = "/yzManageApp/feedback/getBQMsg"

    /**
     * 保全反馈修改
     * /yzManageApp/feedback/updBQMsg
     */
    const val PRESERVE_FEEDBACK_AMEND = "/yzManageApp/feedback/updBQMsg"

    /**
     * 保全反馈保存
     * /yzManageApp/feedback/setBQMsg
     */
    const val PRESERVE_FEEDBACK_SAVE = "/yzManageApp/feedback/setBQMsg"

}
