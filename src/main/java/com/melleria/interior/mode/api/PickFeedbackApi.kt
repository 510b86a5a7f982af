/*
 * Holds the two feedback paths that PickFeedbackService uses for detail and save.
 */
package com.melleria.interior.mode.api

object PickFeedbackApi {
    //详情
    const val PICK_DETAIL = "/yzManageApp/feedback/getTCMsg"

    //保存
    const val PICK_SAVE = "/yzManageApp/feedback/setTCMsg"
}
