package com.melleria.interior.mode.userrights

//今日任务——待办
object UserRightsButtonTodayTaskPending {


    /**
     * Codes run from 900026003001 to 900026003016 in declaration order with no gaps.
     */
    const val PRESERVE = "900026003001" // 认领  拖车认领

    const val TRAILER_FEEDBACK = "900026003002" // 拖车反馈

    /**
     * The view and operate buttons need separate codes, so each can be granted on its own.
     */
    const val TRAILER_FEEDBACK_CHECK = "900026003003" // 查看  在反馈详情顶部的按钮

    const val TRAILER_FEEDBACK_EDIT = "900026003004" // 操作  在反馈详情底部的按钮

    const val TRAILER_FEEDBACK_CAR_DETAIL = "900026003005" // 车辆信息  在反馈详情底部的按钮

    const val TENDER = "900026003006" // 标讯

    const val PAY = "900026003007" // 回款

    const val REFUND_CAR_OWNER = "900026003008" // 退款车主

    const val PICK = "900026003009" // 提车
    const val PROCEDURES_TRACKING = "900026003010"//手续跟进
    const val PROCEDURES_MAILING = "900026003011"//手续寄出
    const val TRANSFER = "900026003012"//转移

    const val MAINTENANCE_DEPOSIT_REVIEW = "900026003013"//保证金审核
    /**
     * This value differs from the one above even though both carry the same label.
     */
    const val MAINTENANCE_DEPOSIT_REVIEW_AUDIT_RECORD = "900026003014"//保证金审核

    const val PHASE_SALE_FOR_THE_ITEM = "900026003015"//分期标的

    const val PRESERVE_NOT_EXPIRATION = "900026003016"// 未过期

}
