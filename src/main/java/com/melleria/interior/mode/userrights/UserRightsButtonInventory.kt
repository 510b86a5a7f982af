package com.melleria.interior.mode.userrights

/**
 * 功能描述：库存界面-权限
 */
object UserRightsButtonInventory {
    /** 二维码 */
    const val QR_CODE: String = "10006001"

    /** 车辆入库 */
    const val STORAGE_IN_EDIT: String = "10006003"

    /** 车辆出库 */
    const val STORAGE_OUT: String = "10006002"

    /**  车辆领用*/
    const val STORAGE_OUT_EDIT: String = "10006007"

    /** 库存盘点 */
    const val CHECK: String = "10006004"
}
