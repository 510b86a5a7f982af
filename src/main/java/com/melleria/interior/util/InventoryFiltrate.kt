/*
 * Stock filter options, kept in display order.
 */
package com.melleria.interior.util

import kotlin.collections.linkedMapOf

/**
 * 出库管理
 */
object InventoryFiltrate {

    const val TOTAL = "-100"

    val STATUS_TEXT = linkedMapOf(
        TOTAL to "全部",
        "1" to "已入库",
        "2" to "已出库"
    )

    /**
     * Keys are mixed: "-100" is a String but 1 and 0 are Ints, so get("1") finds nothing.
     */
    val PHOTOGRAPHED_TEXT = linkedMapOf(
        TOTAL to "全部",
        1 to "已拍照",
        0 to "未拍照"
    )

}
