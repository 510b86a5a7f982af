package com.melleria.interior.mode.event

/**
 * @功能描述：回执管理页面事件
 */
data class ReceiptsManagerEvent(val type: String, val id: String?, val billNo: String?)
