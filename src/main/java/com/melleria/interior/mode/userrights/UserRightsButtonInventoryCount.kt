package com.melleria.interior.mode.userrights

/**
 * 功能描述：库存盘点-权限
 */
object UserRightsButtonInventoryCount {

    /** 库存盘点 */
    const val ADD: String = "100028000"

    /** 盘点详情 */
    const val CHECK: String = "100028001"
}
