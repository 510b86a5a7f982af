package com.melleria.interior.mode.bean.response

import com.melleria.interior.mode.bean.recycle.UnpaidItemBean

/**
 * @fileName：    UnpaidItemListResponse
 * @description： 待处理事项
 */
data class UnpaidItemListResponse(
    /**
     * 总条数
     */
    val total:Int? = null,
    /**
     *列表
     */
    val rows:MutableList<UnpaidItemBean>? = mutableListOf(),
)
