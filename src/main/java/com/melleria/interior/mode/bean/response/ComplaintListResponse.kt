package com.melleria.interior.mode.bean.response

import com.melleria.interior.mode.bean.recycle.ComplaintBean

/**
 *  投诉
 */
class ComplaintListResponse(
    var total: Int? = 0,
    var rows: MutableList<ComplaintBean>? = mutableListOf(),
)
