package com.melleria.interior.mode.bean.response

import com.melleria.interior.mode.bean.recycle.AuditTransferImageBean

/**
 * 车辆转到回收部后，查询的车辆图片列表数据
 */
data class AuditTransferImageListResponse(
    val total: Int? = null,
    val rows: MutableList<AuditTransferImageBean>? = mutableListOf()
)
