package com.melleria.interior.mode.bean.response

import com.melleria.interior.mode.bean.recycle.PlaidCarBean

/** 交车车辆列表 */
class ReceiptsPlaidTenderCarListResponse(
    val total: Int?,
    val rows: MutableList<PlaidCarBean>?
)
