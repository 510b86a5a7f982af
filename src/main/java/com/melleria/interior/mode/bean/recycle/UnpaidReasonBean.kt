/*
 * Plain holder for one unpaid reason entry, with code name, number and remark all optional.
 */
package com.melleria.interior.mode.bean.recycle

class UnpaidReasonBean(
    val codeName: String? = null,
    val codeNumber: String? = null,
    val remark: String? = null,
)
