package com.melleria.interior.mode.bean.response

/** 反馈 */
data class ReceiptsFollowUpFeedbackResponse(
    /** 原信息查看某个字段 */
    var brandNo: String? = null,
    /** 原信息查看某个字段 */
    var carNo: String? = null,
    /** 原信息查看某个字段 */
    var enquiryNo: String? = null,
    /** 原信息查看某个字段 */
    var carId: String? = null,
    /** 备注 */
    var remark: String? = null,
    var status: String? = null,
    /** 跟进方式 */
    var kind: String? = null
)
