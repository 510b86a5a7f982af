package com.melleria.interior.mvvm.basics.mode.response

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mvvm.basics.mode.recycle.EntrustPickingUpBean

// 委托机构取车申请列表数据源
class EntrustPickingUpListResponse(
        val total: Int? = null,
        val rows: MutableList<EntrustPickingUpBean>? = null
) {
    /**
     * The rows as list items, each prepared by initData first; null when the reply has no rows.
     */
    fun entrustPickingUpListMap(): List<DisplayableItem>? {
        rows?.forEach { it.initData() }
        return rows
    }
}
