/*
 * Holds a nullable id, car number and tag, plus two constant tag strings.
 */
package com.melleria.interior.mode.event

/**
 * @功能描述：消息
 */
data class EnquiryCarSubmitEvent(
	val id: String? = null,
	val carNo: String? = null,
	val tag: String? = null,
) {

	companion object {
		const val TAG_ADD = "add"
		const val TAG_EDIT = "edit"
	}
}
