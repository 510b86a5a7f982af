package com.melleria.interior.mode.event

/**
 * @功能描述：消息
 */
data class ReceiptsAuditEvent(
	var id: String? = null,
	var status: String? = null,
)
