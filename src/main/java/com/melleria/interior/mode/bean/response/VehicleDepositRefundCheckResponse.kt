package com.melleria.interior.mode.bean.response

/**
 * @fileName：    VehicleDepositRefundCheckResponse
 */
class VehicleDepositRefundCheckResponse(
    val flag: Boolean? = false,//	true：可继续操作；false：不可操作;
    val content: String? = null// 当flag为false时提示内容
)
