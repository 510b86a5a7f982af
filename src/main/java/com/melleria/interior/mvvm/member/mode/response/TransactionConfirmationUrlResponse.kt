/*
 * Carries one nullable preview url, left null when the payload omits it.
 */
package com.melleria.interior.mvvm.member.mode.response

class TransactionConfirmationUrlResponse(
	val url: String? = null // 界面预览路径
)
