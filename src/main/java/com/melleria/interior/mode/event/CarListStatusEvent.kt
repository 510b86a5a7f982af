package com.melleria.interior.mode.event

/**
 * @功能描述：加载车辆状态
 */
class CarListStatusEvent(
	var preId: String,
	var carStatus: String,
)
