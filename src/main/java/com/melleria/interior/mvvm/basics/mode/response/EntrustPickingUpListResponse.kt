package com.melleria.interior.mvvm.basics.mode.response

import com.melleria.interior.mvvm.basics.mode.recycle.EntrustPickingUpBean

// 委托机构取车申请列表数据源
class EntrustPickingUpListResponse(
        val total: Int? = null,
        val rows: MutableList<EntrustPickingUpBean>? = null
)
