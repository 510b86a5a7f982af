/*
 * Pairs a receipt status code number with its code name; both may be null.
 */
package com.melleria.interior.mode.bean.recycle

class ReceiptsStatusBean(
    val codeNumber: String? = null,
    val codeName: String? = null
)
