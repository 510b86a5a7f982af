package com.melleria.interior.mode.event

/**
 * @功能描述：加载车辆类型
 */
class CarListTypeEvent(
	var preId: String,
	var carType: Int,
)
