/*
 * Pairs a total defaulting to 0 with rows, which callers must always pass explicitly.
 */
package com.melleria.interior.mvvm.oam.mode.response

import com.melleria.interior.mvvm.oam.mode.recycle.ItemsRecipientsBean

data class ItemsRecipientsListResponse(
    val total: Int? = 0,//总数
    val rows: List<ItemsRecipientsBean>?//数据
)
