/*
 * Wraps a total and EnquiryCarBean rows; defaults are 0 and empty.
 */
package com.melleria.interior.mode.bean.response

import com.melleria.interior.mode.bean.recycle.EnquiryCarBean

class EnquiryCarListResponse(
    var total: Int? = 0,
    var rows: MutableList<EnquiryCarBean>? = mutableListOf()
)
