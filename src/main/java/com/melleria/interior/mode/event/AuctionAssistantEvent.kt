package com.melleria.interior.mode.event

/**
 * @功能描述：拍卖助手单据 完善信息中的选择(carKind / isCarNo)通知手续交接刷新
 */
class AuctionAssistantEvent(
	val key: String,
	val value: String?,
)
