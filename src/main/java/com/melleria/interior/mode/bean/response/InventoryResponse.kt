/*
 * Mutable holder of a nullable total defaulting to 0 and an initially empty InventoryBean list.
 */
package com.melleria.interior.mode.bean.response

import com.melleria.interior.mode.bean.recycle.InventoryBean

class InventoryResponse(
    var total: Int? = 0,
    var rows: MutableList<InventoryBean> = ArrayList()
)
