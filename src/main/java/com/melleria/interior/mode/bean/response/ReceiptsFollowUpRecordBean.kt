package com.melleria.interior.mode.bean.response

/** 跟进反馈记录 */
class ReceiptsFollowUpRecordBean(
    /** 跟进时间 */
    val addTime: String? = null,
    /** 跟进人 */
    val addUserName: String? = null,
    /** 跟进内容 */
    val remark: String? = null,
    /** 跟进方式 */
    val status: String? = null
)
