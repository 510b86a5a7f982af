package com.melleria.interior.util

/**
 * 其他申请 - 申请类型
 *
 * 申请类型: 1-招待申请, 2-固定资产采购, 3-其他
 */
object OtherApplyReceipts {

    /**
     * Keys are the 申请类型 codes. No named constants exist for them.
     */
    val KIND_TEXT = linkedMapOf(
        "1" to "招待申请",
        "2" to "固定资产采购",
        "3" to "其他"
    )
}
