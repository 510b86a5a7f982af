/*
 * String codes and labels for trailer-feedback records and their tow outcome. Unlike the filter
 * map, STATUS_TEXT includes cancel "0" but no TOTAL. The tow codes start at "2", so "1" has no
 * label.
 */
package com.melleria.interior.util

/**
 * 拖车反馈状态相关
 */
object TrailerFeedbackReceipts {

    //车辆状态
    const val NORMAL = "1"
    const val PASS = "2"
    const val REJECT = "3"
    const val CANCEL = "0"
    val STATUS_TEXT = linkedMapOf(
        NORMAL to "已提交",
        PASS to "审核",
        REJECT to "驳回",
        CANCEL to "作废"
    )

    //拖车状态
    const val ALREADY_PULL_CAR = "2"
    const val TEMPORARILY_NOT_TOW = "3"
    const val NEVER_DRAG = "4"
    val VEHICLE_DISPATCHING_STATUS_TEXT = linkedMapOf(
        ALREADY_PULL_CAR to "已拖车",
        TEMPORARILY_NOT_TOW to "暂不拖",
        NEVER_DRAG to "永不拖"
    )

}
