package com.melleria.interior.mode.bean.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem

/**
 * 车辆信息
 */
data class ProcedureImageCarBean(
    val carNo: String? = "",
    val brandNo: String? = "",
    val preId: String? = "",
    val carType: String? = ""
) : DisplayableItem
