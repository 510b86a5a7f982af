package com.melleria.interior.mode.bean.response

import com.melleria.interior.mode.bean.recycle.ReceiptsManagerBean

/** 收车管理 */
data class ReceiptsManagerResponse(
    var total: Int? = 0,
    var rows: MutableList<ReceiptsManagerBean>? = mutableListOf()
)
