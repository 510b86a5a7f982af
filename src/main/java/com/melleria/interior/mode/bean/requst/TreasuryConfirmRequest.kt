/*
 * Carries a warehouse-binding confirmation: the task ID, location, address and chassis photos.
 */
package com.melleria.interior.mode.bean.requst

/**
 * Text fields default to empty strings but accept null; imgs starts empty and cannot be
 * reassigned.
 */
data class TreasuryConfirmRequest(
    var receiptsId: String?="",//仓库绑定任务ID
    var longitude: String?="",//经度
    var latitude: String?="",//纬度
    var address: String? = "",//地址
    val imgs:ArrayList<String> =ArrayList()//底盘照片
)
