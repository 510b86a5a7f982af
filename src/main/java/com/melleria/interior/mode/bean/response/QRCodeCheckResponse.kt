package com.melleria.interior.mode.bean.response

/**
 * 支付宝二维码解析
 */
class QRCodeCheckResponse(val url: String? = "")
