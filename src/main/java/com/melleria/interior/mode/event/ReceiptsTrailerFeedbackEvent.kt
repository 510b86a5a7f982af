package com.melleria.interior.mode.event

/**
 * 回执反馈页面事件
 */
class ReceiptsTrailerFeedbackEvent(val receiptsId: String? = "",
                                   val sendCarId: String? = "",
                                   val sendCarStatus: String? = null)
